/*
 * One course in the search results, with id, title, stime, chapter, price, yprice and img as
 * Strings. Its fields match IndexCourseBean.FieryCurriculumBean one for one, but the two types are
 * separate, so code written for one does not accept the other.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 搜索结果课程
 */
public class IndexSearchBean {
    private String id;
    private String title;
    private String stime;
    private String chapter;
    /**
     * Prices are text, so comparing two of them needs a parse first. Comparing the Strings orders
     * them by characters, not by value.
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
