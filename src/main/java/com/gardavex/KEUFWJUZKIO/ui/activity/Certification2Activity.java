/*
 * Runs the phone check step for the logged-in user. initView loads the user from SessionManager,
 * shows the user's mobile as read-only and connects the seek bar to the swipe captcha. Captcha
 * results set captchaPassed. The send button requests an SMS code for that mobile. The next button
 * submits the entered code only when captchaPassed is true and the code field has text. A
 * successful submit opens Certification3Activity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.wridge.SwipeCaptcha.SwipeCaptchaView;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.model.FallbackModel;
import app.model.RecordModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.SessionManager;
import app.util.TimeUtil;
import app.util.ToastUtil;

public class Certification2Activity extends BaseActivity {

    @BindView(R.id.et_mobile)
    public EditText edMobile;
    @BindView(R.id.et_code)
    public EditText edCode;
    @BindView(R.id.mShadowLayout)
    public ShadowLayout mShadowLayout;
    @BindView(R.id.mSwipeCaptchaView)
    public SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.mSeekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.btn_next)
    public Button btnNext;

    public UserBean user;
    /**
     * Set to true only by the captcha success callback and set back to false on failure; the next
     * button returns silently while it is false.
     */
    public boolean captchaPassed = false;  //验证码是否验证成功

    @Override
    public int intiLayout() {
        return R.layout.activity_certification2;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        user = SessionManager.getUser(getContext());
        // With no stored user the screen closes and the session is logged out. The return skips
        // setting up the captcha and seek bar listeners.
        if (user == null) {
            finish();
            SessionManager.logout(getContext());
            return;
        }

        edMobile.setText(user.getMobile());
        // Making the field unfocusable keeps the session's mobile, which both requests read from
        // this field.
        edMobile.setFocusable(false);

        mSwipeCaptchaView.setCaptchaListener(new SwipeCaptchaView.CaptchaListener() {
            @Override
            public void onSuccess(SwipeCaptchaView view) {
                //验证成功

                Toast.makeText(Certification2Activity.this, "验证成功", Toast.LENGTH_SHORT).show();
                // Disabling the seek bar after success stops another drag from resetting the
                // result; captchaPassed then stays true while this activity lives.
                mSeekBar.setEnabled(false);
                captchaPassed = true;
            }

            @Override
            public void onFailure(SwipeCaptchaView view) {
                //验证失败
                Toast.makeText(Certification2Activity.this, "验证失败", Toast.LENGTH_SHORT).show();
                // On failure the captcha and seek bar both go back to the start, so the next drag
                // begins from progress 0.
                view.resetCaptcha();
                mSeekBar.setProgress(0);
                captchaPassed = false;
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, from the user or from setProgress, moves the captcha
                // piece to the same value.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The maximum is read from the captcha each time a drag starts, so the seek bar's
                // range matches the captcha's swipe range.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // The check runs only when the finger lifts; its result comes back through the
                // captcha listener set above.
                mSwipeCaptchaView.checkCaptcha();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.btn_next: //下一步
                // Both checks return without any message, so a blocked press gives the user no
                // feedback.
                if (!captchaPassed) {
                    return;
                }
                // The check trims the code, but submitSmsCode sends the untrimmed text, so
                // surrounding spaces reach the server.
                if (edCode.getText().toString().trim().isEmpty()) {
                    return;
                }
                submitSmsCode();
                break;
            case R.id.tv_send:  //发送验证码
                requestSmsCode();
                break;
        }
    }

    /*发送短信验证码*/
    public void requestSmsCode() {
        BaseReq req = new BaseReq();
        req.setKey("mobile", edMobile.getText().toString());
        // event and device are fixed values; only mobile and t change between requests.
        req.setKey("event", "auth");
        req.setKey("device", "app");
        req.setKey("t", System.currentTimeMillis() + "");
        // sign is added last, after all other keys are set, the same order as the other requests
        // here.
        req.setKey("sign", req.getSign());
        BaseModel baseModel = new RecordModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(req).execute(new ResultCallback<String>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, String data) {
                ToastUtil.showWithAppContext(getContext(), msg);
                // The countdown on the send button starts only after the server reports success; a
                // failed request leaves the button as it was.
                TimeUtil.startCountdown(Certification2Activity.this, tvSend, "");
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Shows the failure's message, not its code.
                ToastUtil.showWithAppContext(getContext(), msg);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*提交验证码*/
    public void submitSmsCode() {
        BaseReq req = new BaseReq();
        req.setKey("mobile", edMobile.getText().toString());
        req.setKey("code", edCode.getText().toString());
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel baseModel = new FallbackModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(req).execute(new ResultCallback<String>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, String data) {
                ToastUtil.showWithAppContext(getContext(), msg);
                // Unlike the payment step, this activity is not finished here, so Back from the
                // next screen returns to this one.
                startActivity(new Intent(Certification2Activity.this, Certification3Activity.class));
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showWithAppContext(getContext(), msg);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back shows the confirm dialog; the activity finishes only if the dialog returns index 0.
        showExitDialog();
    }

    public final void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), "是否退出认证", new BaseDialog.SelectCallback() {
            @Override
            public void onSelect(int index) {
                if (index == 0) {
                    finish();
                }
            }
        });
        dialog.show();
    }

}
