/*
 * Holds one offline-download record as it is read from or written to the download table. Only
 * state can change after construction.
 */
package com.example.lanyan.zhibo.videocache.bean;

/**
 * 离线下载的一条记录：课程 id、视频地址、封面、总长度、已完成进度（0–100）、标题、状态。
 * state: 0 not started, 1 downloading, 2 paused, 3 finished.
 */
public class ThreadInfo {
    private int id;
    private String url;
    private String img;
    private long length;
    private int finished;
    private String title;
    private int state;

    public ThreadInfo(int id, String url, String img, long length, int finished, String title) {
        this.id = id;
        this.url = url;
        this.img = img;
        this.length = length;
        this.finished = finished;
        this.title = title;
        // State is derived from progress: 100 or more gives 3, 1–99 gives 2, and 0 or less gives
        // 0. A stored partial download therefore comes back as paused, and this constructor never
        // yields 1.
        this.state = finished >= 100 ? 3 : (finished > 0 ? 2 : 0);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public long getLength() {
        return length;
    }

    public int getFinished() {
        return finished;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
