/*
 * Holds one content string, which stays null until something fills it.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class UserAgreementBean {
    private String content;

    public String getContent() {
        return content;
    }
}
