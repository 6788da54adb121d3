/*
 * Hosts one RecommendFragment built from the starting Intent's extras: id, position, intentType, a
 * serializable list and total. The fragment replaces whatever is in the container. The back button
 * finishes the activity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.ui.fragment.RecommendFragment;

import java.util.List;

public class RecommendActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // The Intent must carry extras. getExtras() returning null would make this line throw.
        String id = getIntent().getExtras().getString("id");
        int position = getIntent().getExtras().getInt("position");
        int total = getIntent().getExtras().getInt("total");
        // The list extra is read as a Serializable and cast to a raw List, with no check of its
        // element type.
        RecommendFragment fragment = RecommendFragment.newInstance(id, position, getIntent().getExtras().getString("intentType"), (List) getIntent().getExtras().getSerializable("list"), total);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        getSupportFragmentManager().beginTransaction().show(fragment);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
