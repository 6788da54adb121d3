/*
 * Holds a single token string, which stays null until something fills it.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
