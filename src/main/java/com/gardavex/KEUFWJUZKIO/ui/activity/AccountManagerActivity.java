/*
 * Shows the signed-in user's account screen, with app version, cache size, phone number and
 * real-name verification status, and handles taps on its rows. initView reads the session user,
 * and if none is stored it closes the screen and logs out. Taps reach onViewClicked through the
 * binding class, which switches on the view id. The choices are going back, a verification check,
 * the register screen, an update check or a confirmed cache clear. The verification check sends a
 * timestamped, signed request and uses the returned step to pick one of three certification
 * screens.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.model.RealInfoModel;
import app.util.CacheUtils;
import app.util.LogUtils;
import app.util.SessionManager;
import app.util.ToastUtil;
import app.common.core.util.VersionUtils;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.update.UpdateChecker;

public class AccountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.tv_authentication_type)
    public TextView tvAuthenticationType;
    @BindView(R.id.tv_autograph)
    public TextView tvAutograph;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    /**
     * Filled in initView from the session; the autograph tap reads the session again instead of
     * using this field.
     */
    public UserBean user;

    @Override
    public int intiLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initView() {
        // Version and cache size are filled before the user check, so they are set even when the
        // screen then closes for lack of a user.
        tvVersion.setText("V" + VersionUtils.getVersionName(this));
        tvClear.setText(CacheUtils.getTotalCacheSize(this));
        user = SessionManager.getUser(getContext());
        // With no stored user the screen finishes and the session is logged out; the return keeps
        // the lines below from reading fields of a null user.
        if (user == null) {
            finish();
            SessionManager.logout(getContext());
            return;
        }
        tvMobile.setText(user.getMobile());
        // Only an is_real value of exactly "1" shows the verified label; any other value shows the
        // prompt to verify.
        tvAuthenticationType.setText(user.getIs_real().equals("1") ? "已认证" : "去认证");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back, R.id.rl_authentication, R.id.rl_autograph, R.id.rl_check_update, R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_authentication:
                checkAuthentication();
                break;
            case R.id.rl_autograph:
                UserBean userBean = SessionManager.getUser(getContext());
                RegisterActivity.start(getContext(), "1", userBean.getMobile());
                break;
            case R.id.rl_check_update:
                new UpdateChecker().checkUpdate(getContext(), true);
                break;
            case R.id.rl_clear:
                // The dialog callback clears the cache only when it reports type 0; any other type
                // leaves the cache and label untouched.
                new ConfirmDialog(this, "清除缓存会导致下载的内容删除，是否确定?", new BaseDialog.SelectCallback() {
                    @Override
                    public void onSelect(int type) {
                        if (type == 0) {
                            try {
                                CacheUtils.clearAllCache(AccountManagerActivity.this);
                                showToast("清理缓存成功");
                                // After a successful clear the size label is set to the fixed text
                                // "0K" rather than measured again; when an exception is thrown the
                                // label keeps the old size.
                                tvClear.setText("0K");
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("清理缓存失败");
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 检测认证信息
     **/
    public void checkAuthentication() {
        // t is set before getSign is called, and the result is then stored under its own sign key
        // in the same request.
        BaseReq req = new BaseReq();
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        // Logs the request map, including the t and sign keys, before it is sent.
        LogUtils.logS("广告==" + req.getMap().toString());
        final BaseModel<RealInfoBean> model = new RealInfoModel();
        ModelUtils.prepare(model);
        // Error and failure callbacks show the message.
        model.params(req).execute(new ResultCallback<RealInfoBean>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onFailure(String errorcode, String errmsg) {
                ToastUtil.showWithAppContext(getContext(), errmsg);
            }

            @Override
            public void onSuccess(String msg, RealInfoBean realInfoBean) {
                //是否需要认证 false代表不需要 true 代表需要
                if (realInfoBean.isNeed_check()) {
                    // Step 1 opens the first certification screen with the bean. Step 2 opens the
                    // second screen when SMS checking is needed, else the third with the bean. For
                    // example, need_check true, step 2 and sms_need_check false go to
                    // Certification3Activity. Any other step opens nothing.
                    if (realInfoBean.getStep() == 1) {
                        startActivity(new Intent(AccountManagerActivity.this, Certification1Activity.class).putExtra("bean", realInfoBean));
                    } else if (realInfoBean.getStep() == 2) {
                        if (realInfoBean.getSms_need_check()) {
                            startActivity(new Intent(AccountManagerActivity.this, Certification2Activity.class));
                        } else {
                            startActivity(new Intent(AccountManagerActivity.this, Certification3Activity.class).putExtra("bean", realInfoBean));
                        }
                    }
                } else {
                    // When no check is needed, the server's message is shown instead of opening a
                    // screen.
                    ToastUtil.showWithAppContext(getContext(), msg);
                }
            }
        });
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

}
