/*
 * Wraps the learning-center response as a result list of ResultBean entries, each carrying an id,
 * title, time and image reference as plain strings.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 学习中心
 */
public class LearningCenterBean {
    /**
     * Null until setResult runs, so callers must check before iterating; the getter hands back the
     * stored list itself, so changes made through it affect this bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        private String time;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
