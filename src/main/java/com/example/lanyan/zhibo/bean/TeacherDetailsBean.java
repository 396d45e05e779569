/*
 * Models a lecturer detail response. The top level carries a ListBean with the profile, string
 * counts for courses and fans, a follow value, and two lists: curricula using the CurriculumBean
 * declared here, and live items whose type simply extends CoursesPurchasedBean.LiveBean. The
 * profile nests a list of CateTitleBean tags, each a title paired with a color string. Every
 * accessor stores or returns its value unchanged, so any parsing, defaulting or null handling is
 * left to the code that reads this bean.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 讲师详情
 */
public class TeacherDetailsBean {
    /**
     * Named list but holds a single ListBean profile object; it is null until set.
     */
    private ListBean list;
    /**
     * Both counts are strings; parse them before arithmetic and treat null as missing.
     */
    private String curriculum_count;
    private String fans_number;
    /**
     * follow is a String, so any test of its value must use equals; a missing value reads as null,
     * not false.
     */
    private String follow;
    /**
     * This CurriculumBean is the class declared below, not the IndexTeacherBean.CurriculumBean
     * used by MyFollowBean, so the two lists do not share an element type.
     */
    private List<CurriculumBean> curriculum;
    private List<LiveBean> live;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getCurriculum_count() {
        return curriculum_count;
    }

    public void setCurriculum_count(String curriculum_count) {
        this.curriculum_count = curriculum_count;
    }

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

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

    public static class ListBean {
        private String id;
        private String t_username;
        private String details;
        private String t_age;
        private String avatar;
        private String t_content;
        /**
         * Tag list of the profile; null until set, and nothing here checks the format of each
         * tag's color.
         */
        private List<CateTitleBean> cate_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getT_username() {
            return t_username;
        }

        public void setT_username(String t_username) {
            this.t_username = t_username;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getT_age() {
            return t_age;
        }

        public void setT_age(String t_age) {
            this.t_age = t_age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getT_content() {
            return t_content;
        }

        public void setT_content(String t_content) {
            this.t_content = t_content;
        }

        public List<CateTitleBean> getCate_title() {
            return cate_title;
        }

        public void setCate_title(List<CateTitleBean> cate_title) {
            this.cate_title = cate_title;
        }

        public static class CateTitleBean {
            private String title;
            /**
             * Raw string as received; no format is enforced, so code turning it into a display
             * color must cope with null or malformed values.
             */
            private String color;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }

    public static class CurriculumBean {
        private String id;
        private String title;
        private String price;
        private String time;
        /**
         * chapter_number and price are strings like the other fields here; each must be parsed
         * before any count or sum.
         */
        private String chapter_number;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getChapter_number() {
            return chapter_number;
        }

        public void setChapter_number(String chapter_number) {
            this.chapter_number = chapter_number;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Empty subclass: every field and accessor comes from CoursesPurchasedBean.LiveBean.
     */
    public static class LiveBean extends CoursesPurchasedBean.LiveBean {
    }
}
