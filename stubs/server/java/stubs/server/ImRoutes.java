/*
 * The IM part of the stand-in server (stands in for the app's server issuing RongCloud tokens, and
 * for RongCloud's IM server, which can't be had). profile/rong/info issues an IM token for the
 * logged-in user; the stand-in IM client (stubs/rongcloud) connects with it (im/connect), sends
 * (im/send: the content's own encoding under its object name), polls for what reached its user
 * (im/poll: everything after a sequence number) and clears a conversation's history (im/clean).
 * A private message reaches its target user; a group message reaches the members of the "group"
 * record (groupId, memberIds).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ImRoutes {
    private ImRoutes() {
    }

    static final int PRIVATE = 1;
    static final int GROUP = 3;
    static final int CHATROOM = 4;

    static void install(StandInServer s) {
        installProfiles(s);
        s.on("POST profile/rong/info", r -> {
            JSONObject user = Routes.current(s, r);
            JSONObject info = new JSONObject();
            info.put("token", imToken(s, user.getString("userId")));
            JSONObject u = new JSONObject();
            u.put("uid", user.getString("userId"));
            u.put("userName", user.getString("nickName"));
            u.put("avatar", user.getString("avatar"));
            info.put("userInfo", u);
            return info;
        });
        s.on("POST im/connect", r -> {
            JSONObject data = new JSONObject();
            data.put("userId", imUser(s, r));
            return data;
        });
        s.on("POST im/send", r -> {
            String from = imUser(s, r);
            int type = r.body.getIntValue("type");
            String target = r.param("targetId");
            if (type == GROUP && !members(s, target).contains(from)) {
                throw new StandInServer.ApiError(22406, "不在群组中");
            }
            if (type == CHATROOM && !RoomRoutes.inChatRoom(s, target, from)) {
                throw new StandInServer.ApiError(23406, "不在聊天室中");
            }
            JSONObject message = store(s, from, type, target, r.param("objectName"), r.param("content"), r.body.getJSONObject("user"));
            JSONObject sent = new JSONObject();
            sent.put("uid", message.getString("uid"));
            sent.put("sentTime", message.getLongValue("sentTime"));
            return sent;
        });
        s.on("GET im/poll", r -> {
            String me = imUser(s, r);
            long after = Long.parseLong(r.query.getOrDefault("after", "0"));
            JSONArray out = new JSONArray();
            for (JSONObject m : s.records("imMessage")) {
                if (m.getLongValue("seq") > after && reaches(s, m, me)) {
                    out.add(m);
                }
            }
            return out;
        });
        s.on("POST im/clean", r -> {
            String me = imUser(s, r);
            int type = r.body.getIntValue("type");
            String target = r.param("targetId");
            // Deletes the matching message records themselves, so the other party's or other
            // members' im/poll no longer returns them either; in RongCloud, clearing a
            // conversation's history clears it only for the user who asks.
            s.records("imMessage").removeIf(m -> m.getIntValue("type") == type && reaches(s, m, me)
                    && (type == GROUP ? target.equals(m.getString("targetId"))
                    : target.equals(m.getString("from")) || target.equals(m.getString("targetId"))));
            return null;
        });
    }

    /**
     * What the message screens ask of the app's server: users' and groups' names and avatars for
     * the conversation list, the user's friends (to tell strangers apart), the count of unread
     * system notices ("systemNotice" records with userId and read).
     */
    static void installProfiles(StandInServer s) {
        s.on("POST user/info/query/list", r -> {
            JSONArray users = new JSONArray();
            JSONArray ids = r.body.getJSONArray("userIds");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject user = s.find("user", "userId", String.valueOf(id));
                if (user != null) {
                    JSONObject u = new JSONObject();
                    u.put("userId", user.getString("userId"));
                    u.put("nickName", user.getString("nickName"));
                    u.put("avatar", user.getString("avatar"));
                    users.add(u);
                }
            }
            JSONObject data = new JSONObject();
            data.put("users", users);
            return data;
        });
        s.on("POST group/mine/info", r -> {
            JSONArray list = new JSONArray();
            JSONArray ids = r.body.getJSONArray("rongGroupIds");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject group = s.find("group", "groupId", String.valueOf(id));
                if (group != null) {
                    JSONObject g = new JSONObject();
                    g.put("groupId", group.getString("groupId"));
                    g.put("groupName", group.getString("groupName"));
                    g.put("groupMembers", group.getJSONArray("memberIds"));
                    g.put("groupMemberCount", members(s, group.getString("groupId")).size());
                    list.add(g);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        // my friends (we follow each other), those whose nickname has the keyword, a page of them
        s.on("POST user/friend/list", r -> {
            String key = r.param("keyword") == null ? "" : r.param("keyword");
            List<JSONObject> friends = new ArrayList<>();
            for (JSONObject user : friends(s, Routes.current(s, r))) {
                if (String.valueOf(user.getString("nickName")).contains(key)) {
                    JSONObject f = new JSONObject();
                    f.put("userId", user.getString("userId"));
                    f.put("nickName", user.getString("nickName"));
                    f.put("avatar", user.getString("avatar"));
                    friends.add(f);
                }
            }
            List<JSONObject> page = StandInServer.pageOf(r, friends);
            JSONObject data = new JSONObject();
            data.put("friends", page);
            data.put("list", page);
            return data;
        });
        s.on("POST system/notice/status", r -> {
            String me = Routes.current(s, r).getString("userId");
            int count = 0;
            for (JSONObject notice : s.records("systemNotice")) {
                if (me.equals(notice.getString("userId")) && !notice.getBooleanValue("read")) {
                    count++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("count", count);
            data.put("systemNoticeReadStatus", count == 0 ? 1 : 0);
            return data;
        });
    }

    /** My friends: the users I follow who follow me. */
    static List<JSONObject> friends(StandInServer s, JSONObject me) {
        List<JSONObject> friends = new ArrayList<>();
        for (JSONObject user : s.records("user")) {
            if (DynamicRoutes.follows(me).contains(user.getString("userId")) && DynamicRoutes.follows(user).contains(me.getString("userId"))) {
                friends.add(user);
            }
        }
        return friends;
    }

    /** The IM token of a user, issued once. */
    /** Puts a message into the IM history, from which each receiver's im/poll takes it. */
    static JSONObject store(StandInServer s, String from, int type, String targetId, String objectName, String content, JSONObject user) {
        JSONObject message = new JSONObject();
        message.put("seq", s.nextId());
        message.put("uid", "MSG-" + message.getLongValue("seq"));
        message.put("from", from);
        message.put("type", type);
        message.put("targetId", targetId);
        message.put("objectName", objectName);
        message.put("content", content);
        message.put("user", user);
        message.put("sentTime", System.currentTimeMillis());
        s.records("imMessage").add(message);
        return message;
    }

    static String imToken(StandInServer s, String userId) {
        JSONObject t = s.find("imToken", "userId", userId);
        if (t == null) {
            t = new JSONObject();
            t.put("userId", userId);
            t.put("token", "im-" + userId + "-" + s.nextId());
            s.records("imToken").add(t);
        }
        return t.getString("token");
    }

    static String imUser(StandInServer s, StandInServer.Request r) {
        JSONObject t = s.find("imToken", "token", r.param("token"));
        if (t == null) {
            throw new StandInServer.ApiError(31004, "IM token 无效");
        }
        return t.getString("userId");
    }

    private static List<String> members(StandInServer s, String groupId) {
        JSONObject group = s.find("group", "groupId", groupId);
        List<String> ids = new ArrayList<>();
        if (group != null && group.getJSONArray("memberIds") != null) {
            for (Object id : group.getJSONArray("memberIds")) {
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    private static boolean reaches(StandInServer s, JSONObject m, String me) {
        if (me.equals(m.getString("from"))) {
            return true;
        }
        if (m.getIntValue("type") == GROUP) {
            return members(s, m.getString("targetId")).contains(me);
        }
        if (m.getIntValue("type") == CHATROOM) {
            return RoomRoutes.inChatRoom(s, m.getString("targetId"), me);
        }
        return me.equals(m.getString("targetId"));
    }
}
