/*
 * Page of task entries with a total count; each entry describes one task by id, name and type,
 * with price, balance, energy, owned number and period figures.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class TaskExChangeBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * task_type is the only int; every money, count and period value stays a string as received,
     * so parse it before comparing or summing, and expect null for any missing key.
     */
    public static class DataBean {
        private String task_id;
        private String task_name;
        private int task_type;
        private String task_price;
        private String task_total_balance;
        private String task_energy;
        private String task_own_number;
        private String energy_period;
        private String task_period;

        public String getTask_name() {
            return task_name;
        }
        public String getTask_id() {
            return task_id;
        }

        public int getTask_type() {
            return task_type;
        }

        public String getTask_price() {
            return task_price;
        }

        public String getTask_total_balance() {
            return task_total_balance;
        }

        public String getTask_energy() {
            return task_energy;
        }

        public String getTask_own_number() {
            return task_own_number;
        }

        public String getEnergy_period() {
            return energy_period;
        }

        public String getTask_period() {
            return task_period;
        }
    }
}
