/*
 * One category's id and display name, read-only after deserialization.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class CateBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
