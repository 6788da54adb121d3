/*
 * Runs the WeBank face verification for the name and card number passed in by
 * Certification3Activity, then reports the outcome back. initView reads the two extras and sets
 * the SDK options, and initData asks the server for the face-check parameters. startFaceVerify
 * logs in to the face SDK with those parameters and starts the live check. Every ending of the
 * check calls reportCertResult, with "1" for a passed check and "2" for anything else.
 * reportCertResult always finishes with RESULT_OK plus a type extra, so the caller learns the
 * outcome from type rather than from the result code.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.FaceCheckBean;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

import app.model.FaceCheckModel;
import app.model.GenericInfoModel;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;

public class Certification4Activity extends BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * These SDK options are filled by setDefaultConfig from initView, and startFaceVerify copies
     * them into the SDK Bundle. Any change to them must happen before startFaceVerify runs.
     */
    public boolean showSuccessPage;
    public boolean showFailPage;
    public boolean videoUpload;
    public boolean enableCloseEyes;
    public boolean playVoice;
    public String compareType;
    public String colorMode;
    public String licence = "YOUR_FACE_SDK_LICENCE";
    /**
     * name and cardNum come from the intent extras "name" and "cardNum". Both stay null if the
     * activity starts without extras, and they are sent to the server as they are.
     */
    public String name;
    public String cardNum;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tvContent is written in the request callbacks, so it must be bound before any of them
        // can run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // requestFaceCheck sends name and cardNum, which only initView sets, so this relies on
        // initView having run first.
        requestFaceCheck();
    }

    @Override
    public void initView() {
        // Without extras, name and cardNum stay null, but setDefaultConfig still runs, so the SDK
        // options are always set.
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("name");
            cardNum = getIntent().getExtras().getString("cardNum");
        }

        setDefaultConfig();
    }

    /**
     * 设置默认配置，您可以按照实际情况修改。
     */
    public final void setDefaultConfig() {
        colorMode = "black";
        showSuccessPage = true;
        showFailPage = true;
        videoUpload = true;
        playVoice = true;
        enableCloseEyes = false;
        compareType = "idCard";
    }

    @Override
    public int intiLayout() {
        return R.layout.s120_activity_certification4;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * 人脸核身获取sign
     */
    public void requestFaceCheck() {
        showLoading();
        BaseReq params = new BaseReq();
        // The request sends the name, ID number and a millisecond timestamp. sign is added last
        // and comes from getSignUtf8, whereas reportCertResult uses getSign.
        params.setKey("name", name);
        params.setKey("idcard", cardNum);
        params.setKey("t", System.currentTimeMillis() + "");
        params.setKey("sign", params.getSignUtf8());
        LogUtils.logS("获取人脸核身sign==" + params.getMap());
        BaseModel<FaceCheckBean> baseModel = new FaceCheckModel();
        ModelUtils.asModel(baseModel);
        baseModel.params(params).execute(new ResultCallback<FaceCheckBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, FaceCheckBean data) {
                // On success the loading indicator is hidden and the live check starts in ACT mode
                // with the server's data.
                hideLoading();
                startFaceVerify(FaceVerifyStatus.Mode.ACT, data);
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
                // On an error or failure the message goes into tvContent and a toast. The activity
                // stays open, nothing is reported back and no result is set.
                tvContent.setText(msg);
                showToast(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                tvContent.setText(msg);
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 刷脸
     */
    public void startFaceVerify(FaceVerifyStatus.Mode mode, FaceCheckBean data) {
        //设置刷脸入参
        Bundle bb = new Bundle();
        // InputData combines the server response's fields with the requested mode and licence, in
        // the order its constructor takes them.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                data.getFaceId(),
                data.getAgreementNo(),
                data.getWbappid(),
                data.getVersion(),
                data.getNonce(),
                data.getUserId(),
                data.getSign(),
                mode,
                licence
        );
        // The SDK reads each option from this Bundle under its own key, taking the current values
        // of this class's fields.
        bb.putSerializable("inputData", inputData);
        bb.putBoolean("showSuccessPage", showSuccessPage);
        bb.putBoolean("showFailPage", showFailPage);
        bb.putString("colorMode", colorMode);
        bb.putBoolean("videoUpload", videoUpload);
        bb.putBoolean("enableCloseEyes", enableCloseEyes);
        bb.putBoolean("playVoice", playVoice);
        bb.putString("compareType", compareType);
        // The check can only start after initSdk reports a successful login, which is why
        // startWbFaceVeirifySdk is called from onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bb, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginFailed(WbFaceError error) {
                LogUtils.logS("onLoginFailed!");
                hideLoading();
                //登录失败
                if (error != null) {
                    LogUtils.logS("登录失败！"
                            + "domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    // Errors in the WBFaceErrorDomainParams domain get the wrong-parameters toast,
                    // and every other domain gets the general login-failed toast.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(Certification4Activity.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Certification4Activity.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LogUtils.logS("sdk返回error为空！");
                }
                // A login failure is reported as "2" whether or not an error object was returned,
                // and that report ends this activity.
                reportCertResult("2");
            }

            @Override
            public void onLoginSuccess() {
                //登录成功
                LogUtils.logS("onLoginSuccess");
                hideLoading();
                //开启人脸识别
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(Certification4Activity.this,
                        new WbCloudFaceVeirfyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                // Every path below reports a result. Only a non-null result whose
                                // isSuccess is true gives "1"; a failed result or a null result
                                // gives "2".
                                if (result != null) {
                                    if (result.isSuccess()) {
                                        LogUtils.logS("刷脸成功! Sign=" + result.getSign()
                                                + "; liveRate=" + result.getLiveRate()
                                                + "; similarity=" + result.getSimilarity()
                                                + "userImageString=" + result.getUserImageString());
                                        reportCertResult("1");
                                        if (!showSuccessPage) {
                                            Toast.makeText(Certification4Activity.this, "刷脸成功",
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        WbFaceError error = result.getError();
                                        if (error != null) {
                                            LogUtils.logS("刷脸失败！"
                                                    + "domain=" + error.getDomain()
                                                    + " ;code= " + error.getCode()
                                                    + " ;desc=" + error.getDesc()
                                                    + ";reason=" + error.getReason());
                                            if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                                LogUtils.logS("对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                            }
                                            if (!showSuccessPage) {
                                                Toast.makeText(Certification4Activity.this, "刷脸失败!" + error.getDesc(),
                                                        Toast.LENGTH_LONG).show();
                                            }

                                        } else {
                                            LogUtils.logS("sdk返回error为空！");
                                        }
                                        reportCertResult("2");
                                    }
                                } else {
                                    reportCertResult("2");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 上报认证结果
     */
    public void reportCertResult(String type) {
        showLoading();
        BaseReq params = new BaseReq();
        // Only a timestamp and a sign go to the server. type is not part of the request and
        // reaches the caller only through the result Intent.
        params.setKey("t", System.currentTimeMillis() + "");
        params.setKey("sign", params.getSign());
        LogUtils.logS("认证更新");
        BaseModel baseModel = new GenericInfoModel();
        ModelUtils.asModel(baseModel);
        // All three outcomes show the server message and finish with RESULT_OK and the same type,
        // so a failed report still ends this step. Certification3Activity closes itself only when
        // type is "1".
        baseModel.params(params).execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                hideLoading();
                ToastUtil.show(getContext(), msg);
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
                ToastUtil.show(getContext(), msg);
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.show(getContext(), msg);
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
