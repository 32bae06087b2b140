/*
 * The paths of activities and games (part of the stand-in for the app's server; see
 * StandInServer): creating an activity (stored among the home tab's "partner" records) and its
 * detail, the payment status of an order (no payment ever reaches this server, so an order stays
 * unpaid), face-to-face rooms with their 6-digit passwords, and game scripts.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class GameRoutes {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private GameRoutes() {
    }

    static void install(StandInServer s) {
        // activities: create one, see one
        s.on("POST partner/create", r -> {
            JSONObject me = Routes.current(s, r);
            if (r.body.getDoubleValue("amount") > 1000) {
                throw new StandInServer.ApiError(400, "参与费上限每人1000元");
            }
            JSONObject type = s.find("partnerType", "id", r.body.getIntValue("activityTypeId"));
            if (type == null) {
                throw new StandInServer.ApiError(404, "活动类型不存在");
            }
            JSONObject p = new JSONObject();
            p.put("id", String.valueOf(s.nextId()));
            p.put("createUserId", me.getString("userId"));
            p.put("partnerUserIds", new JSONArray(List.of(me.getString("userId"))));
            p.put("title", r.param("title"));
            p.put("dsc", r.param("dsc"));
            p.put("partnerImages", r.body.getJSONArray("images"));
            p.put("activityTypeId", r.param("activityTypeId"));
            p.put("partnerTypeName", type.getString("typeName"));
            p.put("bdCode", r.param("cityCode"));
            p.put("locationAddress", r.param("locationAddress"));
            p.put("startTime", seconds(r.param("startTime")));
            p.put("endTime", seconds(r.param("endTime")));
            p.put("monday", weekday(p.getString("startTime")));
            p.put("totalPeopleNum", r.body.getIntValue("totalPeopleNum"));
            p.put("sexType", r.body.getIntValue("sexType"));
            p.put("amount", r.param("amount"));
            p.put("status", 0);
            // the activity's group chat, which those who sign up join
            p.put("groupId", GroupRoutes.create(s, me, r.param("title"), new JSONArray()).getString("groupId"));
            s.records("partner").add(p);
            return null;
        });
        // the payment status of a sign-up or candy order, which stays unpaid (the other kinds'
        // status paths are StoreRoutes')
        s.on("POST pay/query/result", r -> {
            JSONObject order = s.find("payOrder", "orderNo", r.param("orderNo"));
            if (order == null) {
                order = s.find("candyOrder", "orderNo", r.param("orderNo"));
            }
            if (order == null) {
                throw new StandInServer.ApiError(404, "订单不存在");
            }
            JSONObject status = new JSONObject();
            status.put("orderNo", order.getString("orderNo"));
            status.put("userName", "gh_stand_in_pay");
            status.put("path", "pages/pay/index?orderNo=" + order.getString("orderNo"));
            status.put("orderStatus", 0);
            status.put("payed", false);
            return status;
        });

        // face-to-face rooms
        s.on("POST quick/game/create", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject room = new JSONObject();
            String id = String.valueOf(s.nextId());
            room.put("quickGameId", id);
            room.put("gameType", r.body.getIntValue("gameType"));
            room.put("rongRoomId", "chatroom-" + id);
            room.put("createUserId", me.getString("userId"));
            room.put("userIds", new JSONArray());
            Random random = new Random();
            String password;
            do {
                password = String.format(Locale.US, "%06d", random.nextInt(1000000));
            } while (s.find("quickGame", "roomPassword", password) != null);
            room.put("roomPassword", password);
            s.records("quickGame").add(room);
            JSONObject created = new JSONObject();
            created.put("password", password);
            return created;
        });
        s.on("POST quick/game/join", r -> {
            JSONObject room = s.find("quickGame", "roomPassword", r.param("password"));
            if (room == null) {
                throw new StandInServer.ApiError(404, "口令暗号不存在");
            }
            String me = Routes.current(s, r).getString("userId");
            if (!room.getJSONArray("userIds").contains(me)) {
                room.getJSONArray("userIds").add(me);
            }
            return room(room);
        });
        s.on("POST quick/game/detail", r -> {
            JSONObject room = s.find("quickGame", "quickGameId", r.param("gameId"));
            if (room == null) {
                throw new StandInServer.ApiError(404, "房间不存在");
            }
            return room(room);
        });

        // game scripts of an activity
        s.on("POST game/script/list", r -> {
            JSONObject p = s.find("partner", "id", r.param("activityId"));
            JSONArray list = new JSONArray();
            for (JSONObject script : s.page("gameScript", r)) {
                JSONObject shown = script.clone();
                shown.remove("missions");
                shown.put("using", p != null && script.getString("gameId").equals(p.getString("scriptGameId")));
                list.add(shown);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.on("POST game/script/detail", r -> script(s, r));
        s.on("POST game/script/select", r -> {
            JSONObject p = s.find("partner", "id", r.param("activityId"));
            if (p == null) {
                throw new StandInServer.ApiError(404, "活动不存在");
            }
            JSONObject script = script(s, r);
            // too few have signed up for the script: the host is asked whether to wait
            boolean tooFew = p.getJSONArray("partnerUserIds").size() < script.getIntValue("minPeople");
            if (!tooFew) {
                p.put("scriptGameId", script.getString("gameId"));
            }
            JSONObject answer = new JSONObject();
            answer.put("havePopup", tooFew);
            return answer;
        });
    }

    private static JSONObject room(JSONObject room) {
        JSONObject bean = new JSONObject();
        bean.put("id", room.getString("quickGameId"));
        bean.put("quickGameId", room.getString("quickGameId"));
        bean.put("gameType", room.getIntValue("gameType"));
        bean.put("rongRoomId", room.getString("rongRoomId"));
        bean.put("roomPassword", room.getString("roomPassword"));
        return bean;
    }

    private static JSONObject script(StandInServer s, StandInServer.Request r) {
        JSONObject script = s.find("gameScript", "gameId", r.body.getIntValue("gameId"));
        if (script == null) {
            throw new StandInServer.ApiError(404, "剧本不存在");
        }
        return script;
    }

    /** "2027-01-09 14:00" as the home list's records keep it: "2027-01-09 14:00:00". */
    private static String seconds(String time) {
        return time != null && time.length() == 16 ? time + ":00" : time;
    }

    private static String weekday(String time) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
            return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            throw new StandInServer.ApiError(400, "活动时间格式不对");
        }
    }
}
