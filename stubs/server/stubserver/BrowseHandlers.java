/*
 * Part of the stand-in for the app's server: the browsing screens (home tabs, lecturers, course
 * categories, search, live tab, learning centre, about).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BrowseHandlers {

    private BrowseHandlers() {
    }

    static void register(Map<String, StubServer.Route> m) {
        m.put("index/index", new StubServer.Route(BrowseHandlers::index, false));
        m.put("index/index_teacher", new StubServer.Route(BrowseHandlers::teachers, true));
        m.put("index/index_course", new StubServer.Route(BrowseHandlers::indexCourse, false));
        m.put("index/index_search_title", new StubServer.Route(BrowseHandlers::searchTitles, true));
        m.put("index/index_search", new StubServer.Route(BrowseHandlers::search, true));
        m.put("index/LearningCenter", new StubServer.Route(BrowseHandlers::learningCenter, false));
        m.put("curr/cate", new StubServer.Route(BrowseHandlers::cate, false));
        m.put("curr/cate_list", new StubServer.Route(BrowseHandlers::cateList, false));
        m.put("live/index", new StubServer.Route(BrowseHandlers::liveIndex, false));
        m.put("index/about", new StubServer.Route(BrowseHandlers::about, false));
    }

    private static List<JSONObject> recorded(Req r) {
        return r.where("courses", "state", "1");
    }

    /** Home "recommended": banners, hot courses, up to three lives (live ones first) and a page of courses. */
    static Object index(Req r) {
        List<JSONObject> lives = r.lives();
        return Req.ok(Req.o("banner", r.banners(), "hot_curriculum", r.cards(r.where("courses", "state", "1", "hot", "1")),
                "live", r.cards(lives.subList(0, Math.min(3, lives.size()))), "curriculum", r.cards(r.paged(recorded(r)))));
    }

    /** A lecturer row: counts, whether the signed-in user follows, up to three course covers. */
    static JSONObject teacherRow(Req r, JSONObject t, String myId) {
        String id = t.getString("id");
        List<JSONObject> courses = r.coursesOf(id);
        JSONArray covers = new JSONArray();
        for (JSONObject c : courses.subList(0, Math.min(3, courses.size()))) {
            covers.add(Req.o("id", c.getString("id"), "img", r.url(c.getString("img"))));
        }
        JSONObject o = r.person(t);
        o.put("curriculum_number", "" + courses.size());
        o.put("curriculum_count", "" + courses.size());
        o.put("fans_number", "" + r.fans(id));
        o.put("fans_count", "" + r.fans(id));
        o.put("follow", r.follows(myId, id) ? "1" : "0");
        o.put("curriculum", covers);
        return o;
    }

    static Object teachers(Req r) {
        JSONObject me = r.meOrNull();
        String myId = me == null ? null : me.getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : r.paged(r.lecturers())) {
            out.add(teacherRow(r, t, myId));
        }
        return Req.ok(out);
    }

    static Object indexCourse(Req r) {
        return Req.ok(Req.o("banner", r.banners(), "fiery_curriculum", r.cards(r.where("courses", "fiery", "1")),
                "live", r.cards(r.lives())));
    }

    static Object searchTitles(Req r) {
        JSONArray titles = r.settings().getJSONObject("hot_titles").getJSONArray(r.p("type"));
        List<JSONObject> out = new ArrayList<>();
        for (Object t : titles == null ? new JSONArray() : titles) {
            out.add(Req.o("title", t));
        }
        return Req.ok(out);
    }

    /** Courses whose title, summary, lecturer or category contains the words; free ones priced "公开课". */
    static Object search(Req r) {
        String q = r.p("title").toLowerCase();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : r.all("courses")) {
            JSONObject t = r.user(c.getString("uid"));
            String text = (c.getString("title") + " " + c.getString("details") + " " + (t == null ? "" : t.getString("username"))
                    + " " + categoryTitle(r, c.getString("cate"))).toLowerCase();
            if (text.contains(q)) {
                JSONObject card = r.card(c);
                if ("0.00".equals(c.getString("price"))) {
                    card.put("price", "公开课");
                }
                hits.add(card);
            }
        }
        return Req.ok(r.paged(hits));
    }

    private static String categoryTitle(Req r, String subId) {
        for (JSONObject top : r.all("categories")) {
            for (Object s : top.getJSONArray("category")) {
                if (subId.equals(((JSONObject) s).getString("id"))) {
                    return top.getString("title") + " " + ((JSONObject) s).getString("title");
                }
            }
        }
        return "";
    }

    /** Learning centre: the free courses and the lives. */
    static Object learningCenter(Req r) {
        List<JSONObject> list = new ArrayList<>(r.where("courses", "state", "1", "price", "0.00"));
        list.addAll(r.lives());
        return Req.ok(Req.o("result", r.cards(r.paged(list))));
    }

    /** A sub-category as the app sends it back: {id, tp (its parent), title, type}. */
    private static JSONObject sub(JSONObject top, Object s) {
        JSONObject o = (JSONObject) s;
        return Req.o("id", o.getString("id"), "tp", top.getString("id"), "title", o.getString("title"), "type", o.getString("type"));
    }

    static Object cate(Req r) {
        List<JSONObject> cates = new ArrayList<>();
        for (JSONObject top : r.all("categories")) {
            JSONArray subs = new JSONArray();
            for (Object s : top.getJSONArray("category")) {
                subs.add(sub(top, s));
            }
            cates.add(Req.o("id", top.getString("id"), "title", top.getString("title"), "english", top.getString("english"),
                    "img", r.url(top.getString("img")), "category", subs));
        }
        return Req.ok(Req.o("banner", r.banners(), "cate", cates));
    }

    /** The sibling sub-categories of tp (its parent is stp) and a page of tp's courses. */
    static Object cateList(Req r) {
        String tp = r.need("tp", "分类不存在");
        for (JSONObject top : r.all("categories")) {
            JSONArray subs = new JSONArray();
            boolean found = false;
            for (Object s : top.getJSONArray("category")) {
                subs.add(sub(top, s));
                found |= tp.equals(((JSONObject) s).getString("id"));
            }
            if (found) {
                return Req.ok(Req.o("cate", subs, "list", r.cards(r.paged(r.where("courses", "cate", tp)))));
            }
        }
        throw Req.refuse("404", "分类不存在");
    }

    static Object liveIndex(Req r) {
        List<JSONObject> hot = r.where("courses", "hot", "1");
        return Req.ok(Req.o("banner", r.banners(), "hot_curriculum", r.cards(hot), "live", r.cards(r.paged(r.lives()))));
    }

    static Object about(Req r) {
        JSONObject a = r.settings().getJSONObject("about");
        return Req.ok(Req.o("title", a.getString("title"), "content", a.getString("content"), "edition", a.getString("edition"),
                "img", r.url(a.getString("img")), "law_url", r.srv.fileUrl("law.html"), "privacy_url", r.srv.fileUrl("privacy.html")));
    }
}
