// Backend replacement: stands in for the app's server (Constant.Base_Url) on this machine.
// Implements stubs/server/CONTRACT.md; state lives in memory, seeded from one JSON data file.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class QxzServer {
    private final int port;
    private final JSONObject db;
    private HttpServer http;

    public QxzServer(int port, String dataFile) {
        this.port = port;
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + dataFile, e);
        }
    }

    public QxzServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Changes the version code that "version" answers with. */
    public void setVersionCode(int versionCode) {
        synchronized (db) {
            db.getJSONObject("version").put("versionCode", versionCode);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/server/seed.json";
        QxzServer s = new QxzServer(port, file).start();
        System.out.println("Listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        JSONObject res;
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (db) {
                res = route(path, p);
            }
        } catch (Exception e) {
            res = fail(500, "服务器错误");
        }
        byte[] out = res.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static JSONObject ok(String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", 200);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    // ---- routes ----

    private JSONObject route(String path, Map<String, String> p) {
        switch (path) {
            case "config": return ok("成功", db.getJSONObject("config"));
            case "version": return ok("成功", db.getJSONObject("version"));
            case "login/wechat": {
                String openId = str(p, "code");
                JSONObject a = find("openId", openId);
                if (a == null) {
                    JSONObject r = fail(112, "请绑定手机号");
                    r.put("data", openId);
                    return r;
                }
                return ok("登录成功", a.getString("token"));
            }
            case "login/onekey":
            case "login/onekey/bind": {
                String pt = str(p, "phoneToken");
                String phone = pt.startsWith("onekey_") ? pt.substring(7) : "";
                if (phone.isEmpty()) return fail(400, "手机号获取失败");
                boolean bind = path.endsWith("/bind");
                String openId = str(p, "openId");
                if (bind && openId.isEmpty()) return fail(400, "缺少openId");
                JSONObject a = find("phone", phone);
                if (a == null) a = create(phone, "", str(p, "inviter"));
                if (bind) bindOpenId(a, openId);
                return ok("登录成功", a.getString("token"));
            }
            case "login/phone": {
                String phone = str(p, "phone");
                JSONObject a = find("phone", phone);
                if (phone.isEmpty() || a == null || !a.getString("password").equals(str(p, "password")))
                    return fail(400, "手机号或密码错误");
                return ok("登录成功", a.getString("token"));
            }
            case "login/phone/register": {
                String phone = str(p, "phone"), pw = str(p, "password");
                if (phone.isEmpty() || pw.isEmpty()) return fail(400, "手机号或密码错误");
                JSONObject a = find("phone", phone);
                if (a != null && !pw.equals(a.getString("password"))) return fail(400, "手机号或密码错误");
                if (a == null) a = create(phone, pw, str(p, "inviter"));
                if (!str(p, "openId").isEmpty()) bindOpenId(a, str(p, "openId"));
                return ok("登录成功", a.getString("token"));
            }
        }
        JSONObject me = str(p, "token").isEmpty() ? null : find("token", str(p, "token"));
        switch (path) {
            case "user/info":
            case "user/inviter":
            case "desc/info":
            case "location/all":
            case "location/update":
                if (me == null) return fail(401, "请先登录");
                break;
            default:
                return fail(404, "接口不存在");
        }
        switch (path) {
            case "user/info": return ok("成功", userInfo(me));
            case "user/inviter": {
                JSONObject inv = find("id", str(p, "code")) /* invite code = id */;
                if (inv == null) return fail(400, "邀请码不存在");
                if (inv == me) return fail(400, "不能填写自己的邀请码");
                if (me.getIntValue("inviter") != 0) return fail(400, "已经填写过邀请码");
                me.put("inviter", inv.getIntValue("id"));
                return ok("填写成功", null);
            }
            case "desc/info": {
                JSONArray items = new JSONArray();
                int valid = 0;
                for (JSONObject d : apprentices(me.getIntValue("id"))) {
                    JSONObject it = new JSONObject(true);
                    it.put("nick", d.getString("nick"));
                    it.put("createTime", d.getString("createTime"));
                    it.put("valid", d.getBooleanValue("valid"));
                    items.add(it);
                    if (d.getBooleanValue("valid")) valid++;
                }
                JSONObject r = new JSONObject(true);
                r.put("totalDesc", items.size());
                r.put("validDesc", valid);
                r.put("items", items);
                return ok("成功", r);
            }
            case "location/all": {
                JSONObject cur = new JSONObject(true);
                JSONObject leaf = findLeaf(db.getJSONArray("regions"), me.getString("region"));
                cur.put("name", leaf == null ? "" : leaf.getString("name"));
                cur.put("uri", leaf == null ? "" : leaf.getString("uri"));
                JSONObject r = new JSONObject(true);
                r.put("current", cur);
                r.put("all", db.getJSONArray("regions"));
                return ok("成功", r);
            }
            default: { // location/update
                JSONObject leaf = findLeaf(db.getJSONArray("regions"), str(p, "uri"));
                if (leaf == null) return fail(400, "地区不存在");
                me.put("region", leaf.getString("uri"));
                return ok("更新成功", null);
            }
        }
    }

    // ---- state helpers ----

    private static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private JSONArray accounts() {
        return db.getJSONArray("accounts");
    }

    private JSONObject find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (int i = 0; i < accounts().size(); i++) {
            JSONObject a = accounts().getJSONObject(i);
            if (value.equals(a.getString(field))) return a;
        }
        return null;
    }

    private List<JSONObject> apprentices(int id) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < accounts().size(); i++) {
            JSONObject a = accounts().getJSONObject(i);
            if (id != 0 && a.getIntValue("inviter") == id) l.add(a);
        }
        return l;
    }

    private void bindOpenId(JSONObject a, String openId) {
        for (int i = 0; i < accounts().size(); i++) {
            JSONObject o = accounts().getJSONObject(i);
            if (o != a && openId.equals(o.getString("openId"))) o.put("openId", "");
        }
        a.put("openId", openId);
    }

    private JSONObject create(String phone, String password, String inviterCode) {
        int id = 0;
        for (int i = 0; i < accounts().size(); i++) id = Math.max(id, accounts().getJSONObject(i).getIntValue("id"));
        id++;
        JSONObject inv = find("id", inviterCode);
        JSONObject leaf = firstLeaf(db.getJSONArray("regions"));
        JSONObject a = new JSONObject(true);
        a.put("id", id);
        a.put("phone", phone);
        a.put("password", password);
        a.put("openId", "");
        a.put("token", UUID.randomUUID().toString().replace("-", ""));
        a.put("nick", "用户" + id);
        a.put("avatar", "");
        a.put("inviter", inv == null ? 0 : inv.getIntValue("id"));
        a.put("valid", false);
        a.put("createTime", today());
        a.put("region", leaf == null ? "" : leaf.getString("uri"));
        a.put("todayEarn", "0.00");
        a.put("balance", "0.00");
        a.put("withdrawCount", 0);
        a.put("level", "0");
        a.put("shareLevel", "0");
        a.put("incomeFromDesc", "0.00");
        a.put("incomeFromDescDesc", "0.00");
        a.put("shareMoney", "0.00");
        accounts().add(a);
        return a;
    }

    private static JSONObject firstLeaf(JSONArray tree) {
        if (tree == null) return null;
        for (int i = 0; i < tree.size(); i++) {
            JSONObject n = tree.getJSONObject(i);
            JSONArray subs = n.getJSONArray("subs");
            if (subs == null || subs.isEmpty()) return n;
            JSONObject f = firstLeaf(subs);
            if (f != null) return f;
        }
        return null;
    }

    private static JSONObject findLeaf(JSONArray tree, String uri) {
        if (tree == null || uri == null || uri.isEmpty()) return null;
        for (int i = 0; i < tree.size(); i++) {
            JSONObject n = tree.getJSONObject(i);
            JSONArray subs = n.getJSONArray("subs");
            if (subs == null || subs.isEmpty()) {
                if (uri.equals(n.getString("uri"))) return n;
            } else {
                JSONObject f = findLeaf(subs, uri);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String money(String s) {
        try {
            return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private JSONObject userInfo(JSONObject a) {
        int id = a.getIntValue("id");
        List<JSONObject> desc = apprentices(id);
        int valid = 0, descDesc = 0, todayNum = 0;
        for (JSONObject d : desc) {
            if (d.getBooleanValue("valid")) valid++;
            if (today().equals(d.getString("createTime"))) todayNum++;
            descDesc += apprentices(d.getIntValue("id")).size();
        }
        int registerDay = 1;
        try {
            Date created = new SimpleDateFormat("yyyy-MM-dd").parse(a.getString("createTime"));
            Date now = new SimpleDateFormat("yyyy-MM-dd").parse(today());
            registerDay = (int) TimeUnit.MILLISECONDS.toDays(now.getTime() - created.getTime() + 3_600_000L) + 1;
        } catch (Exception ignored) { // unparsable createTime: registered today
        }
        JSONObject texts = db.getJSONObject("texts");
        String fromDesc = money(a.getString("incomeFromDesc")), fromDescDesc = money(a.getString("incomeFromDescDesc"));
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("nick", a.getString("nick"));
        u.put("avatar", a.getString("avatar") == null ? "" : a.getString("avatar"));
        u.put("phone", a.getString("phone") == null ? "" : a.getString("phone"));
        int inviter = a.getIntValue("inviter");
        u.put("inviterId", inviter == 0 ? "" : String.valueOf(inviter));
        u.put("inviteCode", String.valueOf(id));
        u.put("inviteUrl", db.getString("inviteBase") + id);
        u.put("todayEarn", money(a.getString("todayEarn")));
        u.put("balance", money(a.getString("balance")));
        u.put("withdrawCount", a.getIntValue("withdrawCount"));
        u.put("validDesc", valid);
        u.put("totalDesc", desc.size());
        u.put("descDesc", descDesc);
        u.put("todayDescNum", todayNum);
        u.put("incomeFromDesc", fromDesc);
        u.put("incomeFromDescDesc", fromDescDesc);
        u.put("totalDescIncome", new BigDecimal(fromDesc).add(new BigDecimal(fromDescDesc)).toPlainString());
        for (String k : new String[]{"shareTips", "inviteTips", "awardPerValidTip", "ruleDetail"})
            u.put(k, texts == null || texts.getString(k) == null ? "" : texts.getString(k));
        u.put("level", String.valueOf(a.get("level") == null ? "0" : a.get("level")));
        u.put("shareLevel", String.valueOf(a.get("shareLevel") == null ? "0" : a.get("shareLevel")));
        u.put("shareMoney", money(a.getString("shareMoney")));
        u.put("registerDay", registerDay);
        return u;
    }
}
