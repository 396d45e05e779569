/*
 * Describes one work or live item with id, title, price, price_type, time, state and image, all
 * stored as strings.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 讲师的作品和直播
 */
public class MyWorksBean {
    private String id;
    private String title;
    /**
     * Price stays text, so numeric comparisons need parsing and a null guard.
     */
    private String price;
    private String price_type;
    private String time;
    /**
     * state is a String here, whereas LearnRecordBean.ListBean keeps its state as an int; compare
     * with equals, not ==.
     */
    private String state;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
