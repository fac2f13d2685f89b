/*
 * Stand-in for the app's backend (the HTTP API behind app.net.api.ApiService): in-memory state and
 * the logic of every endpoint. Local runs and tests only; seeded from seed.json by StubServer.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {

    /** One parsed request: path without the /api/ prefix, all params (query, form, multipart text). */
    static final class Req {
        String method;
        String path;
        String host;
        String token = "";
        final Map<String, String> p = new HashMap<>();
        String fileName;
        byte[] fileBytes;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }
    }

    /** Envelope content; a null data is sent as "". */
    static final class Res {
        final int code;
        final String msg;
        final JsonElement data;

        Res(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Set<String> NEED_USER = new HashSet<>(Arrays.asList(
            "GET user/info", "POST user/info", "GET user/bind", "POST user/bind", "POST user/vip",
            "POST user/recharge",            "GET app/message", "POST video/collect", "GET video/collect", "POST video/order",
            "GET order/list", "POST order/url", "GET fans_needs/list", "POST fans_needs/submit",
            "POST material/submit", "GET user/money", "GET user/cash_out", "POST user/cash_out"));

    private final JsonObject seed;
    final List<JsonObject> users, videos, courses, materials, messages, money, orders, fans;
    final List<JsonObject> vipOrders = new ArrayList<>();
    final List<JsonObject> rechargeOrders = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 1000;

    Backend(JsonObject seed) {
        this.seed = seed;
        users = rows("users");
        videos = rows("videos");
        courses = rows("courses");
        materials = rows("materials");
        messages = rows("messages");
        money = rows("money_records");
        orders = rows("orders");
        fans = rows("fans_needs");
        for (JsonObject u : users) {
            Set<String> set = new LinkedHashSet<>();
            if (u.has("collects")) {
                for (JsonElement e : u.remove("collects").getAsJsonArray()) {
                    set.add(e.getAsString());
                }
            }
            collects.put(str(u, "mid"), set);
        }
        // files the seed ships as text (the upgrade's download)
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
                files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // a small placeholder clip for every video the seed names
        Matcher clip = Pattern.compile("/files/([^\"/]+\\.mp4)\"").matcher(seed.toString());
        while (clip.find()) {
            files.putIfAbsent(clip.group(1), ("video clip " + clip.group(1)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    synchronized Res handle(Req q) {
        final JsonObject me = q.token.isEmpty() ? null : find(users, u -> q.token.equals(str(u, "authorization")));
        String key = q.method + " " + q.path;
        if (me == null && NEED_USER.contains(key)) {
            return new Res(2, "请先登录", null);
        }
        switch (key) {
            case "GET app/index": return ok(home());
            case "GET app/notice": return ok(seed.get("notices"));
            case "GET app/info": return ok(seed.get("app_info"));
            case "GET material/index": return ok(wrapAd(seed.get("material_ad")));
            case "GET user/login": return ok(obj("is_invite", setting("is_invite")));
            case "GET user/vip": return ok(obj("vip_price", setting("vip_price")));
            case "GET app/agreement": return article("1");
            case "GET app/policy": return article("2");
            case "POST app/article": return article(q.s("type"));
            case "POST app/upgrade": return upgrade(q);
            case "POST user/login": return login(q);
            case "POST sms/send": return sendSms(q);
            case "POST user/register": return register(q);
            case "POST user/password": return resetPassword(q);
            case "GET user/info": return ok(loginBean(me));
            case "POST user/info": return updateInfo(me, q);
            case "POST user/bind": return bind(me, q);
            case "GET user/bind": return bindInfo(me, q);
            case "POST user/vip": return payVip(me, q);
            case "POST user/recharge": return recharge(me, q);
            case "POST file/upload": return upload(q);
            case "GET video/list": return videoList(me, q);
            case "GET video/detail": return videoDetail(me, q);
            case "POST video/collect": return collect(me, q);
            case "GET video/collect": return collected(me, q);
            case "POST video/order": return buyVideo(me, q);
            case "GET order/list": return orderList(me, q);
            case "POST order/url": return orderUrl(me, q);
            case "GET course/index": return courseIndex();
            case "GET course/list": return courseList(q);
            case "POST course/watch": return watch(q);
            case "GET material/list": return materialList(q);
            case "POST material/submit": return submitMaterial(me, q);
            case "POST material/share": return shareMaterial(q);
            case "GET fans_needs/list": return fansList(me, q);
            case "POST fans_needs/submit": return submitFans(me, q);
            case "GET app/message": return page(q, filter(messages, m -> "0".equals(str(m, "mid"))
                    || str(me, "mid").equals(str(m, "mid")), "message_id desc", "message_id"), false,
                    m -> pick(m, "message_id", "create_at", "message"));
            case "GET user/money": return moneyList(me, q, false);
            case "GET user/cash_out": return moneyList(me, q, true);
            case "POST user/cash_out": return cashOut(me, q);
            default: return fail("unknown endpoint " + key);
        }
    }

    // ---- app / static ----

    private JsonObject home() {
        JsonObject h = seed.getAsJsonObject("home").deepCopy();
        JsonArray cates = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            cates.add(pick(c.getAsJsonObject(), "cate_id", "title", "desc"));
        }
        h.add("video_cate", cates);
        return h;
    }

    private static JsonObject wrapAd(JsonElement ad) {
        JsonObject o = new JsonObject();
        o.add("ad", ad);
        return o;
    }

    private Res article(String type) {
        JsonObject a = seed.getAsJsonObject("articles");
        return a.has(type) ? ok(a.get(type)) : fail("文章不存在");
    }

    private Res upgrade(Req q) {
        String latest = seed.getAsJsonObject("app_info").getAsJsonObject("version").get("android").getAsString();
        if ("android".equals(q.s("platform")) && Integer.parseInt(latest) > q.i("version", 0)) {
            JsonObject d = obj("url", "http://{host}/files/app.apk");
            d.addProperty("version", latest);
            return new Res(1, setting("upgrade_msg"), d);
        }
        return new Res(1, "已是最新版本", null);
    }

    // ---- account ----

    private Res login(Req q) {
        if (q.s("phone").isEmpty() || q.s("password").isEmpty()) {
            return fail("请输入手机号或密码");
        }
        JsonObject u = userByPhone(q.s("phone"));
        if (u == null || !str(u, "password").equals(q.s("password"))) {
            return fail("账号或密码错误");
        }
        u.addProperty("authorization", hex(16));
        u.addProperty("login_at", now());
        return new Res(1, "登录成功", loginBean(u));
    }

    private Res sendSms(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, code);
        // This stub delivers no message: the code only goes to standard output and into the sms
        // map, which codeOk reads for register and password reset.
        System.out.println("[stub] sms code for " + phone + ": " + code);
        return new Res(1, "发送成功", null);
    }

    private boolean codeOk(Req q) {
        String c = sms.get(q.s("phone"));
        return c != null && c.equals(q.s("code"));
    }

    private Res register(Req q) {
        String phone = q.s("phone");
        String invite = q.s("invite_code");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!codeOk(q)) {
            return fail("验证码错误");
        }
        if (q.s("password").length() < 6) {
            return fail("密码至少6位");
        }
        if (userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        JsonObject inviter = invite.isEmpty() ? null : find(users, u -> invite.equalsIgnoreCase(str(u, "invite_code")));
        if (inviter == null && ("1".equals(setting("is_invite")) || !invite.isEmpty())) {
            return fail("邀请码不存在");
        }
        sms.remove(phone);
        JsonObject u = new JsonObject();
        u.addProperty("mid", next());
        u.addProperty("phone", phone);
        u.addProperty("password", q.s("password"));
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("avatar", setting("default_avatar"));
        u.addProperty("money", "0.00");
        u.addProperty("invite_code", randomCode());
        u.addProperty("inviter", inviter == null ? "" : str(inviter, "mid"));
        u.addProperty("authorization", hex(16));
        u.addProperty("login_at", now());
        users.add(u);
        collects.put(str(u, "mid"), new LinkedHashSet<>());
        return new Res(1, "注册成功", loginBean(u));
    }

    private Res resetPassword(Req q) {
        JsonObject u = userByPhone(q.s("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeOk(q)) {
            return fail("验证码错误");
        }
        if (q.s("password_new").length() < 6) {
            return fail("密码至少6位");
        }
        if (!q.s("password_new").equals(q.s("re_password"))) {
            return fail("两次输入的密码不一致");
        }
        sms.remove(q.s("phone"));
        u.addProperty("password", q.s("password_new"));
        return new Res(1, "设置成功", null);
    }

    private static JsonObject loginBean(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"mid", "phone", "authorization", "login_at", "money", "is_vip", "vip_end_time",
                "video", "invite_code", "nickname", "avatar", "bind_alipay", "bind_douyin", "bind_taobao",
                "alipay_account", "alipay_realname"}) {
            String v = str(u, k);
            b.addProperty(k, v.isEmpty() && (k.startsWith("is_") || k.startsWith("bind_") || k.equals("video")) ? "0" : v);
        }
        return b;
    }

    private Res updateInfo(JsonObject me, Req q) {
        if (q.s("avatar").isEmpty() && q.s("nickname").isEmpty()) {
            return fail("请输入完整信息");
        }
        if (!q.s("avatar").isEmpty()) {
            me.addProperty("avatar", q.s("avatar"));
        }
        if (!q.s("nickname").isEmpty()) {
            me.addProperty("nickname", q.s("nickname"));
        }
        return new Res(1, "修改成功", null);
    }

    private Res bind(JsonObject me, Req q) {
        String type = q.s("bind_type");
        if ("alipay".equals(type)) {
            if (q.s("alipay_account").isEmpty() || q.s("alipay_realname").isEmpty()) {
                return fail("请输入完整信息");
            }
            me.addProperty("alipay_account", q.s("alipay_account"));
            me.addProperty("alipay_realname", q.s("alipay_realname"));
            me.addProperty("bind_alipay", "1");
            return new Res(1, "绑定成功", null);
        }
        if ("douyin".equals(type)) {
            if (q.s("auth_code").isEmpty() || q.s("douyin_url").isEmpty()) {
                return fail("请输入完整信息");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", next());
            d.addProperty("mid", str(me, "mid"));
            d.addProperty("openid", "od_" + hex(8));
            d.addProperty("unionid", "ud_" + hex(8));
            d.addProperty("access_token", hex(16));
            d.addProperty("refresh_token", hex(16));
            String code = q.s("auth_code");
            d.addProperty("nickname", "抖音用户" + code.substring(Math.max(0, code.length() - 4)));
            d.addProperty("avatar", str(me, "avatar"));
            d.addProperty("douyin_url", q.s("douyin_url"));
            d.addProperty("is_shop", "0");
            d.addProperty("create_at", now());
            d.addProperty("update_at", now());
            me.add("douyin", d);
            me.addProperty("bind_douyin", "1");
            return new Res(1, "绑定成功", null);
        }
        return fail("不支持的绑定类型");
    }

    private Res bindInfo(JsonObject me, Req q) {
        String type = q.s("bind_type");
        if (!"douyin".equals(type) && !"taobao".equals(type)) {
            return fail("不支持的绑定类型");
        }
        if (!"1".equals(str(me, "bind_" + type)) || !me.has(type)) {
            return new Res(1, "未绑定", null);
        }
        JsonObject src = me.getAsJsonObject(type);
        JsonObject b = new JsonObject();
        for (String k : new String[]{"mid", "openid", "unionid", "is_shop", "refresh_token", "nickname", "avatar",
                "create_at", "update_at", "id", "province", "city", "country", "gender", "access_token", "appid",
                "douyin_url", "taobao_user_id", "taobao_user_nick", "taobao_open_uid"}) {
            b.addProperty(k, str(src, k));
        }
        return ok(b);
    }

    private Res payVip(JsonObject me, Req q) {
        // The order stays unpaid: no payment gateway can confirm it here, so VIP is not granted.
        return payOrder(vipOrders, "VIP", me, money(new BigDecimal(setting("vip_price"))), q.s("pay_type"));
    }

    private Res recharge(JsonObject me, Req q) {
        BigDecimal amount = parse(q.s("money"));
        if (amount == null || amount.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        // Unpaid as well: no gateway confirms it, so the balance is not raised.
        return payOrder(rechargeOrders, "RECHARGE", me, money(amount), q.s("pay_type"));
    }

    /** Stores an unpaid order; answers the Alipay order string (pay type "1") or the WeChat order ("2"). */
    private Res payOrder(List<JsonObject> table, String subject, JsonObject me, String amount, String type) {
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail("请选择支付方式");
        }
        String orderNo = subject + stamp() + String.format("%04d", rnd.nextInt(10000));
        JsonObject o = obj("order_no", orderNo);
        o.addProperty("mid", str(me, "mid"));
        o.addProperty("amount", amount);
        o.addProperty("pay_type", type);
        o.addProperty("create_at", now());
        table.add(o);
        if ("1".equals(type)) {
            return ok(new JsonPrimitive("out_trade_no=" + orderNo + "&total_amount=" + amount
                    + "&subject=" + subject + "&timestamp=" + System.currentTimeMillis() / 1000));
        }
        JsonObject w = obj("appid", setting("wx_appid"));
        w.addProperty("noncestr", hex(16));
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("partnerid", setting("wx_partnerid"));
        w.addProperty("prepayid", "wx" + stamp() + hex(6));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            sb.append(k).append('=').append(str(w, k)).append('&');
        }
        w.addProperty("sign", md5(sb.append("key=").append(orderNo).toString()));
        return ok(w);
    }

    private Res upload(Req q) {
        if (q.fileBytes == null || q.fileBytes.length == 0) {
            return fail("请选择文件");
        }
        String base = q.fileName == null ? "" : q.fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "");
        String name = next() + "_" + (base.isEmpty() ? "file.bin" : base);
        files.put(name, q.fileBytes);
        return new Res(1, "上传成功", new JsonPrimitive("http://" + q.host + "/files/" + name));
    }

    // ---- videos & orders ----

    private Res videoList(JsonObject me, Req q) {
        String cate = q.s("cate_id");
        String kw = q.s("keyword");
        String order = q.s("order").isEmpty() ? "sort desc,id desc" : q.s("order");
        List<JsonObject> rows = filter(videos, v -> ("".equals(cate) || "0".equals(cate) || cate.equals(str(v, "cate_id")))
                && str(v, "title").contains(kw), order, "video_id");
        return page(q, rows, true, v -> videoRow(me, v));
    }

    private JsonObject videoRow(JsonObject me, JsonObject v) {
        JsonObject r = pick(v, "video_id", "title", "image", "goods_price", "market_price", "income", "income_percent",
                "goods_type", "video_stock");
        r.addProperty("is_collect", isCollected(me, v) ? 1 : 0);
        return r;
    }

    private boolean isCollected(JsonObject me, JsonObject v) {
        return me != null && collects.get(str(me, "mid")).contains(str(v, "video_id"));
    }

    private Res videoDetail(JsonObject me, Req q) {
        JsonObject v = find(videos, x -> q.s("video_id").equals(str(x, "video_id")));
        if (v == null) {
            return fail("视频不存在");
        }
        JsonObject d = v.deepCopy();
        d.addProperty("is_collect", isCollected(me, v) ? 1 : 0);
        return ok(d);
    }

    private Res collect(JsonObject me, Req q) {
        String id = q.s("video_id");
        if (find(videos, x -> id.equals(str(x, "video_id"))) == null) {
            return fail("视频不存在");
        }
        Set<String> set = collects.get(str(me, "mid"));
        if (set.remove(id)) {
            return new Res(1, "已取消收藏", null);
        }
        set.add(id);
        return new Res(1, "收藏成功", null);
    }

    private Res collected(JsonObject me, Req q) {
        Set<String> set = collects.get(str(me, "mid"));
        List<JsonObject> rows = filter(videos, v -> set.contains(str(v, "video_id")), "", "video_id");
        Req all = new Req();
        all.p.put("limit", String.valueOf(Math.max(1, rows.size())));
        return page(all, rows, true, v -> videoRow(me, v));
    }

    private Res buyVideo(JsonObject me, Req q) {
        JsonObject v = find(videos, x -> q.s("video_id").equals(str(x, "video_id")));
        if (v == null) {
            return fail("视频不存在");
        }
        int stock = v.get("video_stock").getAsInt();
        if (stock <= 0) {
            return fail("库存不足");
        }
        v.addProperty("video_stock", stock - 1);
        JsonObject o = obj("order_no", "V" + stamp() + String.format("%04d", rnd.nextInt(10000)));
        o.addProperty("mid", str(me, "mid"));
        for (String k : new String[]{"video_id", "video", "image", "subsidy", "goods_url"}) {
            o.addProperty(k, str(v, k));
        }
        o.addProperty("douyin_name", me.has("douyin") ? str(me.getAsJsonObject("douyin"), "nickname") : "");
        o.addProperty("douyin_url", "");
        o.addProperty("status", "0");
        o.addProperty("create_at", now());
        o.addProperty("refuse_reason", "");
        orders.add(o);
        me.addProperty("video", String.valueOf(filter(orders, x -> str(me, "mid").equals(str(x, "mid")), "", "").size()));
        return new Res(1, "下载成功", null);
    }

    private Res orderList(JsonObject me, Req q) {
        String st = q.s("order_status");
        return page(q, filter(orders, o -> str(me, "mid").equals(str(o, "mid"))
                && (st.isEmpty() || st.equals(str(o, "status"))), "create_at desc", "order_no"), false, JsonObject::deepCopy);
    }

    private Res orderUrl(JsonObject me, Req q) {
        JsonObject o = find(orders, x -> q.s("order_no").equals(str(x, "order_no")) && str(me, "mid").equals(str(x, "mid")));
        if (o == null) {
            return fail("订单不存在");
        }
        if (q.s("douyin_url").isEmpty()) {
            return fail("请输入抖音视频链接");
        }
        if (!"0".equals(str(o, "status")) && !"2".equals(str(o, "status"))) {
            return fail("该订单已提交过链接");
        }
        o.addProperty("douyin_url", q.s("douyin_url"));
        o.addProperty("status", "1");
        o.addProperty("refuse_reason", "");
        return new Res(1, "提交成功，等待审核", null);
    }

    // ---- courses & materials ----

    private static JsonObject courseRow(JsonObject c) {
        return pick(c, "course_id", "title", "image", "video", "watch", "create_at");
    }

    private Res courseIndex() {
        JsonObject o = new JsonObject();
        o.add("ad", seed.get("course_ad"));
        o.add("hot", toArray(filter(courses, c -> "1".equals(str(c, "is_hot")), "watch desc", "course_id"), 6));
        o.add("newest", toArray(filter(courses, c -> true, "create_at desc,id desc", "course_id"), 10));
        return ok(o);
    }

    private static JsonArray toArray(List<JsonObject> rows, int max) {
        JsonArray a = new JsonArray();
        rows.stream().limit(max).map(Backend::courseRow).forEach(a::add);
        return a;
    }

    private Res courseList(Req q) {
        String kw = q.s("keyword");
        boolean hot = q.i("is_hot", 0) == 1;
        return page(q, filter(courses, c -> str(c, "title").contains(kw) && (!hot || "1".equals(str(c, "is_hot"))),
                hot ? "watch desc,id desc" : "create_at desc,id desc", "course_id"), true, Backend::courseRow);
    }

    private Res watch(Req q) {
        JsonObject c = find(courses, x -> q.s("course_id").equals(str(x, "course_id")));
        if (c == null) {
            return fail("课程不存在");
        }
        c.addProperty("watch", String.valueOf(Integer.parseInt(str(c, "watch")) + 1));
        return new Res(1, "ok", null);
    }

    private Res materialList(Req q) {
        String type = q.s("material_type");
        return page(q, filter(materials, m -> "1".equals(str(m, "status"))
                && (type.isEmpty() || type.equals(str(m, "material_type"))), "create_at desc,id desc", "material_id"), true, m -> {
                    JsonObject r = pick(m, "material_id", "mid", "content", "video", "share", "create_at", "image");
                    r.addProperty("create_at_format", ago(str(m, "create_at")));
                    JsonObject u = find(users, x -> str(m, "mid").equals(str(x, "mid")));
                    JsonObject member = obj("nickname", u == null ? "" : str(u, "nickname"));
                    member.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                    r.add("member", member);
                    return r;
                });
    }

    private Res submitMaterial(JsonObject me, Req q) {
        String type = q.s("material_type");
        if (q.s("content").isEmpty() || q.s("image").isEmpty() && q.s("video").isEmpty()) {
            return fail("请将内容填写完整");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail("请选择素材类型");
        }
        JsonObject m = obj("material_id", next());
        m.addProperty("mid", str(me, "mid"));
        m.addProperty("material_type", type);
        m.addProperty("content", q.s("content"));
        m.addProperty("video", q.s("video"));
        JsonArray imgs = new JsonArray();
        if (q.s("video").isEmpty()) {
            for (String s : q.s("image").split("[|,]")) {
                if (!s.trim().isEmpty()) {
                    imgs.add(s.trim());
                }
            }
        }
        m.add("image", imgs);
        m.addProperty("share", "0");
        m.addProperty("create_at", now());
        m.addProperty("status", "1"); // approved at once, so it shows in material/list
        materials.add(m);
        return new Res(1, "发布成功", null);
    }

    private Res shareMaterial(Req q) {
        JsonObject m = find(materials, x -> q.s("material_id").equals(str(x, "material_id")));
        if (m == null) {
            return fail("素材不存在");
        }
        m.addProperty("share", String.valueOf(Integer.parseInt(str(m, "share")) + 1));
        return new Res(1, "ok", null);
    }

    // ---- fans & money ----

    private Res fansList(JsonObject me, Req q) {
        String st = q.s("status");
        return page(q, filter(fans, f -> str(me, "mid").equals(str(f, "mid")) && (st.isEmpty() || st.equals(str(f, "status"))),
                "create_at desc,id desc", "fans_needs_id"), true,
                f -> pick(f, "fans_needs_id", "order_no", "douyin_id", "douyin_url", "fans_number", "money", "status"));
    }

    private Res submitFans(JsonObject me, Req q) {
        for (String k : new String[]{"douyin_id", "douyin_url", "fans_number", "money"}) {
            if (q.s(k).isEmpty()) {
                return fail("请输入完整信息");
            }
        }
        if (q.i("fans_number", 0) <= 0 || parse(q.s("money")) == null) {
            return fail("请输入正确的粉丝数量");
        }
        JsonObject f = obj("fans_needs_id", next());
        f.addProperty("order_no", "F" + stamp() + String.format("%04d", rnd.nextInt(10000)));
        f.addProperty("mid", str(me, "mid"));
        for (String k : new String[]{"douyin_id", "douyin_url", "fans_number", "money"}) {
            f.addProperty(k, q.s(k));
        }
        f.addProperty("status", "0");
        f.addProperty("create_at", now());
        fans.add(f);
        return new Res(1, "发布成功", null);
    }

    private Res moneyList(JsonObject me, Req q, boolean cashOnly) {
        return page(q, filter(money, r -> str(me, "mid").equals(str(r, "mid")) && (!cashOnly || "cash_out".equals(str(r, "kind"))),
                "id desc", "id"), false, r -> pick(r, "mid", "money", "real_money", "log", "state", "status",
                "alipay_account", "alipay_realname", "create_at", "update_at"));
    }

    private Res cashOut(JsonObject me, Req q) {
        BigDecimal amount = parse(q.s("money"));
        if (amount == null || amount.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        if (!"1".equals(str(me, "bind_alipay"))) {
            return fail("请先绑定支付宝");
        }
        BigDecimal balance = new BigDecimal(str(me, "money"));
        if (amount.compareTo(balance) > 0) {
            return fail("余额不足");
        }
        me.addProperty("money", money(balance.subtract(amount)));
        BigDecimal fee = parse(seed.getAsJsonObject("app_info").getAsJsonObject("money").get("fee").getAsString());
        JsonObject r = obj("id", next());
        r.addProperty("mid", str(me, "mid"));
        r.addProperty("kind", "cash_out");
        r.addProperty("money", money(amount));
        r.addProperty("real_money", money(amount.subtract(fee == null ? BigDecimal.ZERO : amount.multiply(fee))));
        r.addProperty("log", "提现到支付宝");
        r.addProperty("state", "0");
        r.addProperty("status", "0");
        r.addProperty("alipay_account", str(me, "alipay_account"));
        r.addProperty("alipay_realname", str(me, "alipay_realname"));
        r.addProperty("create_at", now());
        r.addProperty("update_at", now());
        money.add(r);
        return new Res(1, "提现成功", null);
    }

    // ---- helpers ----

    /** Pages rows (page from 1); a page past the end answers code 0 with empty data. */
    private static Res page(Req q, List<JsonObject> rows, boolean intPaging, Function<JsonObject, JsonObject> view) {
        int page = Math.max(1, q.i("page", 1));
        int limit = q.i("limit", 10) > 0 ? q.i("limit", 10) : 10;
        int from = (page - 1) * limit;
        if (from >= rows.size()) {
            return new Res(0, "没有更多数据了", null);
        }
        JsonArray list = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + limit)).forEach(r -> list.add(view.apply(r)));
        int pageCount = (rows.size() + limit - 1) / limit;
        JsonObject o = new JsonObject();
        if (intPaging) {
            o.addProperty("count", rows.size());
            o.addProperty("page", page);
            o.addProperty("page_count", pageCount);
        } else {
            o.addProperty("count", String.valueOf(rows.size()));
            o.addProperty("page", String.valueOf(page));
            o.addProperty("page_count", String.valueOf(pageCount));
        }
        o.add("list", list);
        return ok(o);
    }

    /** Filters, then sorts by an SQL-like order ("sort desc,id desc"); "id" means idKey. */
    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep, String order, String idKey) {
        Comparator<JsonObject> cmp = (a, b) -> 0;
        for (String part : order.split(",")) {
            String[] t = part.trim().split("\\s+");
            if (!t[0].matches("\\w+")) {
                continue;
            }
            String k = "id".equals(t[0]) ? idKey : t[0];
            Comparator<JsonObject> one = (a, b) -> compare(str(a, k), str(b, k));
            cmp = cmp.thenComparing(t.length > 1 && "desc".equalsIgnoreCase(t[1]) ? one.reversed() : one);
        }
        List<JsonObject> out = rows.stream().filter(keep).collect(Collectors.toList());
        Collections.sort(out, cmp);
        return out;
    }

    private static int compare(String a, String b) {
        BigDecimal x = parse(a);
        BigDecimal y = parse(b);
        return x != null && y != null ? x.compareTo(y) : a.compareTo(b);
    }

    private static BigDecimal parse(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).findFirst().orElse(null);
    }

    int count(String table) {
        List<?>[] all = {users, videos, courses, materials, messages, money, orders, fans, vipOrders, rechargeOrders};
        int i = Arrays.asList("users", "videos", "courses", "materials", "messages", "money", "orders", "fans_needs",
                "vip_orders", "recharge_orders").indexOf(table);
        if (i < 0 && !"files".equals(table)) {
            throw new IllegalArgumentException(table);
        }
        return i < 0 ? files.size() : all[i].size();
    }

    JsonObject userByPhone(String phone) {
        return find(users, u -> phone.equals(str(u, "phone")));
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    private static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String setting(String k) {
        return str(seed.getAsJsonObject("settings"), k);
    }

    private static Res ok(JsonElement data) {
        return new Res(1, "success", data);
    }

    private static Res fail(String msg) {
        return new Res(-1, msg, null);
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private String randomCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(abc.charAt(rnd.nextInt(abc.length())));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private static String ago(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            long min = (System.currentTimeMillis() - d.getTime()) / 60000;
            return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前"
                    : new SimpleDateFormat("yyyy-MM-dd").format(d);
        } catch (Exception e) {
            return time;
        }
    }
}
