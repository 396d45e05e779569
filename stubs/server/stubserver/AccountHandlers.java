/*
 * Part of the stand-in for the app's server: sign-in (SMS code, WeChat, QQ, Alipay), binding and
 * unbinding outside accounts, the user's profile, uploads, feedback, the lecturer application and
 * the chat-user look-up.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountHandlers {

    private AccountHandlers() {
    }

    /** The outside-account fields of a user, by the unbind type the app sends. */
    private static final String[][] OUTSIDE = {{"1", "openid", "微信"}, {"2", "alipay", "支付宝"}, {"3", "qq_openid", "QQ"}};

    static void register(Map<String, StubServer.Route> m) {
        m.put("login/reg_message", new StubServer.Route(AccountHandlers::regMessage, false));
        m.put("login/login", new StubServer.Route(AccountHandlers::login, false));
        m.put("login/wx_login", new StubServer.Route(r -> outside(r, "openid", "wx_" + r.need("code", "微信授权失败"), "微信用户", ""), false));
        m.put("login/qq_login", new StubServer.Route(r -> outside(r, "qq_openid", r.need("openid", "QQ授权失败"), r.p("nickname"), r.p("figureurl_qq")), false));
        m.put("AliPayUser/infoStr", new StubServer.Route(AccountHandlers::alipayInfo, false));
        m.put("AliPayUser/userInfo", new StubServer.Route(r -> outside(r, "alipay", "zfb_" + r.need("app_auth_token", "支付宝授权失败"), "支付宝用户", ""), false));
        m.put("login/bind_phone", new StubServer.Route(AccountHandlers::bindPhone, false));
        m.put("user/Unbound", new StubServer.Route(AccountHandlers::unbound, false));
        m.put("user/AccountManagement", new StubServer.Route(AccountHandlers::accounts, true));
        m.put("user/user_info", new StubServer.Route(AccountHandlers::userInfo, false));
        m.put("user/perfect_information", new StubServer.Route(AccountHandlers::perfect, false));
        m.put("upload/upload", new StubServer.Route(AccountHandlers::upload, false));
        m.put("user/feedback", new StubServer.Route(AccountHandlers::feedback, false));
        m.put("user/apply_teacher", new StubServer.Route(AccountHandlers::applyTeacher, false));
        m.put("user/user_teacher_if", new StubServer.Route(AccountHandlers::teacherIf, false));
        m.put("fusion/AccessToCloudUserInformation", new StubServer.Route(AccountHandlers::chatUser, false));
    }

    /** Issues a six-digit code for the phone; the app takes it from data. */
    static Object regMessage(Req r) {
        String tel = r.need("tel", "手机号码不能为空");
        if (!tel.matches("1\\d{10}")) {
            throw Req.refuse("400", "手机号码格式不正确");
        }
        String code = String.format("%06d", Req.RANDOM.nextInt(1000000));
        r.st.getJSONObject("sms").put(tel, code);
        return Req.ok("验证码已发送", code);
    }

    /** Checks and uses up the code issued for the phone. */
    private static void checkCode(Req r, String tel) {
        String verify = r.need("verify", "验证码不能为空");
        JSONObject sms = r.st.getJSONObject("sms");
        if (!verify.equals(sms.getString(tel))) {
            throw Req.refuse("400", "验证码错误");
        }
        sms.remove(tel);
    }

    static Object login(Req r) {
        String tel = r.need("tel", "手机号码不能为空");
        checkCode(r, tel);
        JSONObject u = r.find("users", "tel", tel);
        if (u == null) {
            u = newUser(r, "用户" + tel.substring(tel.length() - 4), "");
            u.put("tel", tel);
        }
        return Req.ok("登录成功", r.loginView(u));
    }

    /** A new user (reg_status "0"), invited by the owner of the sent invite code if any. */
    private static JSONObject newUser(Req r, String name, String avatar) {
        String id = r.nextId();
        JSONObject inviter = r.p("yqm").isEmpty() ? null : r.find("users", "yqm", r.p("yqm"));
        JSONObject u = Req.o("id", id, "tel", "", "username", name.isEmpty() ? "用户" + id : name,
                "avatar", avatar.isEmpty() ? "avatar_default.png" : avatar, "sex", "", "birthday", "", "details", "",
                "yqm", "ZB" + id, "lv", "0", "token", "rytoken_" + id, "gold", "0", "balance", "0.00",
                "openid", "", "qq_openid", "", "alipay", "", "parent", inviter == null ? "" : inviter.getString("id"),
                "reg_status", "0", "t_status", "0");
        r.arr("users").add(u);
        return u;
    }

    /**
     * WeChat, QQ and Alipay: binds the outside account to the user named by "userid" when it is
     * sent, otherwise signs in its user, creating one the first time.
     */
    static Object outside(Req r, String field, String outsideId, String name, String avatar) {
        JSONObject owner = r.find("users", field, outsideId);
        String userid = r.p("userid");
        if (!userid.isEmpty()) {
            JSONObject u = r.user(userid);
            if (u == null) {
                throw Req.refuse("404", "用户不存在");
            }
            if (owner != null && owner != u) {
                throw Req.refuse("400", "该账号已绑定其他用户");
            }
            u.put(field, outsideId);
            return Req.ok("绑定成功", r.loginView(u));
        }
        if (owner == null) {
            owner = newUser(r, name, avatar);
            owner.put(field, outsideId);
        }
        return Req.ok("登录成功", r.loginView(owner));
    }

    /** The bare authorisation string that the Alipay SDK's authV2 takes (not the JSON envelope). */
    static Object alipayInfo(Req r) {
        // The sign parameter is the fixed text "stub" and target_id is a nanosecond clock reading,
        // whereas the authorisation string that Alipay's authV2 expects is signed over its
        // parameters with the merchant's RSA2 key, as its sign_type says.
        return "apiname=com.alipay.account.auth&app_id=" + r.settings().getString("alipay_appid")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + System.nanoTime() + "&sign=stub";
    }

    static Object bindPhone(Req r) {
        JSONObject me = r.me();
        String tel = r.need("tel", "手机号码不能为空");
        checkCode(r, tel);
        JSONObject owner = r.find("users", "tel", tel);
        if (owner != null && owner != me) {
            throw Req.refuse("400", "该手机号已被其他账号绑定");
        }
        me.put("tel", tel);
        return Req.ok("绑定成功", r.loginView(me));
    }

    static Object unbound(Req r) {
        JSONObject me = r.me();
        String type = r.need("type", "请选择解绑的账号");
        for (String[] o : OUTSIDE) {
            if (o[0].equals(type)) {
                if (me.getString(o[1]) == null || me.getString(o[1]).isEmpty()) {
                    throw Req.refuse("400", o[2] + "账号未绑定");
                }
                me.put(o[1], "");
                return Req.ok(o[2] + "解绑成功", "");
            }
        }
        throw Req.refuse("400", "账号类型错误");
    }

    /** [WeChat, Alipay], each {id, type, bind}; id and type are what user/Unbound takes. */
    static Object accounts(Req r) {
        JSONObject me = r.me();
        JSONArray list = new JSONArray();
        for (String[] o : new String[][]{OUTSIDE[0], OUTSIDE[1]}) {
            String v = me.getString(o[1]);
            list.add(Req.o("id", o[0], "type", o[0], "name", o[2], "bind", v == null || v.isEmpty() ? "0" : "1"));
        }
        return Req.ok(list);
    }

    static Object userInfo(Req r) {
        JSONObject me = r.me();
        JSONObject o = Req.o("id", me.getString("id"), "uid", me.getString("id"), "tel", me.getString("tel"),
                "username", me.getString("username"), "avatar", r.url(me.getString("avatar")), "sex", me.getString("sex"),
                "birthday", me.getString("birthday"), "details", me.getString("details"), "yqm", me.getString("yqm"),
                "lv", me.getString("lv"), "token", me.getString("token"), "gold", me.getString("gold"),
                "balance", me.getString("balance"), "reg_status", me.getString("reg_status"));
        for (String[] account : OUTSIDE) {
            String v = me.getString(account[1]);
            o.put(account[1], v == null || v.isEmpty() ? "0" : v);
        }
        for (String k : new String[]{"t_username", "t_sex", "t_age", "t_tel"}) {
            o.put(k, me.getString(k) == null ? "" : me.getString(k));
        }
        o.put("t_status", me.getString("t_status") == null ? "0" : me.getString("t_status"));
        o.put("t_sfz_img", r.url(me.getString("t_sfz_img")));
        o.put("t_zizhi_img", r.url(me.getString("t_zizhi_img")));
        return Req.ok(o);
    }

    static Object perfect(Req r) {
        JSONObject me = r.me();
        me.put("username", r.need("username", "姓名不能为空"));
        for (String k : new String[]{"sex", "birthday", "details"}) {
            if (r.form.containsKey(k)) {
                me.put(k, r.p(k));
            }
        }
        if (!r.p("avatar").isEmpty()) {
            me.put("avatar", r.p("avatar"));
        }
        me.put("reg_status", "1");
        return Req.ok("保存成功", r.loginView(me));
    }

    /** Keeps each file and answers their URLs, comma-joined ("" when none was sent, as feedback without pictures). */
    static Object upload(Req r) {
        List<String> urls = new ArrayList<>();
        for (Object[] f : r.files) {
            urls.add(r.srv.keepUpload((String) f[0], (byte[]) f[1], r.nextId()));
        }
        return Req.ok("上传成功", String.join(",", urls));
    }

    static Object feedback(Req r) {
        String uid = r.uid();
        String content = r.need("content", "反馈内容不能为空");
        r.arr("feedback").add(Req.o("uid", uid, "content", content, "img", r.p("img"), "tel", r.p("tel"), "time", Req.now()));
        return Req.ok("感谢您的反馈", "");
    }

    static Object applyTeacher(Req r) {
        JSONObject me = r.me();
        if ("1".equals(me.getString("lv"))) {
            throw Req.refuse("400", "您已经是讲师了");
        }
        if ("1".equals(me.getString("t_status"))) {
            throw Req.refuse("400", "申请审核中，请耐心等待");
        }
        if (r.p("t_username").isEmpty() || r.p("t_tel").isEmpty() || r.p("t_age").isEmpty()) {
            throw Req.refuse("400", "请填写完整的申请信息");
        }
        for (String k : new String[]{"t_username", "t_sex", "t_age", "t_tel", "t_sfz_img", "t_zizhi_img"}) {
            me.put(k, r.p(k));
        }
        me.put("t_status", "1");
        return Req.ok("申请已提交，请等待审核", "");
    }

    /** The lecturer's own header (TserTeacherIfBean); refused for a user who is no lecturer. */
    static Object teacherIf(Req r) {
        JSONObject me = r.me();
        if (!"1".equals(me.getString("lv"))) {
            throw Req.refuse("400", "您还不是讲师");
        }
        String id = me.getString("id");
        JSONObject list = Req.o("id", id, "t_username", me.getString("t_username"), "t_content", me.getString("details"),
                "avatar", r.url(me.getString("avatar")));
        return Req.ok(Req.o("list", list, "curriculum_count", "" + r.coursesOf(id).size(), "fans_number", "" + r.fans(id),
                "follow", "" + r.where("follows", "uid", id).size()));
    }

    static Object chatUser(Req r) {
        r.me();
        JSONObject u = r.user(r.need("userid", "用户不存在"));
        if (u == null) {
            throw Req.refuse("404", "用户不存在");
        }
        return Req.ok(Req.o("uid", u.getString("id"), "id", u.getString("id"), "username", u.getString("username"),
                "avatar", r.url(u.getString("avatar"))));
    }
}
