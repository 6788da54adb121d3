/*
 * Page of members with avatar, nickname and number; the server total is kept apart from the size
 * of data.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class JuniorListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        private String number;
        public String getAvatar() {
            return avatar;
        }
        public String getNickname() {
            return nickname;
        }
        public String getNumber() {
            return number;
        }
    }
}
