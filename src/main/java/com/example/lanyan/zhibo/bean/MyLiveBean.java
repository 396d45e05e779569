/*
 * Holds one live entry as just an id and an image reference, both strings that stay null until
 * set.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 讲师的直播
 */
public class MyLiveBean {
    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
