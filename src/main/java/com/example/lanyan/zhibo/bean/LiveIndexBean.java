/*
 * Models the live page response as three lists: banners, hot courses and live entries. The banner
 * and hot-course types declare nothing of their own and inherit from nested types of CatesBean and
 * IndexBean. LiveBean declares its own id, title, price and image. Its user type inherits from
 * CollectMyBean.CollectBean.UserBean.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 直播页：轮播图、热门课程和直播列表
 */
public class LiveIndexBean {
    private List<BannerBean> banner;
    private List<HotCurriculumBean> hot_curriculum;
    private List<LiveBean> live;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<HotCurriculumBean> getHot_curriculum() {
        return hot_curriculum;
    }

    public void setHot_curriculum(List<HotCurriculumBean> hot_curriculum) {
        this.hot_curriculum = hot_curriculum;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    /**
     * Separate nested name for this response, while all fields and accessors come from
     * CatesBean.BannerBean; changing the parent's fields changes this type too.
     */
    public static class BannerBean extends CatesBean.BannerBean {
    }

    public static class HotCurriculumBean extends IndexBean.HotCurriculumBean {
    }

    public static class LiveBean {
        private String id;
        private String title;
        /**
         * Price arrives as text, so any arithmetic or comparison needs parsing first, and a null
         * price must be handled.
         */
        private String price;
        private String img;
        private UserBean user;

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
