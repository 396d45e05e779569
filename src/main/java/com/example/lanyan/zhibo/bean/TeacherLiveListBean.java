/*
 * Describes one lecturer live listing: title, details and image strings plus a nested LiveBean
 * with scene, channelId and channelPasswd.
 */
package com.example.lanyan.zhibo.bean;

/**
 * 讲师直播列表
 */
public class TeacherLiveListBean {
    private String title;
    private String details;
    private String img;
    /**
     * Null until set; the channel fields can only be read after checking that live is present.
     */
    private LiveBean live;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public static class LiveBean {
        private String scene;
        private String channelId;
        /**
         * channelId and channelPasswd are separate strings; both are null until set and are
         * returned exactly as stored.
         */
        private String channelPasswd;

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelPasswd() {
            return channelPasswd;
        }

        public void setChannelPasswd(String channelPasswd) {
            this.channelPasswd = channelPasswd;
        }
    }
}
