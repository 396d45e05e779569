/*
 * Groups purchased courses into three lists: courses, live sessions and finished sessions, each
 * filled and read through its own getter and setter. Live and finished entries share one shape,
 * since OverBean inherits every field of LiveBean and adds none. Course entries instead carry a
 * price and a username and avatar.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 已购课程：课程、正在直播、已结束
 */
public class CoursesPurchasedBean {
    /**
     * Each of the three lists stays null until its setter is called. Nothing here replaces a
     * missing list with an empty one.
     */
    private List<CurriculumBean> curriculum;
    private List<LiveBean> live;
    private List<OverBean> over;

    public List<CurriculumBean> getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(List<CurriculumBean> curriculum) {
        this.curriculum = curriculum;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    public List<OverBean> getOver() {
        return over;
    }

    public void setOver(List<OverBean> over) {
        this.over = over;
    }

    public static class CurriculumBean {
        private String id;
        private String title;
        /**
         * Price is a String, so a caller must parse it before doing any arithmetic.
         */
        private String price;
        private String username;
        private String avatar;
        private String img;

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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class LiveBean {
        private String id;
        private String title;
        /**
         * price_type is held as a raw String. The values it can take are decided by whatever fills
         * this object.
         */
        private String price_type;
        private String img;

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

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Has no fields of its own, so a finished entry exposes exactly the id, title, price_type and
     * img of LiveBean. An OverBean can be passed wherever a LiveBean is expected.
     */
    public static class OverBean extends CoursesPurchasedBean.LiveBean {
    }
}
