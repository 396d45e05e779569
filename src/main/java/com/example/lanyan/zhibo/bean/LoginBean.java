/*
 * Stores the locally kept login details as plain string properties with no logic beyond getters
 * and setters; each field is null until its setter runs.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 本地保存的登录信息
 */
public class LoginBean {
    private String id;
    private String username;
    private String avatar;
    /**
     * The token is held exactly as given; nothing here checks or clears it, so callers must set it
     * to null themselves to drop it.
     */
    private String token;
    private String reg_status;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }
}
