/*
 * Part of the stand-in for the app's server: buying courses (free, gold or a code, WeChat Pay and
 * Alipay orders left unpaid), orders and bought courses, the wallet (gold, recharge orders,
 * exchange, withdrawal), the records and the distribution rebates and friends.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoneyHandlers {

    private MoneyHandlers() {
    }

    static void register(Map<String, StubServer.Route> m) {
        m.put("pay/free_buy", new StubServer.Route(MoneyHandlers::freeBuy, false));
        m.put("curr/pay_code", new StubServer.Route(MoneyHandlers::payCode, false));
        m.put("pay/pay_order", new StubServer.Route(r -> wxReply(r, newOrder(r, "wx")), false));
        m.put("Zhifu/pay", new StubServer.Route(r -> Req.ok("下单成功", alipayString(r, newOrder(r, "alipay"))), false));
        m.put("my/my_order", new StubServer.Route(MoneyHandlers::myOrders, true));
        m.put("my/courses_purchased", new StubServer.Route(MoneyHandlers::purchased, false));
        m.put("user/order_my", new StubServer.Route(MoneyHandlers::soldToOthers, true));
        m.put("my/My_wallet", new StubServer.Route(MoneyHandlers::wallet, false));
        m.put("my/gold_price", new StubServer.Route(r -> Req.ok(r.arr("gold_price")), true));
        m.put("pay/pay_recharge", new StubServer.Route(r -> wxReply(r, newRecharge(r, "wx")), false));
        m.put("Zhifu/pay_recharge", new StubServer.Route(r -> Req.ok("下单成功", alipayString(r, newRecharge(r, "alipay"))), false));
        m.put("record/online_record", new StubServer.Route(r -> Req.ok(r.paged(Req.newestFirst(r.where("recharges", "uid", r.uid(), "status", "1")))), true));
        m.put("record/gold_record", new StubServer.Route(MoneyHandlers::goldRecord, false));
        m.put("user/gold_exchange", new StubServer.Route(MoneyHandlers::exchange, false));
        m.put("user/cash_information", new StubServer.Route(MoneyHandlers::cashInfo, false));
        m.put("user/apply_cash", new StubServer.Route(MoneyHandlers::applyCash, false));
        m.put("record/cash_record", new StubServer.Route(MoneyHandlers::cashRecord, true));
        m.put("record/reward_record", new StubServer.Route(r -> rewards(r, "tid", "uid"), true));
        m.put("record/Gift_giving_record", new StubServer.Route(r -> rewards(r, "uid", "tid"), true));
        m.put("Record/Distribute_Rebeat", new StubServer.Route(r -> Req.ok(r.paged(Req.newestFirst(r.where("rebates", "uid", r.uid())))), true));
        m.put("my/Distribute_friends", new StubServer.Route(MoneyHandlers::distributeFriends, true));
    }

    // ---------------------------------------------------------------- buying

    /** The course to buy, refused when the user has it already. */
    private static JSONObject toBuy(Req r, String uid) {
        JSONObject c = r.course(r.need("id", "课程不存在"));
        if (r.bought(uid, c.getString("id"))) {
            throw Req.refuse("400", "您已经购买过该课程");
        }
        return c;
    }

    private static JSONObject order(Req r, String uid, JSONObject c, String pay, String status) {
        String id = r.nextId();
        JSONObject o = Req.o("id", id, "ornum", "ZB" + System.currentTimeMillis() + id, "uid", uid, "gid", c.getString("id"),
                "price", c.getString("price"), "pay", pay, "status", status, "time", Req.now());
        r.arr("orders").add(o);
        if ("1".equals(status)) {
            rebate(r, uid, Req.money(c.getString("price")));
        }
        return o;
    }

    /** The inviter and the inviter's inviter earn their share of a paid price. */
    private static void rebate(Req r, String buyer, BigDecimal price) {
        JSONObject u = r.user(buyer);
        String[] titles = {"一级好友返利", "二级好友返利"};
        for (int level = 0; level < 2 && u != null && price.signum() > 0; level++) {
            JSONObject parent = r.user(u.getString("parent"));
            if (parent == null) {
                return;
            }
            BigDecimal share = price.multiply(new BigDecimal(r.settings().getJSONArray("rebate").getString(level)));
            parent.put("balance", Req.yuan(Req.money(parent.getString("balance")).add(share)));
            r.arr("rebates").add(Req.o("uid", parent.getString("id"), "price", Req.yuan(share),
                    "type_title", titles[level], "time", Req.now()));
            u = parent;
        }
    }

    static Object freeBuy(Req r) {
        String uid = r.uid();
        JSONObject c = toBuy(r, uid);
        if (!"0.00".equals(c.getString("price"))) {
            throw Req.refuse("400", "该课程不是免费课程");
        }
        order(r, uid, c, "free", "1");
        return Req.ok("领取成功", "");
    }

    /** Pays with a redeem code when one is sent, else with the user's gold, when they suffice. */
    static Object payCode(Req r) {
        JSONObject me = r.me();
        String uid = me.getString("id");
        JSONObject c = toBuy(r, uid);
        String code = r.p("code");
        if (!code.isEmpty()) {
            JSONObject k = r.find("codes", "code", code, "used", "");
            if (k == null || !(k.getString("gid").isEmpty() || k.getString("gid").equals(c.getString("id")))) {
                throw Req.refuse("400", "兑换码无效或已使用");
            }
            k.put("used", uid);
            order(r, uid, c, "code", "1");
            return Req.ok("兑换成功", "");
        }
        int cost = Req.money(c.getString("price")).multiply(new BigDecimal(r.settings().getIntValue("gold_per_yuan")))
                .setScale(0, RoundingMode.UP).intValue();
        if (Req.gold(me) < cost) {
            throw Req.refuse("400", "金币不足，需要" + cost + "金币");
        }
        me.put("gold", "" + (Req.gold(me) - cost));
        order(r, uid, c, "gold", "1");
        return Req.ok("支付成功", "");
    }

    /** An unpaid WeChat Pay or Alipay order for a paid course at its price. */
    private static JSONObject newOrder(Req r, String pay) {
        String uid = r.uid();
        JSONObject c = toBuy(r, uid);
        if ("0.00".equals(c.getString("price"))) {
            throw Req.refuse("400", "免费课程请直接领取");
        }
        BigDecimal sent = Req.money(r.p("price"));
        if (sent == null || sent.compareTo(Req.money(c.getString("price"))) != 0) {
            throw Req.refuse("400", "订单金额有误");
        }
        return order(r, uid, c, pay, "0");
    }

    /** The WeChat order reply: prepay_order at the top level, next to code, msg and data. */
    private static Object wxReply(Req r, JSONObject order) {
        String ornum = order.getString("ornum");
        // Here prepayid is made from the order number and sign is the fixed text "stub", whereas
        // in WeChat Pay's app flow the prepayid comes from WeChat Pay's unified order and sign is
        // computed over these fields with the merchant's key.
        JSONObject pay = Req.o("appid", r.settings().getString("wx_appid"), "partnerid", "1900000109",
                "prepayid", "wx" + ornum, "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "stub");
        JSONObject reply = Req.ok("下单成功", Req.o("ornum", ornum));
        reply.put("prepay_order", pay);
        return reply;
    }

    /** The order string that the Alipay SDK's payV2 takes. */
    private static String alipayString(Req r, JSONObject order) {
        // The sign parameter is the fixed text "stub", whereas the order string that Alipay's
        // payV2 expects carries an RSA2 signature of its parameters, as its sign_type says.
        return "app_id=" + r.settings().getString("alipay_appid") + "&method=alipay.trade.app.pay&charset=utf-8"
                + "&biz_content={\"out_trade_no\":\"" + order.getString("ornum") + "\",\"total_amount\":\""
                + order.getString("price") + "\",\"subject\":\"zhibo\"}&sign_type=RSA2&sign=stub";
    }

    /** Completes an unpaid course order (bought) or recharge (gold credited). */
    static boolean complete(Req r, String ornum) {
        JSONObject o = r.find("orders", "ornum", ornum, "status", "0");
        if (o != null) {
            o.put("status", "1");
            rebate(r, o.getString("uid"), Req.money(o.getString("price")));
            return true;
        }
        JSONObject c = r.find("recharges", "ornum", ornum, "status", "0");
        if (c != null) {
            c.put("status", "1");
            JSONObject u = r.user(c.getString("uid"));
            u.put("gold", "" + (Req.gold(u) + c.getIntValue("gold")));
            return true;
        }
        return false;
    }

    static Object myOrders(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.paged(Req.newestFirst(r.where("orders", "uid", uid, "status", "1")))) {
            JSONObject c = r.course(o.getString("gid"));
            JSONObject list = r.card(c);
            list.put("time", c.getString("stime"));
            list.put("ftime", o.getString("time"));
            out.add(Req.o("id", o.getString("id"), "ornum", o.getString("ornum"), "price", o.getString("price"),
                    "gid", c.getString("id"), "time", o.getString("time"),
                    "comment", r.find("comments", "gid", c.getString("id"), "uid", uid) != null ? "1" : "0",
                    "list", list, "user", r.person(r.user(c.getString("uid")))));
        }
        return Req.ok(out);
    }

    /** Bought recorded courses, bought lives not ended, bought lives ended. */
    static Object purchased(Req r) {
        String uid = r.uid();
        List<JSONObject> curriculum = new ArrayList<>(), live = new ArrayList<>(), over = new ArrayList<>();
        for (JSONObject o : Req.newestFirst(r.where("orders", "uid", uid, "status", "1"))) {
            JSONObject c = r.course(o.getString("gid"));
            List<JSONObject> to = !"2".equals(c.getString("state")) ? curriculum : "END".equals(c.getString("live_status")) ? over : live;
            to.add(r.card(c));
        }
        return Req.ok(Req.o("curriculum", curriculum, "live", live, "over", over));
    }

    /** Who bought the signed-in lecturer's courses; id is the course's. */
    static Object soldToOthers(Req r) {
        String uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : Req.newestFirst(r.where("orders", "status", "1"))) {
            JSONObject c = r.course(o.getString("gid"));
            if (uid.equals(c.getString("uid")) && !uid.equals(o.getString("uid"))) {
                out.add(Req.o("id", c.getString("id"), "time", o.getString("time"),
                        "list", r.card(c), "user", r.person(r.user(o.getString("uid")))));
            }
        }
        return Req.ok(r.paged(out));
    }

    // ---------------------------------------------------------------- wallet

    /** money is the gold count (the screens exchange and recharge it), balance the cash in yuan. */
    static Object wallet(Req r) {
        JSONObject me = r.me();
        return Req.ok(Req.o("money", "" + Req.gold(me), "gold", "" + Req.gold(me), "balance", me.getString("balance")));
    }

    /** An unpaid recharge for one of the gold price tiers. */
    private static JSONObject newRecharge(Req r, String pay) {
        String uid = r.uid();
        BigDecimal price = Req.money(r.p("price"));
        JSONObject tier = null;
        for (JSONObject t : r.all("gold_price")) {
            if (price != null && price.compareTo(Req.money(t.getString("price"))) == 0 && t.getString("gold").equals(r.p("number"))) {
                tier = t;
            }
        }
        if (tier == null) {
            throw Req.refuse("400", "充值金额有误");
        }
        String id = r.nextId();
        JSONObject o = Req.o("id", id, "ornum", "CZ" + System.currentTimeMillis() + id, "uid", uid, "gold", tier.getString("gold"),
                "price", tier.getString("price"), "pay", pay, "status", "0", "time", Req.now());
        r.arr("recharges").add(o);
        return o;
    }

    static Object goldRecord(Req r) {
        String uid = r.uid();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : Req.newestFirst(r.where("exchanges", "uid", uid))) {
            JSONObject o = (JSONObject) e.clone();
            o.put("title", "金币兑换");
            o.put("type_title", "金币兑换");
            list.add(o);
        }
        JSONObject set = r.settings().getJSONObject("exchange");
        return Req.ok(Req.o("list", list, "set", Req.o("limit", set.getIntValue("limit"), "number", set.getString("number"))));
    }

    /** Moves gold to the cash balance at the set rate, at least the set limit and no more than held. */
    static Object exchange(Req r) {
        JSONObject me = r.me();
        JSONObject set = r.settings().getJSONObject("exchange");
        int n;
        try {
            n = Integer.parseInt(r.p("number"));
        } catch (NumberFormatException e) {
            throw Req.refuse("400", "请输入兑换的金币数量");
        }
        if (n < set.getIntValue("limit")) {
            throw Req.refuse("400", "最低兑换" + set.getIntValue("limit") + "金币");
        }
        if (n > Req.gold(me)) {
            throw Req.refuse("400", "金币不足");
        }
        BigDecimal yuan = new BigDecimal(n).divide(new BigDecimal(set.getString("number")), 2, RoundingMode.DOWN);
        me.put("gold", "" + (Req.gold(me) - n));
        me.put("balance", Req.yuan(Req.money(me.getString("balance")).add(yuan)));
        r.arr("exchanges").add(Req.o("uid", me.getString("id"), "gold", "" + n, "price", Req.yuan(yuan), "time", Req.now()));
        return Req.ok("兑换成功", "");
    }

    static Object cashInfo(Req r) {
        JSONObject me = r.me();
        return Req.ok(Req.o("user", Req.o("username", me.getString("username"), "balance", me.getString("balance"))));
    }

    /** A withdrawal of no more than the balance; it waits for review. */
    static Object applyCash(Req r) {
        JSONObject me = r.me();
        BigDecimal price = Req.money(r.p("price"));
        if (price == null || price.signum() <= 0) {
            throw Req.refuse("400", "请输入正确的提现金额");
        }
        BigDecimal balance = Req.money(me.getString("balance"));
        if (price.compareTo(balance) > 0) {
            throw Req.refuse("400", "提现金额不能大于账户余额");
        }
        String name = r.need("name", "姓名不能为空");
        String number = r.need("number", "账号不能为空");
        String type = "2".equals(r.p("type")) ? "2" : "1";
        me.put("balance", Req.yuan(balance.subtract(price)));
        r.arr("cash").add(Req.o("uid", me.getString("id"), "type", type, "price", Req.yuan(price), "name", name,
                "number", number, "status", "0", "time", Req.now()));
        return Req.ok("提现申请已提交", "");
    }

    static Object cashRecord(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.paged(Req.newestFirst(r.where("cash", "uid", r.uid())))) {
            String status = c.getString("status");
            out.add(Req.o("type_title", "2".equals(c.getString("type")) ? "支付宝提现" : "微信提现", "time", c.getString("time"),
                    "status_title", "1".equals(status) ? "已到账" : "2".equals(status) ? "已拒绝" : "审核中", "price", c.getString("price")));
        }
        return Req.ok(out);
    }

    /** Gifts received (mine = "tid") or given (mine = "uid"); username is the other side. */
    static Object rewards(Req r, String mine, String other) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : r.paged(Req.newestFirst(r.where("rewards", mine, r.uid())))) {
            JSONObject u = r.user(g.getString(other));
            out.add(Req.o("username", u == null ? "" : u.getString("username"), "avatar", u == null ? "" : r.url(u.getString("avatar")),
                    "goodName", g.getString("goodName"), "goodNum", g.getString("goodNum"), "goodPrice", g.getString("goodPrice"),
                    "time", g.getString("time")));
        }
        return Req.ok(out);
    }

    /** The users the signed-in user invited (type "1"), or those they invited in turn (type "2"). */
    static Object distributeFriends(Req r) {
        List<JSONObject> level = r.where("users", "parent", r.uid());
        if ("2".equals(r.p("type"))) {
            List<JSONObject> second = new ArrayList<>();
            for (JSONObject u : level) {
                second.addAll(r.where("users", "parent", u.getString("id")));
            }
            level = second;
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : r.paged(level)) {
            out.add(r.person(u));
        }
        return Req.ok(out);
    }
}
