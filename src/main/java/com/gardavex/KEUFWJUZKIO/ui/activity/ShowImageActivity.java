/*
 * Full-screen view of one image. initData loads the string passed as extra "res" into ivImage with
 * Glide, and a tap on the image closes the screen.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;

/**
 * @Description: 查看头像大图（与 iv_head 共享元素过渡）
 */
public class ShowImageActivity extends BaseActivity {
    public ImageView ivImage;

    @Override
    public int intiLayout() {
        return R.layout.activity_show_image;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // The layout gives this view the same transition name as the avatar that opened it.
        ivImage = findViewById(R.id.iv_image);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes after running the return shared-element transition, so the image
                // animates back instead of just vanishing.
                supportFinishAfterTransition();
            }
        });
    }

    @Override
    public void initData() {
        // If the "res" extra is missing, getStringExtra returns null and no image is loaded.
        Glide.with(this).load(getIntent().getStringExtra("res")).into(ivImage);
    }
}
