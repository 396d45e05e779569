/*
 * Holds the course selection page data: banners, popular courses and live sessions, each a list
 * filled through its setter. The banner type is inherited unchanged from CatesBean.BannerBean, and
 * the live entry's user type from CollectMyBean's UserBean. Course entries have the same seven
 * fields as IndexSearchBean but are declared separately, so one is not assignable to the other.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 首页课程优选
 */
public class IndexCourseBean {
    private List<BannerBean> banner;
    private List<FieryCurriculumBean> fiery_curriculum;
    private List<LiveBean> live;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<FieryCurriculumBean> getFiery_curriculum() {
        return fiery_curriculum;
    }

    public void setFiery_curriculum(List<FieryCurriculumBean> fiery_curriculum) {
        this.fiery_curriculum = fiery_curriculum;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    public static class BannerBean extends CatesBean.BannerBean {
    }

    public static class FieryCurriculumBean {
        private String id;
        private String title;
        /**
         * stime and chapter are Strings like the rest, so a chapter count must be parsed before it
         * is used as a number.
         */
        private String stime;
        private String chapter;
        /**
         * price and yprice are two independent Strings, and nothing here relates them.
         */
        private String price;
        private String yprice;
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

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYprice() {
            return yprice;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Differs from IndexBean.LiveBean by the extra ftime and status_live fields. The two types
     * share no parent, so they are not interchangeable.
     */
    public static class LiveBean {
        private String id;
        private String title;
        private String ftime;
        /**
         * ftime and status_live are kept as raw Strings. The values status_live takes are decided
         * by whatever fills this object.
         */
        private String status_live;
        private String img;
        /**
         * user may be null. It adds nothing beyond CollectMyBean's UserBean, so only username and
         * avatar are available through it.
         */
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

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getStatus_live() {
            return status_live;
        }

        public void setStatus_live(String status_live) {
            this.status_live = status_live;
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
