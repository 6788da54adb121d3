/*
 * Password login screen built as two chained signed requests. Tapping next calls login, which
 * checks the network and password, then sends mobile, password, device id and push registration
 * id. On success the token is stored, and fetchUserInfo sends a second request whose success saves
 * the user and replaces this screen with MainActivity. The loading indicator shown in login is
 * hidden only in the error and failure callbacks of either request; the full success path ends by
 * finishing the activity. The forgot-password button opens RegisterActivity instead.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.TokenBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import app.device.DeviceUtils;
import app.model.TokenModel;
import app.model.UserModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.DisplayUtils;
import app.util.LogUtils;
import app.util.SessionManager;
import app.util.SharedPrefs;
import app.client.common.util.StatusBarUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ed_mobile)
    public EditText edMobile;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.btn_forget_pwd)
    public Button btnForgetPwd;
    @BindView(R.id.btn_next)
    public Button btnNext;

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }


    @Override
    public void initData() {


    }

    @Override
    public void initView() {

        StatusBarUtil.setStatusBar(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    public void login() {
        // With no network, a toast is shown and no request is built.
        if (!DisplayUtils.isNetworkAvailable(this)) {
            showToast("网络连接不存在");
            return;
        }

        // An empty or whitespace-only password returns silently, without a toast. The mobile
        // number is not checked and may be sent empty.
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            return;
        }
        showLoading();


        BaseReq req = new BaseReq();
        req.setKey("mobile", edMobile.getText().toString().trim());
        req.setKey("type", "pass");
        req.setKey("password", etPwd.getText().toString().trim());
        // A null device id becomes an empty string, so the imei key is still set before signing.
        String imei = DeviceUtils.getImei(this);
        if (imei == null) {
            imei = "";
        }
        req.setKey("imei", imei);
        String registrationID = JPushInterface.getRegistrationID(this);
        req.setKey("registration_id", registrationID);
        req.setKey("t", System.currentTimeMillis() + "");
        // getSign is called only after every other key, including the timestamp, has been set.
        // fetchUserInfo and MainActivity.checkRealInfo follow the same t-then-sign order.
        req.setKey("sign", req.getSign());

        BaseModel<TokenBean> baseModel = new TokenModel();
        // Each model in these screens goes through ModelUtils.asModel before params and execute
        // are called.
        ModelUtils.asModel(baseModel);
        baseModel.params(req).execute(new ResultCallback<TokenBean>() {

            @Override
            public void onSuccess(String message, TokenBean token) {
                // The token is kept both in MyApplication.AUTH and in preferences under "token"
                // before fetchUserInfo starts.
                MyApplication.AUTH = token.getToken();
                SharedPrefs.putString(getContext(), "token", token.getToken());
                fetchUserInfo();
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();


                showToast(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();


                showToast(msg);
            }

            @Override
            public void onComplete() {

            }


        });

    }

    /**
     * Second step of login, called from login's success callback. It sends only the app version,
     * timestamp and sign. On success it shows the server message, saves the user through
     * SessionManager and opens MainActivity.
     */
    public void fetchUserInfo() {

        BaseReq req = new BaseReq();
        req.setKey("version", DisplayUtils.getVersion(getApplicationContext()));

        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());

        BaseModel<UserBean> baseModel = new UserModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(req).execute(new ResultCallback<UserBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, UserBean user) {
                showToast(message);
                LogUtils.logS("登录==" + user.toString());
                SessionManager.saveUser(LoginActivity.this, user);

                finish();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                showToast(msg);
            }


        });

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * One handler serves both buttons and dispatches on the view id. Forgot password opens
     * RegisterActivity with "2" and an empty string as its arguments.
     */
    @OnClick({R.id.btn_forget_pwd, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd:
                RegisterActivity.start(getContext(), "2", "");
                break;
            case R.id.btn_next:
                login();
                break;
        }
    }
}
