/*
 * One item of a replay catalogue with a url, a file name and a start time, each stored as a
 * String. startTime is not parsed, so ordering by it compares text.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 回放目录
 */
public class HuiFangMuLuBean {
    private String url;
    private String fileName;
    private String startTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
