/*
 * Holds one recommended lecturer's id, username, details text and avatar reference as plain
 * strings; each is null until set.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 推荐讲师
 */
public class RecommendedLecturerBean {
    /**
     * Kept as a String even when it holds digits, so compare ids with equals.
     */
    private String id;
    private String username;
    private String details;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
