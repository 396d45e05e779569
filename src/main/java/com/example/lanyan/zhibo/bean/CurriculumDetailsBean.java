/*
 * Gathers everything a course detail screen reads from one response: the course record, its
 * teacher, the current user, purchase fields, order avatars, comments, related courses and a
 * chapter catalogue grouped by category. Each part is a nested type with only getters and setters,
 * so the object is filled and read field by field. The nested UserBean and CurriculumBean are
 * declared here and are distinct from the same-named types in other beans, so imports must name
 * the right outer class.
 */
package com.example.lanyan.zhibo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CurriculumDetailsBean {
    /**
     * Despite its name, list holds a single ListBean rather than a collection; it is the course
     * record itself.
     */
    private ListBean list;
    private TeacherBean teacher;
    private UserBean user;
    /**
     * buy is kept as a String, so any test of whether the course was bought compares text rather
     * than a boolean. order_number is likewise text.
     */
    private String buy;
    private String order_number;
    /**
     * OrderBean carries only an avatar, so no other detail of an order is available from this
     * object.
     */
    private List<OrderBean> order;
    private List<CommentBean> comment;
    private List<CurriculumBean> curriculum;
    /**
     * cate is a two-level structure. Each CateBean has a title and its own ChapterBean list, and
     * either of these may be null.
     */
    private List<CateBean> cate;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<CurriculumBean> getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(List<CurriculumBean> curriculum) {
        this.curriculum = curriculum;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    /**
     * Only this nested type implements Serializable. All its fields are Strings, so it can be
     * serialized on its own, while the outer bean and its other nested types cannot.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        /**
         * price and yprice are two separate price Strings, and no relation between them is
         * enforced here.
         */
        private String price;
        private String yprice;
        private String stime;
        private String img;
        private String video;
        private String content;
        /**
         * state, collect and comment_status are kept as Strings. Their allowed values are set by
         * whatever fills this object.
         */
        private String state;
        private String collect;
        private String comment_status;
        /**
         * audience_url, channelId and uid are stored exactly as given. Nothing here checks that
         * they are present or consistent with each other.
         */
        private String audience_url;
        private String channelId;
        private String uid;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYprice() {
            return yprice;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
        }

        public String getAudience_url() {
            return audience_url;
        }

        public void setAudience_url(String audience_url) {
            this.audience_url = audience_url;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Teacher profile. Its name and content fields carry a t_ prefix, unlike UserBean, and the two
     * types share no parent, so they are not interchangeable.
     */
    public static class TeacherBean {
        private String id;
        private String t_username;
        private String details;
        private String avatar;
        private String t_content;
        /**
         * follow is a String flag, not a boolean, so it has to be compared as text.
         */
        private String follow;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getT_username() {
            return t_username;
        }

        public void setT_username(String t_username) {
            this.t_username = t_username;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getT_content() {
            return t_content;
        }

        public void setT_content(String t_content) {
            this.t_content = t_content;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }

    /**
     * Distinct from CollectMyBean's UserBean: this one adds an id and does not inherit from it.
     */
    public static class UserBean {
        private String id;
        private String username;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

    public static class OrderBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class CommentBean {
        private String id;
        private String username;
        private String avatar;
        private String time;
        private String content;
        /**
         * fabulous is a String, while fabulous_number is an int that defaults to 0. Neither is
         * derived from the other, so the two can disagree.
         */
        private String fabulous;
        private int fabulous_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFabulous() {
            return fabulous;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }

        public int getFabulous_number() {
            return fabulous_number;
        }

        public void setFabulous_number(int fabulous_number) {
            this.fabulous_number = fabulous_number;
        }
    }

    /**
     * Related course entry holding only an id and an image. It is unrelated to
     * CoursesPurchasedBean.CurriculumBean and IndexBean.CurriculumBean despite the shared name.
     */
    public static class CurriculumBean {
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

    public static class CateBean {
        private String title;
        /**
         * Null until setChapter runs, so walking the catalogue needs a null check at this level as
         * well as at cate.
         */
        private List<ChapterBean> chapter;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        /**
         * One chapter in a category. duration is a String, so a caller adding up lengths must
         * parse each value first.
         */
        public static class ChapterBean {
            private String id;
            private String title;
            private String duration;
            /**
             * Each chapter carries its own video and img, separate from the course-level video and
             * img in ListBean.
             */
            private String video;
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

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
