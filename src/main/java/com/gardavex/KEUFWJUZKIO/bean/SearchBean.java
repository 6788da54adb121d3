/*
 * One search result; only concern_status is writable, so it can be changed on the shown item
 * without reloading; it reads as 0 when the key is missing.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class SearchBean {
    private String id;
    private String avatar;
    private String number;
    private String nickname;
    private int concern_status;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNumber() {
        return number;
    }

    public String getNickname() {
        return nickname;
    }

    public int getConcern_status() {
        return concern_status;
    }

    public void setConcern_status(int concern_status) {
        this.concern_status = concern_status;
    }
}
