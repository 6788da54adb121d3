/*
 * Stand-in for the WeBank face verification SDK (com.webank.facelight), not the real SDK: only the
 * members this app calls. There is no camera or face service here and its licence is refused, so
 * it answers as the SDK does when it cannot verify: a login failure or a failed result, never success.
 * The error codes are the stand-in's own.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String userId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String userId, String openApiSign, FaceVerifyStatus.Mode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Checks the parameters, then the licence, which is always refused here. */
    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner loginListener) {
        Serializable input = data == null ? null : data.getSerializable("inputData");
        final WbFaceError error;
        if (!(input instanceof InputData) || TextUtils.isEmpty(((InputData) input).faceId)
                || TextUtils.isEmpty(((InputData) input).keyLicence)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数为空", "inputData is incomplete");
        } else {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainLoginServer, "31100", "licence refused",
                    "no face verification service here (stand-in)");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loginListener.onLoginFailed(error);
            }
        });
    }

    /** No camera here: the verification ends failed. */
    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener resultListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                resultListener.onFinish(new WbFaceVerifyResult(new WbFaceError(
                        WbFaceError.WBFaceErrorDomainNativeProcess, "41000", "无法打开相机", "no camera (stand-in)")));
            }
        });
    }
}
