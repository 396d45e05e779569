/*
 * One course replay entry with a channel id, a cover image, a title, and a username and avatar.
 * All are Strings with plain accessors.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 课程回放
 */
public class HuiFangKeChengBean {
    /**
     * There is no separate id field, so channelId is the only key this entry carries.
     */
    private String channelId;
    private String img;
    private String title;
    private String username;
    private String avatar;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
}
