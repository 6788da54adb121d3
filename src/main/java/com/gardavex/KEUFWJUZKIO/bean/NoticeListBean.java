/*
 * Page of notices; only the entry class is Serializable, so a single notice can be put in an
 * Intent or Bundle while the list wrapper cannot.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String notice_title;
        private String create_time;
        private String notice_content;

        public String getNotice_content() {
            return notice_content;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
