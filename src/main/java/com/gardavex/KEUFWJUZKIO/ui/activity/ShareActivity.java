/*
 * Shows the signed-in user's username under a label, and a QR code built from the user's
 * invitation URL. initView reads the user from SessionManager; with no user it closes the screen
 * and logs out. Otherwise it registers a pre-draw listener that builds the QR bitmap at the image
 * view's measured size. onDestroy recycles the bitmap held in qrBitmap.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import app.util.QrCodeUtils;
import app.util.SessionManager;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.img_code)
    public ImageView imgCode;
    @BindView(R.id.tv_code)
    public TextView tvCode;

    public UserBean user;
    public Bitmap qrBitmap;

    @Override
    public int intiLayout() {
        return R.layout.activity_share;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        user = SessionManager.getUser(getContext());
        // With no user there is no URL to encode, so the screen closes and the session is cleared
        // instead.
        if (user == null) {
            finish();
            SessionManager.logout(getContext());
            return;
        }
        // Measured sizes are still zero before layout, so the code is built in a pre-draw
        // callback, once they are known.
        imgCode.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The bitmap takes the measured width and height so it fills the view at its
                // on-screen size.
                int measuredHeight = imgCode.getMeasuredHeight();
                int measuredWidth = imgCode.getMeasuredWidth();
                tvCode.setText("推荐码:" + user.getUsername());
                qrBitmap = QrCodeUtils.createQrCode(user.getInvitation_url(), measuredWidth, measuredHeight,
                        "UTF-8", "H", "1",
                        Color.BLACK, Color.WHITE,
                        null, 0.2F, null);
                imgCode.setImageBitmap(qrBitmap);
                // Returning true lets the draw go ahead. The listener is never removed, so it runs
                // before each draw of the view tree and assigns a new bitmap each time.
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is only created once the view has been drawn
        if (qrBitmap != null) {
            // Recycling frees the bitmap's pixel memory at once. The field is nulled afterwards so
            // later code sees no bitmap.
            qrBitmap.recycle();
        }
        qrBitmap = null;
    }
}
