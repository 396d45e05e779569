/*
 * A friend search result with an id, username, name and avatar, stored as Strings with plain
 * accessors.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 发现好友
 */
public class FindFriendBean {
    private String id;
    /**
     * username and name are two separate fields. Nothing here keeps them equal or chooses which
     * one to show.
     */
    private String username;
    private String name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
