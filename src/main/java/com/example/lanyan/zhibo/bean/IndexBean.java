/*
 * Holds the home page recommendation data in four lists: banners, hot courses, live sessions and
 * courses. Several nested types reuse others by inheritance. BannerBean adds nothing to
 * CatesBean.BannerBean, CurriculumBean adds nothing to HotCurriculumBean, and the live entry's
 * UserBean adds nothing to CollectMyBean's UserBean, so changing a parent changes these shapes
 * too.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 首页推荐
 */
public class IndexBean {
    /**
     * All four lists are null until set, and each is set on its own.
     */
    private List<BannerBean> banner;
    private List<HotCurriculumBean> hot_curriculum;
    private List<LiveBean> live;
    private List<CurriculumBean> curriculum;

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

    public List<CurriculumBean> getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(List<CurriculumBean> curriculum) {
        this.curriculum = curriculum;
    }

    public static class BannerBean extends CatesBean.BannerBean {
    }

    public static class HotCurriculumBean {
        private String id;
        private String title;
        private String details;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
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
        private String img;
        /**
         * user is a nested object, so reading its username needs a null check on getUser() first.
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

    /**
     * Has the same fields as HotCurriculumBean: id, title, details and img. Because it is a
     * separate type, a List of HotCurriculumBean cannot be assigned to the curriculum field.
     */
    public static class CurriculumBean extends IndexBean.HotCurriculumBean {
    }
}
