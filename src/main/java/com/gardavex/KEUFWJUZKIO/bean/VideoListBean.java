/*
 * One page of videos: a total and a list of rows. Each row holds the video's ids, file, cover
 * image and description, the author's avatar and nickname, and the like, comment and concern
 * figures. Only like count, like status and concern status have setters. Those three can change in
 * place after loading, while every other field stays as received.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle as a whole. Every field here is a
     * String or int, which keeps that working, but a field of a non-serializable type would break
     * it.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String video_id;
        private String video_file;
        private String video_image;
        private String video_describe;
        private String avatar;
        private String nickname;
        private int like_count;
        private int comment_count;
        private int like_status;
        private int concern_status;

        public String getId() {
            return id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_file() {
            return video_file;
        }

        public String getVideo_image() {
            return video_image;
        }

        public String getVideo_describe() {
            return video_describe;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLike_count() {
            return like_count;
        }

        /**
         * One of the three mutable fields; the rest of the row can only be read.
         */
        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }

        public int getConcern_status() {
            return concern_status;
        }

        public void setConcern_status(int concern_status) {
            this.concern_status = concern_status;
        }
    }
}
