/*
 * Holds course-share details: an ewmimg string, a ListBean inheriting title and image from
 * OrderMyBean.ListBean, and a UserBean inheriting from CollectMyBean.CollectBean.UserBean.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 课程分享详情
 */
public class ShareDetailsBean {
    private String ewmimg;
    private ListBean list;
    private UserBean user;

    public String getEwmimg() {
        return ewmimg;
    }

    public void setEwmimg(String ewmimg) {
        this.ewmimg = ewmimg;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Adds nothing; its fields are exactly those of OrderMyBean.ListBean.
     */
    public static class ListBean extends OrderMyBean.ListBean {
    }

    public static class UserBean extends CollectMyBean.CollectBean.UserBean {
    }
}
