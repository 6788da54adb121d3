/*
 * Same field layout as FocusBean and PinkMeBean, but a separate type, so one list cannot be passed
 * where another is expected without conversion.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class FriendsBean {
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
        private String id;
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
