package com.example.lanyan.zhibo.bean;

/**
 * 课程分享详情
 */
public class ShareDetailsBean {
    private String ewmimg;
    private ListBean list;
    private UserBean user;

    public String getEwmimg() {
        return ewmimg;
    }

    public void setEwmimg(String ewmimg) {
        this.ewmimg = ewmimg;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class ListBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class UserBean {
        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
