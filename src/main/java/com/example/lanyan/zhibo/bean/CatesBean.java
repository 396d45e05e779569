/*
 * Carries a banner list and a category list. Each banner has an image and a link string, and each
 * category entry has title, english, img and a nested list of CategoryBean items. Every list and
 * field stays null until set, so callers check before iterating.
 */
package com.example.lanyan.zhibo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程分类页：轮播图和分类
 */
public class CatesBean {
    private List<BannerBean> banner;
    private List<CateBean> cate;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    /**
     * BannerBean is not Serializable, unlike CategoryBean, so banners cannot go through Java
     * serialization as they are.
     */
    public static class BannerBean {
        private String img;
        private String link;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Only its nested CategoryBean items are Serializable, so a single category item can be passed
     * on its own, but the CateBean holding it cannot.
     */
    public static class CateBean {
        private String title;
        private String english;
        private String img;
        private List<CategoryBean> category;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * As a static nested class it holds no reference to an enclosing CateBean, so serializing
         * it writes only its four strings.
         */
        public static class CategoryBean implements Serializable {
            private String id;
            private String tp;
            private String title;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
