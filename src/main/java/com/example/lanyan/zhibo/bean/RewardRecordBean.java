/*
 * Describes one reward or gift record: a username, an item count, name and price, and a time, all
 * as unparsed strings.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 打赏、送礼记录
 */
public class RewardRecordBean {
    private String username;
    /**
     * goodNum and goodPrice stay strings, so combining them needs parsing first, e.g. "3" and
     * "2.5" become 3 and 2.5.
     */
    private String goodNum;
    private String goodName;
    private String goodPrice;
    private String time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
