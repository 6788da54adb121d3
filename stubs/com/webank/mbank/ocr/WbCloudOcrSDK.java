/*
 * Stand-in for the WeBank OCR SDK (com.webank.mbank.ocr), not the real SDK: only the members this
 * app calls. There is no card scanner or OCR service here, so it answers as the SDK does when it
 * cannot log in: onLoginFailed, never a recognised card. "-20000" marks missing parameters, as the app
 * expects; the other codes are the stand-in's own.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }
    }

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EXIDCardResult mResult = new EXIDCardResult();
    private WBOCRTYPEMODE mModeType = WBOCRTYPEMODE.WBOCRSDKTypeNormal;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /** Checks the parameters ("-20000" when missing), then fails to log in: no OCR service here. */
    public void init(Context context, Bundle data, final OcrLoginListener loginListener) {
        Serializable input = data == null ? null : data.getSerializable("inputData");
        final boolean paramsOk = input instanceof InputData && !TextUtils.isEmpty(((InputData) input).orderNo)
                && !TextUtils.isEmpty(((InputData) input).openApiAppId)
                && !TextUtils.isEmpty(((InputData) input).openApiSign);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (paramsOk) {
                    loginListener.onLoginFailed("-10000", "OCR service unavailable (stand-in)");
                } else {
                    loginListener.onLoginFailed("-20000", "传入参数为空");
                }
            }
        });
    }

    /** No camera here: the scan ends without a card. */
    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        mModeType = mode;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish("-1", "no card recognised (stand-in)");
            }
        });
    }

    public WBOCRTYPEMODE getModeType() {
        return mModeType;
    }

    public EXIDCardResult getResultReturn() {
        return mResult;
    }
}
