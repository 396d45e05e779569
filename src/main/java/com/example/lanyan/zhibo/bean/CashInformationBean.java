/*
 * Wraps a single nested user object holding a balance string. getUser returns null until set, so
 * reading the balance needs a null check first.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 提现页信息
 */
public class CashInformationBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
