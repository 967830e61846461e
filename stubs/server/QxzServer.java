// Backend replacement: stands in for the app's server (Constant.Base_Url) on this machine.
// Answers each call of the app's QxzServiceApi; state lives in memory, seeded from one JSON data file.
package server;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;

public class QxzServer {
    private final int port;
    private final JSONObject db;
    private final Path images;
    private final List<JSONObject> accounts = new ArrayList<>();
    private HttpServer http;

    public QxzServer(int port, String dataFile) {
        this.port = port;
        images = Paths.get(dataFile).resolveSibling("img");
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + dataFile, e);
        }
        for (Object row : db.getJSONArray("accounts")) accounts.add(account(((JSONArray) row).toArray()));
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

    /** A GET of img/NAME answers that file of the img folder beside the data file as a PNG. */
    private void handle(HttpExchange ex) throws IOException {
        JSONObject res = null;
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Path img = images.resolve(path.replaceFirst("^img/", ""));
        boolean png = path.matches("img/[\\w.-]+") && Files.isRegularFile(img);
        try {
            Map<String, String> p = new HashMap<>();
            for (String k : "code phoneToken openId inviter phone password token uri".split(" ")) p.put(k, "");
            Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String form = Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + (body.hasNext() ? body.next() : "");
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8").trim());
            }
            synchronized (db) {
                if (!png) res = route(path, p);
            }
        } catch (Exception e) {
            res = res(500, "服务器错误", null);
        }
        byte[] out = png ? Files.readAllBytes(img) : res.toJSONString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** An ordered object of from's values for these space-separated keys. */
    private static JSONObject pick(JSONObject from, String keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys.split(" ")) o.put(k, from.get(k));
        return o;
    }

    private static JSONObject res(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private JSONObject route(String path, Map<String, String> p) {
        String phone = p.get("phone"), pw = p.get("password"), openId = p.get("openId");
        JSONArray regions = db.getJSONArray("regions");
        JSONObject a = find("token", p.get("token"));
        if (a == null && path.matches("user/(info|inviter)|desc/info|location/(all|update)")) return res(401, "请先登录", null);
        switch (path) {
        case "config":
        case "version":
            return res(200, "成功", db.getJSONObject(path));
        case "login/wechat":
            a = find("openId", p.get("code"));
            if (a == null) return res(112, "请绑定手机号", p.get("code"));
            break;
        case "login/onekey":
        case "login/onekey/bind":
            String pt = p.get("phoneToken");
            phone = pt.startsWith("onekey_") ? pt.substring(7) : "";
            if (phone.isEmpty()) return res(400, "手机号获取失败", null);
            if (path.endsWith("/bind") && openId.isEmpty()) return res(400, "缺少openId", null);
            a = find("phone", phone);
            if (a == null) a = create(phone, "", p.get("inviter"));
            break;
        case "login/phone":
        case "login/phone/register":
            a = find("phone", phone);
            // login needs a known phone, register a password; a known phone its password
            if (phone.isEmpty() || (path.endsWith("/register") ? pw.isEmpty() : a == null)
                    || a != null && !pw.equals(a.getString("password")))
                return res(400, "手机号或密码错误", null);
            if (a == null) a = create(phone, pw, p.get("inviter"));
            break;
        case "user/info":
            return res(200, "成功", pick(profile(a), "id nick avatar phone inviterId inviteCode inviteUrl todayEarn"
                    + " balance withdrawCount validDesc totalDesc descDesc todayDescNum incomeFromDesc incomeFromDescDesc"
                    + " totalDescIncome shareTips inviteTips awardPerValidTip ruleDetail level shareLevel shareMoney registerDay"));
        case "user/inviter":
            JSONObject inv = find("id", p.get("code"));
            if (inv == null) return res(400, "邀请码不存在", null);
            if (inv == a) return res(400, "不能填写自己的邀请码", null);
            if (a.getIntValue("inviter") != 0) return res(400, "已经填写过邀请码", null);
            a.put("inviter", inv.getIntValue("id"));
            return res(200, "填写成功", null);
        case "desc/info":
            return res(200, "成功", pick(profile(a), "totalDesc validDesc items"));
        case "location/all":
            return res(200, "成功", obj("current", pick(leaf(regions, a.getString("region")), "name uri"), "all", regions));
        case "location/update":
            JSONObject leaf = leaf(regions, p.get("uri"));
            if (leaf == null) return res(400, "地区不存在", null);
            a.put("region", leaf.get("uri"));
            return res(200, "更新成功", null);
        default:
            return res(404, "接口不存在", null);
        }
        if (!openId.isEmpty() && path.matches("login/(onekey/bind|phone/register)")) {
            where("openId", openId).forEach(o -> o.put("openId", ""));
            a.put("openId", openId);
        }
        return res(200, "登录成功", a.getString("token"));
    }

    /** The accounts whose field has this value; none for an empty value. */
    private List<JSONObject> where(String field, String value) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : accounts) if (!value.isEmpty() && value.equals(a.getString(field))) l.add(a);
        return l;
    }

    private JSONObject find(String field, String value) {
        return where(field, value).stream().findFirst().orElse(null);
    }

    /** An account from its values, in the order of the data file's accountFields. */
    private JSONObject account(Object... values) {
        JSONArray keys = db.getJSONArray("accountFields");
        JSONObject a = new JSONObject();
        for (int i = 0; i < keys.size(); i++) a.put(keys.getString(i), values[i]);
        return a;
    }

    private JSONObject create(String phone, String password, String inviterCode) {
        int id = 1;
        for (JSONObject o : accounts) id = Math.max(id, o.getIntValue("id") + 1);
        JSONObject inv = find("id", inviterCode);
        JSONObject a = account(id, phone, password, "", UUID.randomUUID().toString().replace("-", ""), "用户" + id, "",
                inv == null ? 0 : inv.getIntValue("id"), false, LocalDate.now().toString(),
                leaf(db.getJSONArray("regions"), null).get("uri"), "0.00", "0.00", 0, "0", "0", "0.00", "0.00", "0.00");
        accounts.add(a);
        return a;
    }

    /** The leaf region with this uri, or the first leaf for a null uri. */
    private static JSONObject leaf(JSONArray tree, String uri) {
        for (Object o : tree) {
            JSONObject n = (JSONObject) o;
            JSONArray subs = n.getJSONArray("subs");
            JSONObject f = subs != null && !subs.isEmpty() ? leaf(subs, uri)
                    : uri == null || uri.equals(n.getString("uri")) ? n : null;
            if (f != null) return f;
        }
        return null;
    }

    /** Account a's fields, the texts and a's figures as a master. */
    private JSONObject profile(JSONObject a) {
        int valid = 0, descDesc = 0, todayNum = 0;
        JSONArray items = new JSONArray();
        for (JSONObject d : where("inviter", a.getString("id"))) {
            if (d.getBooleanValue("valid")) valid++;
            if (LocalDate.now().toString().equals(d.getString("createTime"))) todayNum++;
            descDesc += where("inviter", d.getString("id")).size();
            items.add(pick(d, "nick createTime valid"));
        }
        JSONObject v = obj("inviterId", a.getIntValue("inviter") == 0 ? "" : a.getString("inviter"),
                "inviteCode", a.getString("id"), "inviteUrl", db.getString("inviteBase") + a.get("id"),
                "validDesc", valid, "totalDesc", items.size(), "descDesc", descDesc, "todayDescNum", todayNum, "items", items,
                "totalDescIncome", a.getBigDecimal("incomeFromDesc").add(a.getBigDecimal("incomeFromDescDesc")).toPlainString(),
                "registerDay", LocalDate.now().toEpochDay() - LocalDate.parse(a.getString("createTime")).toEpochDay() + 1);
        v.putAll(db.getJSONObject("texts"));
        v.putAll(a);
        return v;
    }
}
