/*
 * Holds a user's profile together with lecturer verification data as plain string properties. It
 * implements Serializable, and every field is a String, so all of them serialize without extra
 * work. No explicit serialVersionUID is declared, so the JVM derives one from the class shape;
 * adding or removing a field changes it and makes previously serialized copies unreadable.
 */
package com.example.lanyan.zhibo.bean;

import java.io.Serializable;

/**
 * 用户信息（含讲师认证资料）
 */
public class UserInfoBean implements Serializable {
    private String username;
    private String yqm;
    private String avatar;
    /**
     * Not transient, so the token travels with the object whenever it is serialized.
     */
    private String token;
    private String lv;
    private String sex;
    private String birthday;
    private String details;
    /**
     * openid and qq_openid are independent strings; either may be null while the other is set.
     */
    private String openid;
    private String qq_openid;
    private String alipay;
    /**
     * Fields prefixed t_ hold lecturer data kept alongside the plain user fields; t_username is
     * separate from username, so the two can differ.
     */
    private String t_username;
    private String t_sex;
    private String t_age;
    private String t_tel;
    /**
     * t_status is a string; compare it with equals, and read null as never set.
     */
    private String t_status;
    private String t_sfz_img;
    private String t_zizhi_img;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getYqm() {
        return yqm;
    }

    public void setYqm(String yqm) {
        this.yqm = yqm;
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

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getT_username() {
        return t_username;
    }

    public void setT_username(String t_username) {
        this.t_username = t_username;
    }

    public String getT_sex() {
        return t_sex;
    }

    public void setT_sex(String t_sex) {
        this.t_sex = t_sex;
    }

    public String getT_age() {
        return t_age;
    }

    public void setT_age(String t_age) {
        this.t_age = t_age;
    }

    public String getT_tel() {
        return t_tel;
    }

    public void setT_tel(String t_tel) {
        this.t_tel = t_tel;
    }

    public String getT_status() {
        return t_status;
    }

    public void setT_status(String t_status) {
        this.t_status = t_status;
    }

    public String getT_sfz_img() {
        return t_sfz_img;
    }

    public void setT_sfz_img(String t_sfz_img) {
        this.t_sfz_img = t_sfz_img;
    }

    public String getT_zizhi_img() {
        return t_zizhi_img;
    }

    public void setT_zizhi_img(String t_zizhi_img) {
        this.t_zizhi_img = t_zizhi_img;
    }
}
