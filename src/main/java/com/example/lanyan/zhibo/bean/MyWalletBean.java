/*
 * Carries the wallet's money and balance as two strings, left unparsed so any formatting or
 * arithmetic happens in the caller.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 我的钱包
 */
public class MyWalletBean {
    private String money;
    private String balance;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
