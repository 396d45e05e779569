/*
 * Describes one order: ornum, price, comment and gid at the top level, a user inheriting from
 * CollectMyBean.CollectBean.UserBean, and a ListBean with a title, two times and a chapter count.
 * All values are strings, so nothing is parsed or checked here.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 我的订单
 */
public class MyOrderBean {
    private String ornum;
    /**
     * Kept as text exactly as received; format or parse it where it is displayed or calculated.
     */
    private String price;
    private String comment;
    private String gid;
    private UserBean user;
    private ListBean list;

    public String getOrnum() {
        return ornum;
    }

    public void setOrnum(String ornum) {
        this.ornum = ornum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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
     * Unlike OrderMyBean.ListBean this nested type declares its own fields, including
     * chapter_count and ftime, so the two are not interchangeable.
     */
    public static class ListBean {
        private String title;
        private String time;
        /**
         * A count held as a string; convert it before comparing or summing, and treat null as
         * absent.
         */
        private String chapter_count;
        private String ftime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(String chapter_count) {
            this.chapter_count = chapter_count;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
