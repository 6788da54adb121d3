/*
 * Three int values with getters only: status, time and tasktime. Each reads 0 unless the object is
 * filled reflectively.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class TaskStatusBean {
    private int status;
    private int time;
    private int tasktime;

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getTasktime() {
        return tasktime;
    }
}
