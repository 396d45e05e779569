/*
 * Holds four strings per record, with price kept as text, so any sum or comparison needs parsing
 * by the caller. Fields never set read as null, and setters store their argument unchanged.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 提现记录
 */
public class CashRecordBean {
    private String type_title;
    private String time;
    private String status_title;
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

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
