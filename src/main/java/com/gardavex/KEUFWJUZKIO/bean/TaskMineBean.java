/*
 * Carries a total count and a list of task rows, each with name, energy and period kept as
 * strings. No field has a setter, so values stay null or 0 unless something fills the object
 * reflectively.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class TaskMineBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String task_name;
        private String task_energy;
        private String task_period;
        public String getTask_name() {
            return task_name;
        }
        public String getTask_energy() {
            return task_energy;
        }
        public String getTask_period() {
            return task_period;
        }
    }
}
