/*
 * An activity with no behaviour: it returns layout id 0, does nothing in either setup hook and
 * does not bind the event bus.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import com.gardavex.KEUFWJUZKIO.base.BaseActivity;

public class LevelDesActivity extends BaseActivity {


    @Override
    public int intiLayout() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

}
