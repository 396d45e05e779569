/*
 * Holds a chat partner's uid, username and avatar as mutable strings with getters and setters; it
 * implements Serializable, so an instance can be written out with standard Java serialization.
 */
package com.example.lanyan.zhibo.bean;

import java.io.Serializable;

/**
 * 聊天对象的用户信息
 */
public class UserInformationBean implements Serializable {
    private String uid;
    private String username;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
