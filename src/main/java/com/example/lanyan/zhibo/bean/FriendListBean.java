/*
 * One friend list entry: a uid, the friend's user details and a fusion token, each set and read
 * independently.
 */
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

    /**
     * Adds nothing to CollectMyBean's UserBean, so it exposes just username and avatar.
     */
    public static class UserBean extends CollectMyBean.CollectBean.UserBean {
    }

    public static class FusionBean {
        /**
         * The token is stored as given; this class neither creates nor validates it.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
