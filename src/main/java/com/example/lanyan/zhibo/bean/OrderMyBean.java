/*
 * Records one purchase of the user's work: an id, a time, buyer data inheriting from
 * CollectMyBean.CollectBean.UserBean, and a ListBean with the work's title and image.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 购买了我的作品的记录
 */
public class OrderMyBean {
    private String id;
    private String time;
    private UserBean user;
    /**
     * Null until set; check it before reading the title or image.
     */
    private ListBean list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class UserBean extends CollectMyBean.CollectBean.UserBean {
    }

    /**
     * ShareDetailsBean.ListBean extends this type, so adding or renaming a field here also changes
     * what share details carry.
     */
    public static class ListBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
