/*
 * Page of balance records: total is the count reported by the server, while data holds only the
 * returned entries, each with amount, remark and creation time as strings.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class BalanceListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String remark;
        private String create_time;
        public String getAmount() {
            return amount;
        }
        public String getRemark() {
            return remark;
        }
        public String getCreate_time() {
            return create_time;
        }
    }
}
