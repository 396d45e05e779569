/*
 * Holds three strings, id, type and bind, each with a getter and setter. All stay null until set,
 * and bind is kept as text, so callers compare its value rather than test a flag.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 提现账户（微信、支付宝）绑定信息
 */
public class AccountManagementBean {
    private String id;
    private String type;
    private String bind;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }
}
