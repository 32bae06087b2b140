/*
 * The paths of the mine tab (part of the stand-in for the app's server; see StandInServer): my
 * own profile's extra fields, friend lists, the blacklist, feedback, join-us requests and deleting
 * the account. Follow lists are kept on the user record as "follows" (see DynamicRoutes).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MineRoutes {
    private MineRoutes() {
    }

    static void install(StandInServer s) {
        // a user's follows and fans, searched by nickname; a row shows its follow button unless
        // the two follow each other
        s.on("POST user/friend/follow/list", r -> friends(s, r, true));
        s.on("POST user/friend/fans/list", r -> friends(s, r, false));

        // my blacklist (blocking and unblocking is user/chat/blacklist/setting), feedback
        s.on("POST user/chat/blacklist/list", r -> {
            JSONArray blacklist = Routes.current(s, r).getJSONArray("blacklist");
            List<JSONObject> shown = new ArrayList<>();
            for (Object id : blacklist == null ? new JSONArray() : blacklist) {
                JSONObject user = s.find("user", "userId", id);
                if (user != null) {
                    JSONObject row = new JSONObject();
                    row.put("uidRel", user.getString("userId"));
                    row.put("username", user.getString("nickName"));
                    row.put("bio", user.getString("intro"));
                    row.put("gender", user.getIntValue("gender"));
                    row.put("age", user.getIntValue("age"));
                    row.put("avatar", user.getString("avatar"));
                    shown.add(row);
                }
            }
            return StandInServer.pageOf(r, shown);
        });
        s.on("POST api/app/feedBackSubmit", r -> {
            JSONObject feedback = new JSONObject(r.body);
            feedback.put("userId", Routes.current(s, r).getString("userId"));
            s.records("feedback").add(feedback);
            return null;
        });

        // join us: a cooperation request
        s.on("POST cooperation/add", r -> {
            JSONObject request = new JSONObject(r.body);
            request.put("userId", Routes.current(s, r).getString("userId"));
            s.records("cooperation").add(request);
            return null;
        });

        // deleting my account: the user and the session go; others stop following it
        s.on("POST cancel/account", r -> {
            JSONObject me = Routes.current(s, r);
            if (!me.getString("userId").equals(r.param("canUid"))) {
                throw new StandInServer.ApiError(403, "只能注销自己的账号");
            }
            s.records("user").remove(me);
            for (JSONObject other : s.records("user")) {
                DynamicRoutes.follows(other).remove(me.getString("userId"));
            }
            return null;
        });
    }

    private static JSONObject friends(StandInServer s, StandInServer.Request r, boolean follows) {
        JSONObject owner = s.find("user", "userId", r.param("userId"));
        if (owner == null) {
            throw new StandInServer.ApiError(404, "用户不存在");
        }
        String key = r.param("keyword") == null ? "" : r.param("keyword");
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject user : s.records("user")) {
            boolean ownerFollows = DynamicRoutes.follows(owner).contains(user.getString("userId"));
            boolean followsOwner = DynamicRoutes.follows(user).contains(owner.getString("userId"));
            String name = user.getString("nickName") == null ? "" : user.getString("nickName");
            if ((follows ? ownerFollows : followsOwner) && name.contains(key)) {
                JSONObject friend = new JSONObject();
                for (String field : new String[]{"userId", "nickName", "avatar", "gender", "age", "intro"}) {
                    friend.put(field, user.get(field));
                }
                friend.put("showButton", !(ownerFollows && followsOwner));
                shown.add(friend);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", StandInServer.pageOf(r, shown));
        return data;
    }

    /** What only the owner sees of a profile (the bound phone), and the likes on the user's moments. */
    static void ownProfile(StandInServer s, JSONObject me, JSONObject user, JSONObject info) {
        if (me == user) {
            info.put("phone", user.getString("phone"));
        }
        int likes = 0;
        for (JSONObject m : s.records("moment")) {
            if (user.getString("userId").equals(m.getString("userId"))) {
                JSONArray liked = m.getJSONArray("likes");
                likes += liked == null ? 0 : liked.size();
            }
        }
        info.put("likeNum", likes);
    }
}
