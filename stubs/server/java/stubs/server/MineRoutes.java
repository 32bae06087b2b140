/*
 * The paths of the mine tab (part of the stand-in for the app's server; see StandInServer): my
 * own profile's extra fields, friend lists, the blacklist, feedback, join-us requests and deleting
 * the account. Follow lists are kept on the user record as "follows" (see DynamicRoutes).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MineRoutes {
    private MineRoutes() {
    }

    static void install(StandInServer s) {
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
