/*
 * Four read-only fields: two flags, updated and force_update, and two strings, updated_info and
 * apk_url. They default to false or null when left unfilled.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class UpdataBean {
    private boolean updated;
    private boolean force_update;
    private String updated_info;
    private String apk_url;

    public boolean isUpdated() {
        return updated;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public String getUpdated_info() {
        return updated_info;
    }

    public String getApk_url() {
        return apk_url;
    }
}
