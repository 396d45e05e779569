/*
 * Carries two lists: cate entries with id, tp and title, and list entries that each hold id,
 * title, price, img and a nested teacher with a username and avatar. Every value is a string, and
 * a list or teacher never set stays null, so callers must check before iterating or reading the
 * teacher.
 */
package com.example.lanyan.zhibo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类下的子分类和课程列表
 */
public class CateListBean {
    private List<CateBean> cate;
    private List<ListBean> list;

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * CateBean is Serializable, so one entry can go through Java serialization, for example in a
     * Bundle. ListBean and its teacher are not.
     */
    public static class CateBean implements Serializable {
        private String id;
        private String tp;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ListBean {
        private String id;
        private String title;
        /**
         * Price is a String, not a number, so arithmetic or sorting on it needs parsing by the
         * caller.
         */
        private String price;
        private String img;
        private TeacherBean teacher;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * TeacherBean is not Serializable. If ListBean were made Serializable, serializing one
         * with a non-null teacher would throw NotSerializableException unless TeacherBean changed
         * as well.
         */
        public static class TeacherBean {
            private String t_username;
            private String avatar;

            public String getT_username() {
                return t_username;
            }

            public void setT_username(String t_username) {
                this.t_username = t_username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
