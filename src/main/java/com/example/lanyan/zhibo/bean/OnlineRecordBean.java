/*
 * Holds one top-up record as a price and a time, both kept as the raw strings received.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 充值记录
 */
public class OnlineRecordBean {
    private String price;
    private String time;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
