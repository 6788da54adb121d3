/*
 * Read-only string parameters for starting a face check; the field names are camelCase, so parsing
 * by field needs response keys with exactly these names.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class FaceCheckBean {
    private String faceId;
    private String agreementNo;
    private String wbappid;
    private String version;
    private String nonce;
    private String userId;
    private String sign;

    public String getFaceId() {
        return faceId;
    }

    public String getAgreementNo() {
        return agreementNo;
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
