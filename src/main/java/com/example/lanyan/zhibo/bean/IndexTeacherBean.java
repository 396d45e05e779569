/*
 * One teacher on the home page, with profile fields, counts, a follow flag and a list of the
 * teacher's courses, each course carrying only an image. The counts curriculum_number and
 * fans_number are Strings, so they are shown as given and must be parsed before use as numbers.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 首页讲师
 */
public class IndexTeacherBean {
    private String id;
    private String t_username;
    private String details;
    private String curriculum_number;
    private String fans_number;
    private String avatar;
    private String follow;
    /**
     * curriculum is null until set. Its size need not match curriculum_number, which is stored on
     * its own.
     */
    private List<CurriculumBean> curriculum;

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

    public String getCurriculum_number() {
        return curriculum_number;
    }

    public void setCurriculum_number(String curriculum_number) {
        this.curriculum_number = curriculum_number;
    }

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    /**
     * Holds only img. It is a separate type from the other CurriculumBean classes and carries no
     * id to link it to a course.
     */
    public static class CurriculumBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
