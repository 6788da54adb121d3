/*
 * Settings screen whose taps go back, open account management, profile editing or one of two
 * agreement pages, or log out after a confirmation. It loads no data. onViewClicked, wired by the
 * generated binding, does all the work by switching on the tapped view's id.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.common.core.event.LoginStateEvent;
import app.util.RxBus;
import app.util.SessionManager;

public class SetUpActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_setup;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {

    }


    @OnClick({R.id.img_back, R.id.rly_account_manager, R.id.rly_user_agreement, R.id.rly_edit, R.id.rly_privacy_agreement, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            case R.id.rly_account_manager:
                //账号管理
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.rly_user_agreement:
                //用户协议
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "1"));
                break;
            case R.id.rly_privacy_agreement:
                //隐私协议
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "2"));
                break;
            case R.id.btn_logout:
                //退出
                new ConfirmDialog(getContext(), "是否退出程序", new BaseDialog.SelectCallback() {
                    @Override
                    public void onSelect(int type) {
                        if (type == 0) {
                            SessionManager.logout(getContext());
                            RxBus.getInstance().post(new LoginStateEvent(false));
                            finish();
                        }
                    }
                }).show();
                break;
            case R.id.rly_edit:
                // 编辑资料
                startActivity(new Intent(this, EditActiivity.class));
                break;
        }
    }

}
