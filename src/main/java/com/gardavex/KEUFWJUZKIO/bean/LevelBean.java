/*
 * A level's name together with an int empirical_value, read-only.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class LevelBean {
    private String name;
    private int empirical_value;
    public String getName() {
        return name;
    }
    public int getEmpirical_value() {
        return empirical_value;
    }
}
