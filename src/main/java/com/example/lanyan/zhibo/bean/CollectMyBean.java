/*
 * Holds one of my works together with the records of who collected it. It carries the work's id,
 * title and image, a count, and a list of entries, each pairing a time with the collecting user's
 * name and avatar. The nested UserBean is the parent of the user types in FriendListBean,
 * IndexBean and IndexCourseBean, so a field added to it appears in all of them.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 收藏了我的作品的记录
 */
public class CollectMyBean {
    private String id;
    private String title;
    private String img;
    /**
     * Reads as 0 when never set, since it is a primitive int. It is held apart from the list, so
     * its value need not equal the size of collect.
     */
    private int collect_count;
    /**
     * Null until setCollect runs. A caller that iterates it has to check for null first.
     */
    private List<CollectBean> collect;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public List<CollectBean> getCollect() {
        return collect;
    }

    public void setCollect(List<CollectBean> collect) {
        this.collect = collect;
    }

    public static class CollectBean {
        private String time;
        private UserBean user;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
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
}
