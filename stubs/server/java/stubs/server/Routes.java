/*
 * The paths the stand-in server answers (part of the stand-in for the app's server; see
 * StandInServer), grouped by the app's jobs. Field names are those the app's beans read.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

final class Routes {
    private Routes() {
    }

    static void install(StandInServer s) {
        // start: system configuration, countries, languages
        s.on("GET api/sys/loadAppSysConfig", r -> s.records("appSysConfig").get(0));
        s.on("GET api/sys/listOfCountries", r -> s.records("country"));
        s.on("GET api/sys/listOfLanguage", r -> s.records("language"));

        // log in and register
        StandInServer.Handler sendCode = r -> {
            s.issueCode(r.param("phone"));
            // the code's answer carries a one-time cookie that lets this phone set a new password
            JSONObject answer = new JSONObject();
            answer.put("cookie", "cookie-" + s.nextId());
            answer.put("phone", r.param("phone"));
            s.records("resetCookie").removeIf(c -> c.getString("phone").equals(r.param("phone")));
            s.records("resetCookie").add(answer);
            return answer;
        };
        s.on("POST login/code", sendCode);
        s.on("POST user/get/phone/code", sendCode);
        s.on("POST account/phone/update/code", sendCode);
        s.on("POST code/login", r -> {
            s.checkCode(r.param("phone"), r.param("code"));
            JSONObject user = s.find("user", "phone", r.param("phone"));
            return login(s, user != null ? user : newUser(s, r.param("phone")));
        });
        s.on("POST login", r -> {
            JSONObject user = s.find("user", "userName", r.param("userName"));
            if (user == null) {
                throw new StandInServer.ApiError(302, "账号未注册");
            }
            if (user.getString("password") == null) {
                throw new StandInServer.ApiError(4009, "该账号未设置密码，请用验证码登录");
            }
            if (!user.getString("password").equals(r.param("password"))) {
                throw new StandInServer.ApiError(4008, "密码错误");
            }
            return login(s, user);
        });
        s.on("POST user/bind/phone", r -> {
            s.checkCode(r.param("phone"), r.param("code"));
            JSONObject user = current(s, r);
            user.put("phone", r.param("phone"));
            return login(s, user);
        });
        s.on("POST account/phone/update", r -> {
            s.checkCode(r.param("phone"), r.param("code"));
            // the new phone is the account's login name too
            current(s, r).fluentPut("phone", r.param("phone")).put("userName", r.param("phone"));
            return null;
        });
        s.on("POST api/set/modifyPwd", r -> {
            JSONObject user = s.find("user", "phone", r.param("mobile"));
            if (user == null) {
                throw new StandInServer.ApiError(302, "账号未注册");
            }
            JSONObject cookie = s.find("resetCookie", "phone", r.param("mobile"));
            if (cookie == null || !cookie.getString("cookie").equals(r.param("cookie"))) {
                throw new StandInServer.ApiError(1003, "验证已失效，请重新获取验证码");
            }
            s.records("resetCookie").remove(cookie);
            user.put("password", r.param("password"));
            return null;
        });
        s.on("POST user/upload/info", r -> {
            JSONObject user = current(s, r);
            for (String field : new String[]{"nickName", "gender", "avatar", "birthday"}) {
                if (r.body.containsKey(field)) {
                    user.put(field, r.body.get(field));
                }
            }
            return null;
        });
        s.on("POST alioss/token", r -> {
            current(s, r);
            JSONObject credentials = new JSONObject();
            credentials.put("accessKeyId", "stand-in-key");
            credentials.put("accessKeySecret", "stand-in-secret");
            credentials.put("securityToken", "stand-in-token");
            return credentials;
        });
        s.on("GET api/app/areacode", r -> {
            Map<String, JSONArray> areas = new TreeMap<>();
            for (JSONObject zone : s.records("zone")) {
                areas.computeIfAbsent(zone.getString("letter"), k -> new JSONArray()).add(zone);
            }
            JSONObject data = new JSONObject();
            data.put("areaList", areas);
            return data;
        });
        s.on("POST user/report", r -> {
            JSONObject report = new JSONObject(r.body);
            report.put("fromUserId", current(s, r).getString("userId"));
            report.put("reportId", s.nextId());
            s.records("report").add(report);
            return null;
        });
        installGifts(s);
        files(s);
        installSheets(s);
        // IM: tokens and messages (stubs/rongcloud)
        ImRoutes.install(s);
        GroupRoutes.install(s);
        DynamicRoutes.install(s);
        GameRoutes.install(s);
        RoomRoutes.install(s);
        MineRoutes.install(s);
        StoreRoutes.install(s);
        WalletRoutes.install(s);
        RedPkgRoutes.install(s);
    }

    /**
     * Gifts, wallet and candy recharge. A gift's icon and animation live among the server's own
     * files (files/gift/...); the list hands them out as URLs of this server. Sending a gift takes
     * its price from the sender's wallet, or answers pay=true (not enough candy) and takes nothing.
     * A recharge order is stored unpaid: no payment ever reaches this server.
     */
    static void installGifts(StandInServer s) {
        s.on("POST gift/list", r -> {
            JSONArray gifts = new JSONArray();
            for (JSONObject gift : s.page("gift", r)) {
                JSONObject shown = gift.clone();
                shown.put("giftIcon", s.ossEndpoint() + "/" + gift.getString("giftIcon"));
                shown.put("giftPlayUrl", s.ossEndpoint() + "/" + gift.getString("giftPlayUrl"));
                gifts.add(shown);
            }
            JSONObject data = new JSONObject();
            data.put("giftList", gifts);
            return data;
        });
        s.on("POST gift/send", r -> {
            JSONObject wallet = wallet(s, current(s, r));
            JSONObject gift = s.find("gift", "giftId", r.param("giftId"));
            if (gift == null) {
                throw new StandInServer.ApiError(404, "礼物不存在");
            }
            JSONObject status = new JSONObject();
            double left = wallet.getDoubleValue("candyNum") - gift.getDoubleValue("worth");
            status.put("pay", left < 0);
            if (left >= 0) {
                wallet.put("candyNum", left);
                JSONObject sent = r.body.clone();
                sent.put("fromUserId", wallet.getString("userId"));
                s.records("giftSend").add(sent);
            }
            return status;
        });
        s.on("POST wallet/mine", r -> {
            JSONObject wallet = wallet(s, current(s, r));
            JSONObject bean = new JSONObject();
            bean.put("candyNum", wallet.getDoubleValue("candyNum"));
            bean.put("giftIncome", wallet.getDoubleValue("giftIncome"));
            WalletRoutes.balances(s, wallet, bean);
            return bean;
        });
        s.on("POST candy/buy/list", r -> {
            JSONObject data = new JSONObject();
            data.put("list", s.records("candyPack"));
            data.put("balance", wallet(s, current(s, r)).getDoubleValue("candyNum"));
            return data;
        });
        s.on("POST candy/recharge/order", r -> {
            JSONObject wallet = wallet(s, current(s, r));
            if (s.find("candyPack", "packId", r.param("packId")) == null) {
                throw new StandInServer.ApiError(404, "充值套餐不存在");
            }
            JSONObject order = new JSONObject();
            order.put("orderNo", "CR" + s.nextId());
            order.put("packId", r.param("packId"));
            order.put("userId", wallet.getString("userId"));
            order.put("status", "unpaid");
            s.records("candyOrder").add(order);
            JSONObject pay = new JSONObject();
            pay.put("authFace", wallet.getBooleanValue("authFace"));
            pay.put("orderNo", order.getString("orderNo"));
            pay.put("userName", "gh_stand_in_pay");
            pay.put("path", "pages/pay/index?orderNo=" + order.getString("orderNo"));
            return pay;
        });
        s.on("POST game/play/payer/list", r -> {
            JSONObject data = new JSONObject();
            data.put("list", s.page("gamePlayer", r, "activityId"));
            return data;
        });
    }

    /** The user's wallet, an empty one if the user has none yet. */
    static JSONObject wallet(StandInServer s, JSONObject user) {
        JSONObject wallet = s.find("wallet", "userId", user.getString("userId"));
        if (wallet == null) {
            wallet = new JSONObject();
            wallet.put("userId", user.getString("userId"));
            wallet.put("candyNum", 0);
            s.records("wallet").add(wallet);
        }
        return wallet;
    }

    // ---- web pages, files and uploads ----

    /**
     * The H5 pages the app opens under its base URL, the domain file of the file host
     * (public/javadomain/<package>/domain.json in the object store) and file uploads, stored in
     * the object store and answered with their URL.
     */
    private static void files(StandInServer s) {
        String[][] pages = {{"user_agreement", "用户服务协议"}, {"privacy_policy", "隐私权政策"},
                {"device_permission_list", "设备权限清单"}, {"login_help", "登录帮助"}};
        for (String[] page : pages) {
            byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head>"
                    + "<body><h1>" + page[1] + "</h1><p>" + page[1] + "的内容。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            s.on("GET h5/" + page[0] + ".html", r -> new StandInServer.Raw("text/html; charset=utf-8", html));
        }
        JSONObject domain = new JSONObject();
        domain.put("domain", s.url());
        s.putObject("public/javadomain/com.gallarix.zhuju/domain.json", domain.toJSONString().getBytes(StandardCharsets.UTF_8));

        StandInServer.Handler upload = r -> {
            current(s, r);
            String[] file = uploadedFile(r, "uploadFile");
            JSONObject bean = new JSONObject();
            bean.put("path", s.putObject("upload/" + s.nextId() + "-" + file[0], file[1].getBytes(StandardCharsets.ISO_8859_1)));
            return bean;
        };
        s.on("POST upload/file", upload);
        s.on("POST upload/video", upload);
    }

    /** The file name and the bytes (as ISO-8859-1 text) of a multipart part. */
    private static String[] uploadedFile(StandInServer.Request r, String partName) {
        String type = r.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"" + partName + "\"")) {
                continue;
            }
            String head = part.substring(0, headEnd);
            int at = head.indexOf("filename=\"") + "filename=\"".length();
            return new String[]{head.substring(at, head.indexOf('"', at)), part.substring(headEnd + 4, part.length() - 2)};
        }
        throw new StandInServer.ApiError(400, "没有上传文件");
    }

    /** An activity's "more" sheet (a member quits, its creator cancels) and a user's (blacklist). */
    static void installSheets(StandInServer s) {
        s.on("POST partner/quit", r -> {
            JSONObject partner = open(partner(s, r));
            String me = current(s, r).getString("userId");
            if (!partner.getJSONArray("partnerUserIds").remove(me)) {
                throw new StandInServer.ApiError(403, "你没有参加这个活动");
            }
            // quitting leaves the activity's group chat, which signing up joined
            s.find("group", "groupId", partner.getString("groupId")).getJSONArray("memberIds").remove(me);
            return null;
        });
        s.on("POST partner/cancel", r -> {
            JSONObject partner = open(partner(s, r));
            if (!current(s, r).getString("userId").equals(partner.getString("createUserId"))) {
                throw new StandInServer.ApiError(403, "只有发起人可以取消活动");
            }
            partner.put("canceled", true);
            return null;
        });
        s.on("POST user/chat/blacklist/setting", r -> {
            JSONObject me = current(s, r);
            JSONArray blacklist = me.getJSONArray("blacklist");
            if (blacklist == null) {
                blacklist = new JSONArray();
                me.put("blacklist", blacklist);
            }
            blacklist.remove(r.param("userId"));
            if (r.body.getBooleanValue("blocked")) {
                blacklist.add(r.param("userId"));
            }
            return null;
        });
    }

    /** The activity, unless it was cancelled. */
    private static JSONObject open(JSONObject partner) {
        if (partner.getBooleanValue("canceled")) {
            throw new StandInServer.ApiError(409, "活动已取消");
        }
        return partner;
    }

    private static JSONObject partner(StandInServer s, StandInServer.Request r) {
        return DynamicRoutes.partnerOf(s, r.param("partnerId") != null ? r.param("partnerId") : r.param("activityId"));
    }

    /** The user whose login token the request carries. */
    static JSONObject current(StandInServer s, StandInServer.Request r) {
        JSONObject user = s.find("user", "token", r.headers.get("token"));
        if (user == null) {
            throw new StandInServer.ApiError(1001, "登录信息已过期，请重新登录");
        }
        return user;
    }

    private static JSONObject newUser(StandInServer s, String phone) {
        JSONObject user = new JSONObject();
        user.put("userId", String.valueOf(s.nextId()));
        user.put("userName", phone);
        user.put("phone", phone);
        s.records("user").add(user);
        return user;
    }

    /** A new session for the user, answered as the app's LoginBean. */
    static JSONObject login(StandInServer s, JSONObject user) {
        String token = "token-" + s.nextId();
        user.put("token", token);
        JSONObject bean = new JSONObject();
        bean.put("token", token);
        bean.put("userId", user.getString("userId"));
        bean.put("registered", user.getString("nickName") != null);
        bean.put("popBindPhonePage", user.getString("phone") == null);
        bean.put("popUploadAvatar", user.getString("nickName") == null);
        return bean;
    }
}
