package com.example.lanyan.zhibo.bean;

/**
 * 好友列表
 */
public class FriendListBean {
    private String uid;
    private UserBean user;
    private FusionBean fusion;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public FusionBean getFusion() {
        return fusion;
    }

    public void setFusion(FusionBean fusion) {
        this.fusion = fusion;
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

    public static class FusionBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
