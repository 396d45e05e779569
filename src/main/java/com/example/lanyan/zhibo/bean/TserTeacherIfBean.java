/*
 * Holds the lecturer info for the lecturer-mode home page: course and fan counts, a follow value,
 * and a ListBean with t_username, t_content and avatar.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 讲师模式首页的讲师信息
 */
public class TserTeacherIfBean {
    /**
     * Same keys that TeacherDetailsBean keeps at its top level; both store them as strings, so
     * parse before arithmetic.
     */
    private String curriculum_count;
    private String fans_number;
    private String follow;
    private ListBean list;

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

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A narrower profile than TeacherDetailsBean.ListBean, with no id, details, t_age or tag list.
     */
    public static class ListBean {
        private String t_username;
        private String t_content;
        private String avatar;

        public String getT_username() {
            return t_username;
        }

        public void setT_username(String t_username) {
            this.t_username = t_username;
        }

        public String getT_content() {
            return t_content;
        }

        public void setT_content(String t_content) {
            this.t_content = t_content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
