/*
 * Wraps a lecturer's private messages as a list of entries, each with a uid, content, time, an int
 * read value and a user inheriting from CollectMyBean.CollectBean.UserBean.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 讲师私信
 */
public class TeacherNewsBean {
    /**
     * Null until setList runs; check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String uid;
        private String content;
        private String time;
        /**
         * An int, so an entry created without it reads 0; this class assigns no meaning to other
         * values.
         */
        private int read;
        private UserBean user;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean extends CollectMyBean.CollectBean.UserBean {
        }
    }
}
