/*
 * Flat record of one comment left on my work, with the commenter's name and avatar, the time, the
 * comment text, and the work's title and image. Every field is a String with a plain getter and
 * setter, so nothing is checked or converted.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 评论我的作品的记录
 */
public class CommentMyBean {
    private String username;
    /**
     * Time is kept as the raw String, so any formatting or sorting by time happens in the caller.
     */
    private String time;
    private String title;
    private String content;
    private String avatar;
    private String img;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
