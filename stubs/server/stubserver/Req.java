/*
 * Part of the stand-in for the app's server: one request (its form fields and files, the signed-in
 * user named by the "token" field) plus the helpers the handlers share to read the state model and
 * to build the reply shapes that the app's beans read. Display values are always strings.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Req {

    static final int PAGE_SIZE = 10;
    static final Random RANDOM = new Random();

    /** A refused request: answered with this code and message. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final StubServer srv;
    final JSONObject st;
    final Map<String, String> form;
    final List<Object[]> files;

    Req(StubServer srv, JSONObject st, Map<String, String> form, List<Object[]> files) {
        this.srv = srv;
        this.st = st;
        this.form = form;
        this.files = files;
    }

    // ---------------------------------------------------------------- envelope

    static JSONObject ok(Object data) {
        return ok("成功", data);
    }

    static JSONObject ok(String msg, Object data) {
        return fail("200", msg, data == null ? "" : data);
    }

    static JSONObject fail(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    static Refused refuse(String code, String msg) {
        return new Refused(code, msg);
    }

    /** A JSONObject from key/value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    // ---------------------------------------------------------------- request

    /** A form field, trimmed, "" when absent. */
    String p(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first non-empty of several field names. */
    String p(String... keys) {
        for (String k : keys) {
            if (!p(k).isEmpty()) {
                return p(k);
            }
        }
        return "";
    }

    String need(String key, String msg) {
        String v = p(key);
        if (v.isEmpty()) {
            throw refuse("400", msg);
        }
        return v;
    }

    /** The 1-based page asked for; 1 when absent. */
    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    <T> List<T> paged(List<T> all) {
        int from = (page() - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The signed-in user, or null. */
    JSONObject meOrNull() {
        String id = p("token");
        return id.isEmpty() ? null : find("users", "id", id);
    }

    /** The signed-in user; refuses with 401 when signed out. */
    JSONObject me() {
        JSONObject u = meOrNull();
        if (u == null) {
            throw refuse("401", "请先登录");
        }
        return u;
    }

    String uid() {
        return me().getString("id");
    }

    // ---------------------------------------------------------------- state

    JSONArray arr(String key) {
        JSONArray a = st.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            st.put(key, a);
        }
        return a;
    }

    List<JSONObject> all(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(key)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    /** The entries of a list whose fields equal the given values (pairs: field, value). */
    List<JSONObject> where(String key, String... fv) {
        List<JSONObject> out = new ArrayList<>();
        next:
        for (JSONObject o : all(key)) {
            for (int i = 0; i + 1 < fv.length; i += 2) {
                if (fv[i + 1] == null || !fv[i + 1].equals(o.getString(fv[i]))) {
                    continue next;
                }
            }
            out.add(o);
        }
        return out;
    }

    JSONObject find(String key, String... fv) {
        List<JSONObject> l = where(key, fv);
        return l.isEmpty() ? null : l.get(0);
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    JSONObject user(String id) {
        return find("users", "id", id);
    }

    JSONObject course(String id) {
        JSONObject c = find("courses", "id", id);
        if (c == null) {
            throw refuse("404", "课程不存在");
        }
        return c;
    }

    JSONObject settings() {
        return st.getJSONObject("settings");
    }

    String nextId() {
        int n = st.getIntValue("next_id");
        st.put("next_id", n + 1);
        return "" + n;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** An absolute URL for a stored image or file name; URLs pass through. */
    String url(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.startsWith("http://") || name.startsWith("https://") ? name : srv.fileUrl(name);
    }

    // ---------------------------------------------------------------- relations

    boolean follows(String uid, String tid) {
        return uid != null && find("follows", "uid", uid, "tid", tid) != null;
    }

    boolean collected(String uid, String gid) {
        return uid != null && find("collects", "uid", uid, "gid", gid) != null;
    }

    boolean bought(String uid, String gid) {
        return uid != null && find("orders", "uid", uid, "gid", gid, "status", "1") != null;
    }

    List<JSONObject> coursesOf(String tid) {
        return where("courses", "uid", tid);
    }

    int fans(String tid) {
        return where("follows", "tid", tid).size();
    }

    List<JSONObject> lecturers() {
        return where("users", "lv", "1");
    }

    List<JSONObject> lives() {
        List<JSONObject> out = new ArrayList<>();
        for (String status : new String[]{"1", "0", "END"}) {
            out.addAll(where("courses", "state", "2", "live_status", status));
        }
        return out;
    }

    int chapterCount(JSONObject c) {
        int n = 0;
        for (Object s : c.getJSONArray("sections") == null ? new JSONArray() : c.getJSONArray("sections")) {
            n += ((JSONObject) s).getJSONArray("chapter").size();
        }
        return n;
    }

    static int gold(JSONObject u) {
        return u.getIntValue("gold");
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.DOWN);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String yuan(BigDecimal b) {
        return b.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    // ---------------------------------------------------------------- shapes

    /** {username, avatar, ...}: the nested "user" object that many beans read. */
    JSONObject person(JSONObject u) {
        if (u == null) {
            return o("id", "", "username", "", "avatar", "", "details", "");
        }
        return o("id", u.getString("id"), "uid", u.getString("id"), "username", u.getString("username"),
                "avatar", url(u.getString("avatar")), "details", u.getString("details"),
                "t_username", u.getString("t_username") == null ? u.getString("username") : u.getString("t_username"));
    }

    /** The fields a course row reads, in every list that shows courses. */
    JSONObject card(JSONObject c) {
        JSONObject t = user(c.getString("uid"));
        boolean live = "2".equals(c.getString("state"));
        String price = c.getString("price");
        JSONObject o = o("id", c.getString("id"), "title", c.getString("title"), "details", c.getString("details"),
                "img", url(c.getString("img")), "price", price, "yprice", c.getString("yprice"),
                "stime", c.getString("stime"), "ftime", c.getString("ftime"), "time", c.getString("stime"),
                "state", c.getString("state"));
        int chapters = chapterCount(c);
        o.put("chapter", "" + chapters);
        o.put("chapter_number", "" + chapters);
        o.put("chapter_count", "" + chapters);
        o.put("price_type", "0.00".equals(price) ? "免费" : "付费");
        o.put("status_live", live ? ("END".equals(c.getString("live_status")) ? "END" : "1".equals(c.getString("live_status")) ? "LIVE" : "WAIT") : "");
        o.put("user", person(t));
        o.put("teacher", person(t));
        o.put("username", t == null ? "" : t.getString("username"));
        o.put("avatar", t == null ? "" : url(t.getString("avatar")));
        return o;
    }

    List<JSONObject> cards(List<JSONObject> courses) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : courses) {
            out.add(card(c));
        }
        return out;
    }

    List<JSONObject> banners() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : all("banners")) {
            out.add(o("img", url(b.getString("img")), "link", b.getString("link")));
        }
        return out;
    }

    /** What login, bind and the third-party sign-ins answer: LoginBean, WxLoginBean, ZfbSqBean. */
    JSONObject loginView(JSONObject u) {
        return o("id", u.getString("id"), "avatar", url(u.getString("avatar")), "token", u.getString("token"),
                "username", u.getString("username"), "reg_status", u.getString("reg_status"));
    }
}
