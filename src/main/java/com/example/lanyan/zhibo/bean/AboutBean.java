/*
 * Plain holder of six string values with matching getter and setter pairs. Setters store whatever
 * they get without checks, and any field never set reads as null. Underscore names such as law_url
 * carry into the accessors, as in getLaw_url.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 关于我们
 */
public class AboutBean {
    private String title;
    private String content;
    private String edition;
    private String img;
    private String law_url;
    private String privacy_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLaw_url() {
        return law_url;
    }

    public void setLaw_url(String law_url) {
        this.law_url = law_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }
}
