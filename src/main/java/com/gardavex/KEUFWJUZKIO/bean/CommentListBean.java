/*
 * Page of comments with a total count; each entry carries the author's avatar and nickname, the
 * text, and its like state.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class CommentListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only like_count and like_status have setters, so a shown comment's like state can be changed
     * in place without refetching the page; both ints read as 0 when their key is missing.
     */
    public static class DataBean {
        private String comment_id;
        private String avatar;
        private String nickname;
        private String comment_content;
        private int like_count;
        private int like_status;

        public String getComment_id() {
            return comment_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getComment_content() {
            return comment_content;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }
    }
}
