/*
 * Represents one fan entry: a uid, two counts and a nested UserBean with username, details and
 * avatar. MyFollowBean subclasses that UserBean, so field changes here also reach it.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 我的粉丝
 */
public class MyFansBean {
    private String uid;
    /**
     * Counts are delivered as strings; parse them before any arithmetic, and expect null when
     * absent.
     */
    private String curriculum_number;
    private String fans_number;
    /**
     * Null until set; calling user.getUsername() without a check throws NullPointerException on an
     * entry that has no user.
     */
    private UserBean user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCurriculum_number() {
        return curriculum_number;
    }

    public void setCurriculum_number(String curriculum_number) {
        this.curriculum_number = curriculum_number;
    }

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String username;
        private String details;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
