/*
 * Collects a name and ID-card number for identity verification, either typed in or filled in by
 * the WeBank OCR scanner, and hands them to Certification4Activity. Tapping either card image
 * first asks for the camera permission. Once it is granted, fetchOcrParams gets the OCR parameters
 * from the server, startOcrScan logs in to the OCR SDK with them and opens its scan screen, and
 * the scan result fills both text fields and both card images. The next button requires both
 * fields to be non-empty before it starts the next screen for a result. onActivityResult closes
 * this screen when that result carries type "1", and back and the back icon both ask for
 * confirmation before leaving.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.OcrParamBean;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.model.OcrParamModel;
import app.util.LogUtils;
import lib.app.core.util.PermissionUtils;
import app.net.ModelUtils;
import app.net.ResultCallback;
import lib.permission.core.request.PermissionManager;
import lib.permission.core.request.callback.PermissionCallback;
import lib.permission.core.request.result.PermissionResult;

public class Certification3Activity extends BaseActivity {

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.mShadowLayout)
    public ShadowLayout mShadowLayout;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ed_id)
    public EditText edId;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    /**
     * OCR 识别模式
     */
    public WbCloudOcrSDK.WBOCRTYPEMODE ocrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.s120_activity_certification3;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * 显示退出认证弹出框
     */
    public final void showExitDialog() {
        // The dialog reports the chosen button as a position. Only position 0 closes this
        // activity, and any other choice leaves the user on this screen.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "是否退出认证", new BaseDialog.SelectCallback() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取ocr认证需要的参数
     */
    public void fetchOcrParams() {
        // This loading indicator is not hidden on success. It stays up into startOcrScan, whose
        // listeners hide it when the SDK login fails or the scan finishes.
        showLoading();
        BaseReq params = new BaseReq();
        // The request carries only a millisecond timestamp and a sign. t is set before getSign is
        // called and sign is added last, so t is already in the request when getSign runs.
        params.setKey("t", System.currentTimeMillis() + "");
        params.setKey("sign", params.getSign());

        BaseModel<OcrParamBean> baseModel = new OcrParamModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(params).execute(new ResultCallback<OcrParamBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, OcrParamBean data) {
                // Success goes straight on to the scan without hiding the loading indicator.
                // Errors and failures only hide it and show the user no message.
                startOcrScan(data);
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开始ocr认证
     */
    public void startOcrScan(OcrParamBean bean) {
        // Loading may already be showing from fetchOcrParams. The two SDK listeners below are the
        // only places in this flow that hide it.
        showLoading();
        Bundle bundle = new Bundle();
        // The six login values are taken unchanged from the server response, in the order the
        // InputData constructor takes them.
        WbCloudOcrSDK.InputData data = new WbCloudOcrSDK.InputData(
                bean.getOrderNo(),
                bean.getWbappid(),
                bean.getVersion(),
                bean.getNonce(),
                bean.getUserId(),
                bean.getSign());
        // The SDK reads its settings from this Bundle by key: the login data, a white title bar
        // titled "ID-card recognition", a watermark saying the image is for this transaction only,
        // and a scan_time of 20000.
        bundle.putSerializable("inputData", data);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000);
        // The scan can only start after init reports a successful login, so startActivityForOcr is
        // called from onLoginSuccess rather than right after init.
        WbCloudOcrSDK.getInstance().init(this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginFailed(String code, String msg) {
                hideLoading();
                // Code -20000 gets a wrong-parameters toast, and any other failure code is shown
                // together with its message.
                if (code.equals("-20000"))
                    Toast.makeText(Certification3Activity.this, "传入参数有误！" + msg, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Certification3Activity.this, "登录OCR sdk失败！"
                            + "errorCode= " + code + " ;errorMsg=" + msg, Toast.LENGTH_SHORT)
                            .show();
            }

            @Override
            public void onLoginSuccess() {
                // ocrType, WBOCRSDKTypeNormal unless changed, is passed as the scan mode. onFinish
                // then reads the mode back from the SDK instance instead of using the field.
                WbCloudOcrSDK.getInstance().startActivityForOcr(Certification3Activity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String code, String msg) {
                        hideLoading();
                        LogUtils.logS("onFinish()" + code + " msg:" + msg);
                        // Only code "0" counts as success. Any other code is logged and leaves the
                        // fields and images as they were.
                        if ("0".equals(code)) {
                            WbCloudOcrSDK.WBOCRTYPEMODE modeType = WbCloudOcrSDK.getInstance().getModeType();
                            // Only these three modes have their result copied into the form. Any
                            // other mode reported by the SDK falls through, and nothing is filled.
                            if (modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal) ||
                                    modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) ||
                                    modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {
                                LogUtils.logS("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().toString());
                                LogUtils.logS("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                LogUtils.logS("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                // The recognized name and card number overwrite whatever the user
                                // typed, and the user can still edit them before pressing next.
                                edName.setText(WbCloudOcrSDK.getInstance().getResultReturn().name);
                                edId.setText(WbCloudOcrSDK.getInstance().getResultReturn().cardNum);
                                // Both card images load asynchronously through Glide into targets
                                // that only set the drawable: the front side goes into imgLeft and
                                // the back side into imgRight.
                                Glide.with(Certification3Activity.this).load(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        imgLeft.setImageDrawable(resource);
                                    }
                                });
                                Glide.with(Certification3Activity.this).load(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        imgRight.setImageDrawable(resource);
                                    }
                                });

                            }
                        } else {
                            LogUtils.logS("识别失败");
                        }
                    }
                }, ocrType);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is checked, and requestCode is ignored. Certification4Activity always
        // finishes with RESULT_OK, so the type extra decides: "1" closes this screen too, while
        // any other value, such as "2", leaves it open for another try.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras().getString("type").equals("1")) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It goes through the same confirmation dialog as the back
        // icon.
        showExitDialog();
    }

    @OnClick({R.id.img_back, R.id.btn_next, R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                showExitDialog();
                break;
            case R.id.btn_next:
                // Name is checked first, so with both fields empty only the name prompt shows. The
                // text is not trimmed, so a field holding only spaces passes.
                if (this.edName.getText().toString().isEmpty()) {
                    showToast("请输入姓名");
                } else if (this.edId.getText().toString().isEmpty()) {
                    showToast("请输入身份证");
                } else {
                    // The name and card number travel as the extras "name" and "cardNum", the keys
                    // Certification4Activity reads. Request code 1000 brings its result back to
                    // onActivityResult.
                    startActivityForResult(new Intent(Certification3Activity.this, Certification4Activity.class)
                                    .putExtra("name", this.edName.getText().toString())
                                    .putExtra("cardNum", this.edId.getText().toString()),
                            1000);
                }
                break;
            case R.id.img_left:
                // Both images behave the same way. The OCR flow starts only after the camera
                // permission is granted, and a denial is handed to PermissionUtils.handleDenied.
                // Which image is filled depends on the scan result, not on which image was tapped.
                PermissionManager.getInstance().request(Manifest.permission.CAMERA, new PermissionCallback() {
                    @Override
                    public void onDenied(PermissionResult failure) {
                        PermissionUtils.handleDenied(getContext(), failure);
                    }

                    @Override
                    public void onGranted(PermissionResult success) {
                        fetchOcrParams();
                    }
                });
                break;
            case R.id.img_right:
                PermissionManager.getInstance().request(Manifest.permission.CAMERA, new PermissionCallback() {
                    @Override
                    public void onDenied(PermissionResult failure) {
                        PermissionUtils.handleDenied(getContext(), failure);
                    }

                    @Override
                    public void onGranted(PermissionResult success) {
                        fetchOcrParams();
                    }
                });
                break;
        }
    }
}
