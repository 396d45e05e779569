/*
 * One rebate record with a type title, a time and a price. Each is a String stored and returned as
 * given, so amounts must be parsed before any sum or comparison.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 分销返利记录
 */
public class DistributeRebeatBean {
    private String type_title;
    private String time;
    private String price;

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
