/*
 * Profile of one user: identity and contact strings, fans, concern and friend counts, a nested
 * group holding only a name, and a concern status. Only the concern status has a setter, so it is
 * the one value a caller can change in place after the object is filled. Everything else is
 * read-only and keeps its Java default (null or 0) when absent. Callers must null-check the
 * strings and the group before use.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class UserBean {
    private String id;
    private String username;
    private String mobile;
    private String avatar;
    private String nickname;
    private String number;
    private String bio;
    private String birthday;
    /**
     * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int gender;
    private int empirical_value;
    /**
     * Nested object that is null when absent, so getGroup().getName() needs a null check on the
     * group first.
     */
    private GroupBean group;
    private String expert_name;
    private String p_avatar;
    private String pid;
    private String invitation_url;
    private String is_real;
    private String shop_url;
    private int fans_count;
    private int concern_count;
    private int friend_count;
    private int concern_status;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getEmpirical_value() {
        return empirical_value;
    }

    public GroupBean getGroup() {
        return group;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getP_avatar() {
        return p_avatar;
    }

    public String getPid() {
        return pid;
    }

    public String getInvitation_url() {
        return invitation_url;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getShop_url() {
        return shop_url;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getConcern_count() {
        return concern_count;
    }

    public int getFriend_count() {
        return friend_count;
    }

    public int getConcern_status() {
        return concern_status;
    }

    /**
     * The only setter in the class, letting a caller update this one status without reloading the
     * whole profile.
     */
    public void setConcern_status(int concern_status) {
        this.concern_status = concern_status;
    }

    /**
     * Group holder that keeps just a name and nothing else of the group.
     */
    public static class GroupBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
