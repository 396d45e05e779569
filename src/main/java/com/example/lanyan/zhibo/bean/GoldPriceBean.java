/*
 * One recharge option pairing a price with the gold it gives. Both are Strings, so a caller must
 * parse them before any arithmetic or comparison.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 充值金额选项
 */
public class GoldPriceBean {
    private String id;
    private String price;
    private String gold;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
