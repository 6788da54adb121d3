/*
 * Read-only string parameters for an OCR request; it shares wbappid, version, nonce, userId and
 * sign with FaceCheckBean but has orderNo instead of faceId and agreementNo.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class OcrParamBean {
    private String orderNo;
    private String wbappid;
    private String version;
    private String nonce;
    private String userId;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getWbappid() {
        return wbappid;
    }

    public String getVersion() {
        return version;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }
}
