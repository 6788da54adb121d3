/*
 * Single flag from a daily task call; a missing key reads as false.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class PerformDayTaskBean {
    private boolean complete;

    public boolean isComplete() {
        return complete;
    }
}
