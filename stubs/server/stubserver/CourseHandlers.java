/*
 * Part of the stand-in for the app's server: one course's page for the signed-in user and what can
 * be done there (follow the lecturer, collect, like and write comments, learning records, shares).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CourseHandlers {

    private CourseHandlers() {
    }

    static void register(Map<String, StubServer.Route> m) {
        m.put("curr/curriculum_details", new StubServer.Route(CourseHandlers::details, false));
        m.put("index/follow", new StubServer.Route(CourseHandlers::follow, false));
        m.put("my/unfollow", new StubServer.Route(CourseHandlers::unfollow, false));
        m.put("index/collect_curriculum", new StubServer.Route(CourseHandlers::collect, false));
        m.put("my/CancelCollection", new StubServer.Route(CourseHandlers::cancelCollect, false));
        m.put("curr/comment_fabulous", new StubServer.Route(CourseHandlers::like, false));
        m.put("curr/insert_comment", new StubServer.Route(CourseHandlers::comment, false));
        m.put("index/start_learn", new StubServer.Route(CourseHandlers::startLearn, false));
        m.put("user/share_details", new StubServer.Route(CourseHandlers::shareDetails, false));
        m.put("user/user_share_details", new StubServer.Route(CourseHandlers::userShare, false));
        m.put("index/share_insert", new StubServer.Route(CourseHandlers::shareInsert, false));
    }

    /** CurriculumDetailsBean: the course, its lecturer, the viewer, buyers, comments, catalogue. */
    static Object details(Req r) {
        JSONObject c = r.course(r.need("id", "课程不存在"));
        String gid = c.getString("id");
        JSONObject me = r.meOrNull();
        String myId = me == null ? null : me.getString("id");
        JSONObject t = r.user(c.getString("uid"));
        String tid = c.getString("uid");
        boolean live = "2".equals(c.getString("state"));

        JSONArray sections = new JSONArray();
        String firstVideo = "";
        for (Object so : c.getJSONArray("sections")) {
            JSONObject s = (JSONObject) so;
            JSONArray chapters = new JSONArray();
            for (Object ch : s.getJSONArray("chapter")) {
                JSONObject chapter = (JSONObject) ch;
                String video = r.url(chapter.getString("video"));
                firstVideo = firstVideo.isEmpty() ? video : firstVideo;
                chapters.add(Req.o("id", chapter.getString("id"), "title", chapter.getString("title"),
                        "duration", chapter.getString("duration"), "video", video, "img", r.url(chapter.getString("img"))));
            }
            sections.add(Req.o("title", s.getString("title"), "chapter", chapters));
        }

        JSONObject list = r.card(c);
        list.put("uid", tid);
        list.put("content", c.getString("content"));
        list.put("video", firstVideo);
        list.put("channelId", c.getString("channelId") == null ? "" : c.getString("channelId"));
        if (live && "1".equals(c.getString("live_status"))) {
            list.put("audience_url", r.srv.fileUrl("live_" + c.getString("channelId") + ".m3u8"));
        }
        list.put("collect", r.collected(myId, gid) ? "1" : "2");
        list.put("comment_status", myId != null && r.find("comments", "gid", gid, "uid", myId) != null ? "1" : "0");

        JSONObject teacher = r.person(t);
        teacher.put("follow", r.follows(myId, tid) ? "1" : "0");
        teacher.put("t_content", t == null ? "" : t.getString("t_content"));

        List<JSONObject> paid = r.where("orders", "gid", gid, "status", "1");
        JSONArray buyers = new JSONArray();
        for (JSONObject o : Req.newestFirst(paid)) {
            if (buyers.size() < 6) {
                buyers.add(r.person(r.user(o.getString("uid"))));
            }
        }
        JSONArray others = new JSONArray();
        for (JSONObject o : r.coursesOf(tid)) {
            if (!gid.equals(o.getString("id"))) {
                others.add(Req.o("id", o.getString("id"), "title", o.getString("title"), "img", r.url(o.getString("img"))));
            }
        }
        return Req.ok(Req.o("list", list, "teacher", teacher, "user", r.person(me), "order", buyers,
                "order_number", "" + paid.size(), "buy", r.bought(myId, gid) ? "1" : "0", "curriculum", others,
                "comment", comments(r, gid, myId), "cate", sections));
    }

    /** The comments on a course, newest first, with the viewer's like flag ("1" liked, "2" not). */
    static List<JSONObject> comments(Req r, String gid, String myId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cm : Req.newestFirst(r.where("comments", "gid", gid))) {
            JSONObject u = r.user(cm.getString("uid"));
            JSONArray likes = cm.getJSONArray("likes");
            JSONObject o = r.person(u);
            o.put("id", cm.getString("id"));
            o.put("uid", cm.getString("uid"));
            o.put("content", cm.getString("content"));
            o.put("time", cm.getString("time"));
            o.put("fabulous", myId != null && likes.contains(myId) ? "1" : "2");
            o.put("fabulous_number", likes.size());
            out.add(o);
        }
        return out;
    }

    static Object follow(Req r) {
        String uid = r.uid();
        String tid = r.need("id", "用户不存在");
        if (r.user(tid) == null) {
            throw Req.refuse("404", "用户不存在");
        }
        if (tid.equals(uid)) {
            throw Req.refuse("400", "不能关注自己");
        }
        if (!r.follows(uid, tid)) {
            r.arr("follows").add(Req.o("uid", uid, "tid", tid, "time", Req.now()));
        }
        return Req.ok("关注成功", "");
    }

    static Object unfollow(Req r) {
        String uid = r.uid();
        String tid = r.need("id", "用户不存在");
        r.arr("follows").removeAll(r.where("follows", "uid", uid, "tid", tid));
        return Req.ok("已取消关注", "");
    }

    static Object collect(Req r) {
        String uid = r.uid();
        String gid = r.course(r.need("gid", "课程不存在")).getString("id");
        if (!r.collected(uid, gid)) {
            r.arr("collects").add(Req.o("uid", uid, "gid", gid, "time", Req.now()));
        }
        return Req.ok("收藏成功", "");
    }

    static Object cancelCollect(Req r) {
        String uid = r.uid();
        String gid = r.need("id", "课程不存在");
        r.arr("collects").removeAll(r.where("collects", "uid", uid, "gid", gid));
        return Req.ok("已取消收藏", "");
    }

    /** Likes a comment, or takes the like back. */
    static Object like(Req r) {
        String uid = r.uid();
        JSONObject cm = r.find("comments", "id", r.need("id", "评论不存在"));
        if (cm == null) {
            throw Req.refuse("404", "评论不存在");
        }
        JSONArray likes = cm.getJSONArray("likes");
        if (likes.remove(uid)) {
            return Req.ok("已取消点赞", "");
        }
        likes.add(uid);
        return Req.ok("点赞成功", "");
    }

    /** A review of a bought course, one per user. */
    static Object comment(Req r) {
        String uid = r.uid();
        String gid = r.course(r.need("id", "课程不存在")).getString("id");
        if (!r.bought(uid, gid)) {
            throw Req.refuse("400", "购买课程后才能评价");
        }
        if (r.find("comments", "gid", gid, "uid", uid) != null) {
            throw Req.refuse("400", "您已经评价过该课程");
        }
        String content = r.need("content", "评价内容不能为空");
        r.arr("comments").add(Req.o("id", r.nextId(), "gid", gid, "uid", uid, "content", content, "time", Req.now(), "likes", new JSONArray()));
        return Req.ok("评价成功", "");
    }

    /** A learning record: type "1" a lesson started, "2" the course page left. */
    static Object startLearn(Req r) {
        String uid = r.uid();
        String gid = r.course(r.need("gid", "课程不存在")).getString("id");
        if (!r.bought(uid, gid)) {
            throw Req.refuse("400", "请购买该课程观看");
        }
        r.arr("learns").add(Req.o("uid", uid, "gid", gid, "cid", r.p("cid"), "type", r.p("type"), "time", Req.now()));
        return Req.ok("", "");
    }

    static Object shareDetails(Req r) {
        JSONObject c = r.course(r.need("id", "课程不存在"));
        JSONObject me = r.meOrNull();
        JSONObject who = me != null ? me : r.user(c.getString("uid"));
        String qr = "qr_" + (me == null ? "0" : me.getString("id")) + "_" + c.getString("id") + ".png";
        return Req.ok(Req.o("list", r.card(c), "user", r.person(who), "ewmimg", r.srv.fileUrl(qr)));
    }

    static Object userShare(Req r) {
        JSONObject me = r.me();
        return Req.ok(Req.o("ewmimg", r.srv.fileUrl("qr_" + me.getString("id") + ".png"), "yqm", me.getString("yqm")));
    }

    /** Records a share: type "1" QQ, "2" WeChat, "3" Moments. */
    static Object shareInsert(Req r) {
        String uid = r.uid();
        String type = r.need("type", "分享类型错误");
        r.arr("shares").add(Req.o("uid", uid, "type", type, "time", Req.now()));
        return Req.ok("分享成功", "");
    }
}
