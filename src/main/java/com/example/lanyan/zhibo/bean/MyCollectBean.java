/*
 * Describes one favourited item: its id, title and image, together with a username and avatar, all
 * as plain strings.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 我的收藏
 */
public class MyCollectBean {
    /**
     * The id is a String, so equality checks must use equals rather than ==; it is null until set.
     */
    private String id;
    private String title;
    private String username;
    private String avatar;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
