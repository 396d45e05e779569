/*
 * Holds one string, ewmimg, for the share page, with a getter and setter.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 推广页信息
 */
public class UserShareDetailsBean {
    private String ewmimg;

    public String getEwmimg() {
        return ewmimg;
    }

    public void setEwmimg(String ewmimg) {
        this.ewmimg = ewmimg;
    }
}
