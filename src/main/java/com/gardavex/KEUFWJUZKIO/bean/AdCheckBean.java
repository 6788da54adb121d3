/*
 * Read-only holder filled by deserialization, with field names matching snake_case response keys;
 * it has no setters or constructor, so its values come only from the parser.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class AdCheckBean {
    private boolean has_ad;
    private int type;
    private String target_url;
    private String user_code;
    private String nonce_str;
    private String api_base;
    private String apk_url;

    /**
     * A missing has_ad key reads as false, and a missing type reads as 0.
     */
    public boolean isHas_ad() {
        return has_ad;
    }

    public int getType() {
        return type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getApi_base() {
        return api_base;
    }

    public String getApk_url() {
        return apk_url;
    }
}
