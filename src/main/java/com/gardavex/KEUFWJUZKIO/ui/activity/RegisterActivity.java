/*
 * Password change and reset screen that works by SMS code. The type extra picks the mode: "1"
 * means change password, with the mobile prefilled and locked; any other value means forgot
 * password. The flow is in two steps. tv_send checks the number, refuses on an emulator, shows a
 * captcha and then sendCode, which starts a countdown on success. btn_register checks the fields
 * and calls resetPassword, which logs the session out on success and finishes, opening the login
 * screen first in change mode.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CaptchaDialog;
import app.model.RecordModel;
import app.model.SessionCheckModel;
import app.util.DisplayUtils;
import app.util.SessionManager;
import app.client.common.util.StatusBarUtil;
import app.util.TimeUtil;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ed_mobile)
    public EditText edMobile;
    @BindView(R.id.ed_code)
    public EditText edCode;
    @BindView(R.id.ed_pwd)
    public EditText edPwd;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * type comes from the Intent extras. mobile is read from them only when type is "1".
     */
    public String type = "", mobile = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_regsiter;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(this);
        type = getIntent().getExtras().getString("type");
        // start() always puts a type extra, but a null type passed to it would make equals throw
        // here.
        if (type.equals("1")) {
            mobile = getIntent().getExtras().getString("mobile");
            tvTitle.setText("修改登录密码");
            edMobile.setText(mobile);
            // Making the field unfocusable keeps the prefilled number unchanged, so sendCode and
            // resetPassword use the mobile that was passed in.
            edMobile.setFocusable(false);
        } else {
            tvTitle.setText("忘记密码");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Both extras are always put. In forgot mode (type not "1") initView never reads mobile.
     */
    public static void start(Context context, String type, String mobile) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * Requests an SMS code for the number in edMobile, sent untrimmed, with event "reset". The
     * sign key is set after every other key.
     */
    public void sendCode() {
        BaseReq req = new BaseReq();
        req.setKey("mobile", edMobile.getText().toString());
        req.setKey("event", "reset");
        req.setKey("device", "app");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        RecordModel model = new RecordModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                ToastUtil.showWithAppContext(getContext(), message);
                // The countdown on tvSend starts only after a success. Errors and failures only
                // show a toast.
                TimeUtil.startCountdown(RegisterActivity.this, tvSend, "");
            }

            @Override
            public void onError(String message, boolean isNetError) {

                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtil.showWithAppContext(getContext(), errMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the raw text of all three fields, although onViewClicked checked their trimmed forms.
     * For example, a password of " 123456" passes the check as 6 characters but is sent with its
     * space.
     */
    public void resetPassword() {
        BaseReq req = new BaseReq();
        req.setKey("mobile", edMobile.getText().toString());
        req.setKey("code", edCode.getText().toString());
        req.setKey("password", edPwd.getText().toString());
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        SessionCheckModel model = new SessionCheckModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                ToastUtil.showWithAppContext(getContext(), "修改密码成功");
                // The session is cleared in both modes. Only type "1" opens LoginActivity before
                // this screen finishes.
                SessionManager.logout(getContext());
                if (type.equals("1")) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
                finish();
            }

            @Override
            public void onError(String message, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtil.showWithAppContext(getContext(), errMsg);
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    public void onDestroy() {
        // Does nothing beyond the base class teardown.
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_send, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_register:
                String mobile = edMobile.getText().toString().trim();
                String pwd = edPwd.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // An empty field after trimming stops the submit without any toast.
                if (mobile.isEmpty() || pwd.isEmpty() || code.isEmpty()) {
                    break;
                }
                // The check uses the trimmed password. "12345" gets the toast; "123456" goes on to
                // resetPassword.
                if (pwd.length() < 6) {
                    showToast("密码不能小于6位数");
                    break;
                }
                resetPassword();
                break;
            case R.id.tv_send:
                // The number is checked without trimming first, so "  " passes the empty check but
                // fails below, because its trimmed length is 0, not 11.
                String phone = edMobile.getText().toString();
                if (phone.isEmpty()) {
                    showToast("手机号不能为空");
                    break;
                }
                // This needs 11 characters after trimming and a first raw character of "1".
                // "13800000000" passes. " 1380000000" fails, because its first character is a
                // space. Only the first character is checked to be a digit.
                if (phone.trim().length() != 11 || !phone.substring(0, 1).equals("1")) {
                    showToast("手机号格式不正确");
                    break;
                }
                // The emulator check runs before the captcha, so no code request is made on an
                // emulator.
                if (DisplayUtils.isEmulator()) {
                    showToast("请在真机上运行");
                    break;
                }
                new CaptchaDialog(this, new BaseDialog.SelectCallback() {
                    @Override
                    public void onSelect(int index) {
                        // The index from the captcha callback is ignored. Any selection sends the
                        // code.
                        sendCode();
                    }
                }).show();

                break;
        }
    }
}
