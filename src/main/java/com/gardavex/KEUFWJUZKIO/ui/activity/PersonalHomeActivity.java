/*
 * Hosts a PersonalHomeFragment for the user id passed in the launching intent's "id" extra,
 * placing it in the drawlayout container when the view is set up.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.ui.fragment.PersonalHomeFragment;

/**
 * @Description: 个人信息
 */
public class PersonalHomeActivity extends BaseActivity {
    public String userId;

    @Override
    public int intiLayout() {
        return R.layout.activity_personal_home;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Requires the intent to carry extras; PersonalCenterActivity supplies "id" from the
        // session user's pid.
        userId  = getIntent().getExtras().getString("id");
        PersonalHomeFragment homeFragment = PersonalHomeFragment.newInstance(userId,"2");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        ft.replace(R.id.drawlayout, homeFragment);// 将fragment放入容器
        ft.commit();
        getSupportFragmentManager().beginTransaction().show(homeFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
