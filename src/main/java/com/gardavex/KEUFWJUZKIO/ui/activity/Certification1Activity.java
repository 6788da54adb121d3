/*
 * Runs the payment step. initView reads a serialized RealInfoBean from the "bean" extra, shows its
 * price, and scans its pay types to store the Alipay and WeChat type ids and show the matching
 * rows. A row click checks that the payment app is installed and calls requestPayment.
 * requestPayment sends the chosen type id and passes the server's order data to launchAlipay or
 * launchWechatPay. The chosen id is matched against the stored ids to pick the launcher. Only a
 * successful Alipay result opens Certification2Activity and closes this screen.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.ZhifubaoBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.common.AppConfig;
import app.core.common.pay.PayHelper;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.model.ZhifubaoModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.DisplayUtils;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Certification1Activity extends BaseActivity {

    @BindView(R.id.ll_zfb)
    public LinearLayout llyZfb;
    @BindView(R.id.ll_wx)
    public LinearLayout llyWx;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price3)
    public TextView tvPrice3;
    @BindView(R.id.tv_price4)
    public TextView tvPrice4;

    public RealInfoBean realInfo;
    /**
     * Starts empty on every initView and is filled only from the intent bean, so with no extras
     * the loop below does nothing and both payment rows keep their layout visibility.
     */
    public List<RealInfoBean.PayTypeArrBean> payTypes;       //支付方式
    /**
     * Stays null unless some pay type name contains the Alipay keyword; requestPayment compares
     * the returned type against this and wechatTypeId to pick a launcher.
     */
    public String alipayTypeId;   //支付宝支付方式id
    public String wechatTypeId;     //微信支付方式id

    @Override
    public int intiLayout() {
        return R.layout.activity_certification1;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        payTypes = new ArrayList<>();
        // Extras being present is taken to mean the "bean" entry exists; realInfo is read without
        // its own null check.
        if ((getIntent().getExtras() != null)) {
            realInfo = (RealInfoBean) getIntent().getExtras().getSerializable("bean");
            tvPrice.setText("￥" + realInfo.getPrice());
            tvPrice3.setText("￥" + realInfo.getPrice() + "元");
            tvPrice4.setText("￥" + realInfo.getPrice() + "元");
            payTypes.addAll(realInfo.getPay_type_arr());
        }
        // Each matching entry overwrites the stored id, so with duplicates the last match wins. A
        // name containing both keywords sets both ids and shows both rows.
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).getName().contains("支付宝")) {
                // Appending "" turns the id into the string that is later sent as pay_type.
                alipayTypeId = payTypes.get(i).getId() + "";
                llyZfb.setVisibility(View.VISIBLE);
            }
            if (payTypes.get(i).getName().contains("微信")) {
                wechatTypeId = payTypes.get(i).getId() + "";
                llyWx.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

    }

    /*支付*/
    public void requestPayment(final String payType) {
        // The loading indicator shown here is hidden in onSuccess, onError and onFailure;
        // onComplete leaves it alone.
        showLoading();
        BaseReq bean = new BaseReq();
        bean.setKey("pay_type", payType);
        bean.setKey("t", System.currentTimeMillis() + "");
        // The sign key is added after pay_type and t, so getSign runs with those keys already
        // present. Moving this line earlier would sign a request without them.
        bean.setKey("sign", bean.getSign());
        BaseModel<ZhifubaoBean> baseModel = new ZhifubaoModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(bean).execute(new ResultCallback<ZhifubaoBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, ZhifubaoBean bean) {
                hideLoading();
                // The request's own payType picks the launcher. A type that equals neither stored
                // id ends with the loading hidden and nothing launched.
                if (payType.equals(alipayTypeId)) {
                    launchAlipay(bean.getAlipay_str());
                } else if (payType.equals(wechatTypeId)) {
                    launchWechatPay(bean);
                }

            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
            }

            @Override
            public void onFailure(String msg, String json) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*微信支付*/
    public void launchWechatPay(ZhifubaoBean data) {
        LogUtils.logS("微信==" + data.toString());
        // The assignment inside the argument overwrites the shared AppConfig.appId with the
        // server's appid before the API is created. Later code reading AppConfig.appId sees this
        // value.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.appId = data.getAppid());
        api.registerApp(AppConfig.appId);

        // Each PayReq field is copied one-to-one from the server response; nothing here computes
        // or checks the signature.
        PayReq request = new PayReq();
        request.appId = AppConfig.appId;
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        LogUtils.logS("request==" + request.toString());
        // The WeChat result is not handled in this class, so no navigation to the next step
        // happens from here.
        api.sendReq(request);
    }

    /*支付宝支付*/
    public final void launchAlipay(String orderInfo) {
        // The callback treats only resultCode 1 as success. On success it opens the next step and
        // finishes this activity, so Back cannot return to payment; any other code only shows a
        // failure toast.
        PayHelper payHelper = new PayHelper(new PayHelper.PayCallback() {
            @Override
            public void onPayResult(int resultCode) {
                hideLoading();
                LogUtils.logS("payResultCode==>" + resultCode);
                if (resultCode == 1) {
                    showToast("支付成功");
                    startActivity(new Intent(Certification1Activity.this, Certification2Activity.class));
                    Certification1Activity.this.finish();
                } else {
                    showToast("支付失败");
                }
            }
        });
        payHelper.pay(this, orderInfo);
    }

    @OnClick({R.id.iv_back, R.id.ll_zfb, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.ll_zfb: //支付宝
                // The install check runs before the request, so no payment order is requested when
                // the app is missing.
                if(DisplayUtils.isAlipayInstalled(getContext())){
                    requestPayment(alipayTypeId);
                }else{
                    showToast("您未安装支付宝");
                }
                break;
            case R.id.ll_wx:    //微信
                if(DisplayUtils.isWechatInstalled(getContext())){
                requestPayment(wechatTypeId);
            }else{
                    showToast("您未安装微信");
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same confirm dialog as the back icon instead of closing directly.
        showExitDialog();
    }

    public final void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), "是否退出认证", new BaseDialog.SelectCallback() {
            @Override
            public void onSelect(int index) {
                // Only index 0 finishes the activity; any other choice keeps this screen open.
                if (index == 0) {
                    finish();
                }
            }
        });
        dialog.show();
    }

}
