/*
 * Part of the stand-in for the app's server: follows, fans, friends and remarks, the notices about the user's works, lecturer pages, works, lives and playbacks, learning records and
 * collected courses.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PeopleHandlers {

    private PeopleHandlers() {
    }

    static void register(Map<String, StubServer.Route> m) {
        m.put("my/my_follow", new StubServer.Route(PeopleHandlers::myFollow, true));
        m.put("my/recommended_lecturer", new StubServer.Route(PeopleHandlers::recommended, true));
        m.put("my/Aconcern", new StubServer.Route(PeopleHandlers::followMany, false));
        m.put("user/my_fans", new StubServer.Route(PeopleHandlers::fans, true));
        m.put("my/friend_list", new StubServer.Route(PeopleHandlers::friends, true));
        m.put("my/find_friend_matching", new StubServer.Route(PeopleHandlers::findFriends, true));
        m.put("my/remark_name", new StubServer.Route(PeopleHandlers::remark, false));
        m.put("user/collect_my", new StubServer.Route(PeopleHandlers::collectMy, true));
        m.put("user/read_save", new StubServer.Route(PeopleHandlers::readSave, false));
        m.put("my/comment_my", new StubServer.Route(PeopleHandlers::commentMy, true));
        m.put("user/teacher_details", new StubServer.Route(PeopleHandlers::teacherDetails, false));
        m.put("my/my_works", new StubServer.Route(PeopleHandlers::works, true));
        m.put("my/my_live", new StubServer.Route(r -> Req.ok(r.cards(r.where("courses", "uid", r.uid(), "state", "2"))), true));
        m.put("my/teacher_live_list", new StubServer.Route(PeopleHandlers::teacherLives, true));
        m.put("my/my_center_live", new StubServer.Route(PeopleHandlers::playbackCourses, true));
        m.put("my/ViewPlaybackList", new StubServer.Route(PeopleHandlers::playbacks, true));
        m.put("record/learn_record", new StubServer.Route(PeopleHandlers::learnRecord, true));
        m.put("my/my_collect", new StubServer.Route(PeopleHandlers::myCollect, true));
    }

    static Object myFollow(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : r.paged(Req.newestFirst(r.where("follows", "uid", uid)))) {
            JSONObject t = r.user(f.getString("tid"));
            if (t != null) {
                JSONObject row = BrowseHandlers.teacherRow(r, t, uid);
                out.add(Req.o("sid", t.getString("id"), "curriculum_count", row.get("curriculum_count"),
                        "fans_count", row.get("fans_count"), "user", r.person(t), "curriculum", row.get("curriculum")));
            }
        }
        return Req.ok(out);
    }

    /** The lecturers, those the user does not follow first (the app shows the first two). */
    static Object recommended(Req r) {
        JSONObject me = r.meOrNull();
        String uid = me == null ? "" : me.getString("id");
        List<JSONObject> first = new ArrayList<>(), then = new ArrayList<>();
        for (JSONObject t : r.lecturers()) {
            if (!t.getString("id").equals(uid)) {
                (r.follows(uid, t.getString("id")) ? then : first).add(r.person(t));
            }
        }
        first.addAll(then);
        return Req.ok(first);
    }

    /** Follows every lecturer of a comma-joined id list. */
    static Object followMany(Req r) {
        String uid = r.uid();
        String ids = r.need("id", "请选择关注讲师");
        for (String id : ids.split(",")) {
            JSONObject t = r.find("users", "id", id.trim(), "lv", "1");
            if (t != null && !id.trim().equals(uid) && !r.follows(uid, id.trim())) {
                r.arr("follows").add(Req.o("uid", uid, "tid", id.trim(), "time", Req.now()));
            }
        }
        return Req.ok("关注成功", "");
    }

    /** The lecturer's recorded courses; the works list shows state as the lesson count ("{time}  {state}课时"). */
    static Object works(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.paged(r.where("courses", "uid", r.uid(), "state", "1"))) {
            JSONObject o = r.card(c);
            o.put("state", "" + r.chapterCount(c));
            out.add(o);
        }
        return Req.ok(out);
    }

    static Object fans(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : r.paged(Req.newestFirst(r.where("follows", "tid", r.uid())))) {
            String fid = f.getString("uid");
            out.add(Req.o("uid", fid, "curriculum_number", "" + r.coursesOf(fid).size(), "fans_number", "" + r.fans(fid),
                    "time", f.getString("time"), "user", r.person(r.user(fid))));
        }
        return Req.ok(out);
    }

    /** The user's friends: who invited them and whom they invited. */
    private static List<JSONObject> friendUsers(Req r, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject parent = r.user(me.getString("parent"));
        if (parent != null) {
            out.add(parent);
        }
        out.addAll(r.where("users", "parent", me.getString("id")));
        return out;
    }

    private static String remarkOf(JSONObject me, String id) {
        JSONObject remarks = me.getJSONObject("remarks");
        return remarks == null || remarks.getString(id) == null ? "" : remarks.getString(id);
    }

    /** Friends, shown by their remark name when one is set; fusion carries the user's own chat token. */
    static Object friends(Req r) {
        JSONObject me = r.me();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : friendUsers(r, me)) {
            String remark = remarkOf(me, u.getString("id"));
            JSONObject person = r.person(u);
            if (!remark.isEmpty()) {
                person.put("username", remark);
            }
            out.add(Req.o("uid", u.getString("id"), "name", remark, "user", person, "fusion", Req.o("token", me.getString("token"))));
        }
        return Req.ok(out);
    }

    /** Other users who are neither friends nor followed yet (following one takes it off). */
    static Object findFriends(Req r) {
        JSONObject me = r.me();
        List<JSONObject> known = friendUsers(r, me);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : r.all("users")) {
            if (u != me && !known.contains(u) && !r.follows(me.getString("id"), u.getString("id"))) {
                JSONObject o = r.person(u);
                String remark = remarkOf(me, u.getString("id"));
                o.put("name", remark.isEmpty() ? u.getString("details") : remark);
                out.add(o);
            }
        }
        return Req.ok(r.paged(out));
    }

    static Object remark(Req r) {
        JSONObject me = r.me();
        String sid = r.need("sid", "好友不存在");
        if (r.user(sid) == null) {
            throw Req.refuse("404", "好友不存在");
        }
        String name = r.need("name", "备注名不能为空");
        JSONObject remarks = me.getJSONObject("remarks");
        if (remarks == null) {
            remarks = new JSONObject();
            me.put("remarks", remarks);
        }
        remarks.put(sid, name);
        return Req.ok("修改备注成功", "");
    }

    /** The user's courses that others collected: who and when (collect_count is an int). */
    static Object collectMy(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.coursesOf(uid)) {
            JSONArray who = new JSONArray();
            for (JSONObject k : Req.newestFirst(r.where("collects", "gid", c.getString("id")))) {
                if (!uid.equals(k.getString("uid"))) {
                    who.add(Req.o("time", k.getString("time"), "user", r.person(r.user(k.getString("uid")))));
                }
            }
            if (!who.isEmpty()) {
                out.add(Req.o("id", c.getString("id"), "title", c.getString("title"), "img", r.url(c.getString("img")),
                        "collect_count", who.size(), "collect", who));
            }
        }
        return Req.ok(out);
    }

    /** Marks the purchase (type "1") or collect (type "2") notices as read. */
    static Object readSave(Req r) {
        JSONObject me = r.me();
        String type = r.p("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw Req.refuse("400", "类型错误");
        }
        me.put("read_" + type, Req.now());
        return Req.ok("", "");
    }

    /** Comments by others on the user's courses. */
    static Object commentMy(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cm : Req.newestFirst(r.all("comments"))) {
            JSONObject c = r.find("courses", "id", cm.getString("gid"));
            if (c != null && uid.equals(c.getString("uid")) && !uid.equals(cm.getString("uid"))) {
                JSONObject o = r.person(r.user(cm.getString("uid")));
                o.put("time", cm.getString("time"));
                o.put("title", c.getString("title"));
                o.put("content", cm.getString("content"));
                o.put("img", r.url(c.getString("img")));
                out.add(o);
            }
        }
        return Req.ok(r.paged(out));
    }

    static Object teacherDetails(Req r) {
        JSONObject t = r.user(r.need("id", "讲师不存在"));
        if (t == null) {
            throw Req.refuse("404", "讲师不存在");
        }
        String tid = t.getString("id");
        JSONObject me = r.meOrNull();
        JSONObject list = r.person(t);
        list.put("t_age", t.getString("t_age") == null ? "" : t.getString("t_age"));
        list.put("t_content", t.getString("t_content") == null ? "" : t.getString("t_content"));
        list.put("cate_title", t.getJSONArray("cate_title") == null ? new JSONArray() : t.getJSONArray("cate_title"));
        List<JSONObject> courses = r.coursesOf(tid);
        return Req.ok(Req.o("list", list, "curriculum_count", "" + courses.size(), "fans_number", "" + r.fans(tid),
                "follow", r.follows(me == null ? null : me.getString("id"), tid) ? "1" : "0",
                "curriculum", r.cards(r.where("courses", "uid", tid, "state", "1")),
                "live", r.cards(r.where("courses", "uid", tid, "state", "2"))));
    }

    /** The lecturer's lives still to come or on now; live is absent for one without a channel. */
    static Object teacherLives(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.where("courses", "uid", r.uid(), "state", "2")) {
            if (!"END".equals(c.getString("live_status"))) {
                JSONObject o = r.card(c);
                if (c.getString("channelId") != null) {
                    o.put("live", Req.o("scene", c.getString("scene"), "channelId", c.getString("channelId"),
                            "channelPasswd", c.getString("channelPasswd")));
                }
                out.add(o);
            }
        }
        return Req.ok(out);
    }

    /** Lives with playbacks that the user bought or gives. */
    static Object playbackCourses(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.where("courses", "state", "2")) {
            JSONArray pb = c.getJSONArray("playbacks");
            if (pb != null && !pb.isEmpty() && (uid.equals(c.getString("uid")) || r.bought(uid, c.getString("id")))) {
                JSONObject o = r.card(c);
                o.put("channelId", c.getString("channelId"));
                out.add(o);
            }
        }
        return Req.ok(out);
    }

    static Object playbacks(Req r) {
        r.uid();
        List<JSONObject> out = new ArrayList<>();
        JSONObject c = r.find("courses", "channelId", r.p("channelId"));
        if (c != null && c.getJSONArray("playbacks") != null) {
            for (Object p : c.getJSONArray("playbacks")) {
                JSONObject o = (JSONObject) ((JSONObject) p).clone();
                o.put("url", r.url(o.getString("url")));
                out.add(o);
            }
        }
        return Req.ok(out);
    }

    /**
     * One row per course the user learned in, latest first: state is an int (1 recorded, 2 live),
     * time_title "已完成" once every lesson was started (or the live ended), else "上课中".
     */
    static Object learnRecord(Req r) {
        String uid = r.uid();
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject l : Req.newestFirst(r.where("learns", "uid", uid))) {
            String gid = l.getString("gid");
            JSONObject c = r.find("courses", "id", gid);
            if (c == null || rows.containsKey(gid)) {
                continue;
            }
            boolean live = "2".equals(c.getString("state"));
            boolean done = live ? "END".equals(c.getString("live_status")) : startedAll(r, uid, c);
            JSONObject list = Req.o("id", gid, "title", c.getString("title"), "img", r.url(c.getString("img")),
                    "time_title", done ? "已完成" : "上课中", "state", live ? 2 : 1, "state_title", live ? "直播课" : "录播课");
            rows.put(gid, Req.o("time", l.getString("time"), "list", list));
        }
        return Req.ok(new ArrayList<>(rows.values()));
    }

    private static boolean startedAll(Req r, String uid, JSONObject c) {
        for (Object s : c.getJSONArray("sections")) {
            for (Object ch : ((JSONObject) s).getJSONArray("chapter")) {
                if (r.find("learns", "uid", uid, "cid", ((JSONObject) ch).getString("id"), "type", "1") == null) {
                    return false;
                }
            }
        }
        return true;
    }

    static Object myCollect(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : r.paged(Req.newestFirst(r.where("collects", "uid", r.uid())))) {
            JSONObject c = r.find("courses", "id", k.getString("gid"));
            if (c != null) {
                JSONObject o = r.card(c);
                o.put("time", k.getString("time"));
                out.add(o);
            }
        }
        return Req.ok(out);
    }
}
