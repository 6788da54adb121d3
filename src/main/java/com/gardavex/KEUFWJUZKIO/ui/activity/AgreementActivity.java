/*
 * Shows either the user agreement or the privacy policy, chosen by the launching intent's type
 * extra, and renders the fetched HTML text. Both loaders show a loading indicator, send a
 * timestamped, signed request through a different model class, and hide the indicator on every
 * outcome. Only a success fills the text view. The back button just finishes the screen.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.UserAgreementBean;

import app.model.AgreementDetailModel;
import app.model.AgreementModel;
import app.net.ModelUtils;
import app.net.ResultCallback;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /*用户协议*/
    public void loadUserAgreement() {
        showLoading();
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("t", System.currentTimeMillis() + "");
        baseReq.setKey("sign", baseReq.getSign());
        final BaseModel<UserAgreementBean> model = new AgreementModel();
        ModelUtils.prepare(model);
        model.params(baseReq).execute(new ResultCallback<UserAgreementBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, UserAgreementBean userAgreementBean) {
                hideLoading();
                // Html.fromHtml turns the returned markup into styled text, so tags render instead
                // of showing literally.
                tvText.setText(Html.fromHtml(userAgreementBean.getContent()));

            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
            }

            @Override
            public void onFailure(String errorcode, String errmsg) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //隐私政策
    public void loadPrivacyPolicy() {
        showLoading();
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("t", System.currentTimeMillis() + "");
        baseReq.setKey("sign", baseReq.getSign());
        // Same flow as loadUserAgreement, except the request goes through AgreementDetailModel.
        final BaseModel<UserAgreementBean> model = new AgreementDetailModel();
        ModelUtils.prepare(model);
        model.params(baseReq).execute(new ResultCallback<UserAgreementBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, UserAgreementBean userAgreementBean) {
                hideLoading();
                tvText.setText(Html.fromHtml(userAgreementBean.getContent()));

            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
            }

            @Override
            public void onFailure(String errorcode, String errmsg) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        // Only type "1" loads the user agreement; any other value, such as "2", falls through to
        // the privacy policy and its title.
        if (getIntent().getExtras().getString("type").equals("1")) {
            tvTitle.setText("用户协议");
            loadUserAgreement();
        } else {
            tvTitle.setText("隐私政策");
            loadPrivacyPolicy();
        }
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
