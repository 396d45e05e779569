/*
 * Represents one followed entry: an sid, course and fan counts, a user, and a list of curricula.
 * Its nested UserBean and CurriculumBean are empty subclasses of MyFansBean.UserBean and
 * IndexTeacherBean.CurriculumBean, so their fields come from those types.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 我的关注
 */
public class MyFollowBean {
    private String sid;
    /**
     * Named *_count here while MyFansBean uses *_number, so the two beans do not match field for
     * field.
     */
    private String curriculum_count;
    private String fans_count;
    private UserBean user;
    private List<CurriculumBean> curriculum;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCurriculum_count() {
        return curriculum_count;
    }

    public void setCurriculum_count(String curriculum_count) {
        this.curriculum_count = curriculum_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<CurriculumBean> getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(List<CurriculumBean> curriculum) {
        this.curriculum = curriculum;
    }

    public static class UserBean extends MyFansBean.UserBean {
    }

    public static class CurriculumBean extends IndexTeacherBean.CurriculumBean {
    }
}
