/*
 * Holds one learning-record entry: a time string plus one nested ListBean that carries a title, a
 * time_title, an int state with a state_title, and an image reference. Every accessor only stores
 * or returns its value, so no field is checked or converted here.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 学习记录
 */
public class LearnRecordBean {
    private String time;
    /**
     * Despite its name this holds a single ListBean object, not a collection; it stays null until
     * setList is called.
     */
    private ListBean list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String time_title;
        /**
         * Unlike the other fields this is an int, so a record built without a state reads as 0
         * rather than null.
         */
        private int state;
        private String state_title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime_title() {
            return time_title;
        }

        public void setTime_title(String time_title) {
            this.time_title = time_title;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_title() {
            return state_title;
        }

        public void setState_title(String state_title) {
            this.state_title = state_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
