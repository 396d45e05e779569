/*
 * One hot search term, holding only a title String with a plain getter and setter.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 热门搜索词
 */
public class IndexSearchTitleBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
