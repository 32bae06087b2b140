/*
 * The group-chat, share-to-friends and system-notice part of the stand-in server (stands in for
 * the app's own server). Groups are "group" records (groupId, groupName, createUserId, memberIds,
 * mutedIds); creating, inviting, removing and quitting also leave the group's notice in its IM
 * history (the "imMessage" records that ImRoutes delivers), as the app's server does through
 * RongCloud: the notice comes from the group itself, so whoever is no longer a member doesn't get
 * it. Sharing an activity or a moment sends it to each chosen friend as a private IM message.
 * System notices are "systemNotice" records (sysMsgId, userId, type, title, content, cover,
 * msgTime, read), newest first.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class GroupRoutes {
    private GroupRoutes() {
    }

    static void install(StandInServer s) {
        s.on("POST group/create", r -> {
            JSONObject me = Routes.current(s, r);
            String name = r.param("groupName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError(400, "请输入群聊名称");
            }
            JSONArray invited = ids(r);
            if (invited.isEmpty()) {
                throw new StandInServer.ApiError(400, "请选择用户对象");
            }
            return info(create(s, me, name, invited), me);
        });
        s.on("POST group/detail", r -> info(memberGroup(s, r), Routes.current(s, r)));
        s.on("POST group/member/list", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject group = memberGroup(s, r);
            JSONArray list = new JSONArray();
            for (Object id : group.getJSONArray("memberIds")) {
                JSONObject user = s.find("user", "userId", String.valueOf(id));
                JSONObject m = new JSONObject();
                m.put("userId", user.getString("userId"));
                m.put("memberAlias", user.getString("nickName"));
                m.put("avatar", user.getString("avatar"));
                m.put("gender", user.getIntValue("gender"));
                m.put("type", 0);
                list.add(m);
            }
            int total = list.size();
            // the member grid's own cells: every member may invite, the creator may remove
            list.add(cell(-1, "邀请"));
            if (me.getString("userId").equals(group.getString("createUserId"))) {
                list.add(cell(-2, "移除"));
            }
            JSONObject data = new JSONObject();
            data.put("memberList", list);
            data.put("total", total);
            return data;
        });
        s.on("POST group/invite/friend/list", r -> {
            JSONObject me = Routes.current(s, r);
            JSONArray members = memberGroup(s, r).getJSONArray("memberIds");
            JSONArray friends = new JSONArray();
            for (JSONObject user : ImRoutes.friends(s, me)) {
                JSONObject f = new JSONObject();
                f.put("userId", user.getString("userId"));
                f.put("nickName", user.getString("nickName"));
                f.put("avatar", user.getString("avatar"));
                f.put("gender", user.getIntValue("gender"));
                // already in the group: shown, not to be chosen
                f.put("showed", members.contains(user.getString("userId")));
                friends.add(f);
            }
            JSONObject data = new JSONObject();
            data.put("friends", friends);
            return data;
        });
        s.on("POST group/invite", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject group = memberGroup(s, r);
            JSONArray members = group.getJSONArray("memberIds");
            JSONArray added = new JSONArray();
            for (Object id : ids(r)) {
                if (s.find("user", "userId", String.valueOf(id)) != null && !members.contains(String.valueOf(id))) {
                    members.add(String.valueOf(id));
                    added.add(String.valueOf(id));
                }
            }
            if (added.isEmpty()) {
                throw new StandInServer.ApiError(409, "所选好友已在群聊中");
            }
            notice(s, group, me, "OCM:joinGroup", invitation(s, me, added));
            return null;
        });
        s.on("POST group/kicking", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject group = memberGroup(s, r);
            if (!me.getString("userId").equals(group.getString("createUserId"))) {
                throw new StandInServer.ApiError(403, "只有群主可以移除成员");
            }
            for (Object id : ids(r)) {
                if (me.getString("userId").equals(String.valueOf(id))) {
                    throw new StandInServer.ApiError(400, "不能移除自己");
                }
            }
            for (Object id : ids(r)) {
                if (group.getJSONArray("memberIds").remove(String.valueOf(id))) {
                    notice(s, group, me, "OCM:kickingGroup", leaving(s, String.valueOf(id)));
                }
            }
            return null;
        });
        s.on("POST group/quit", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject group = memberGroup(s, r);
            group.getJSONArray("memberIds").remove(me.getString("userId"));
            notice(s, group, me, "OCM:quitGroup", leaving(s, me.getString("userId")));
            return null;
        });
        // the app sends the key "current" with the mute state the member sees now: the server turns it over
        s.on("POST group/mute", r -> {
            JSONObject me = Routes.current(s, r);
            JSONArray muted = memberGroup(s, r).getJSONArray("mutedIds");
            muted.remove(me.getString("userId"));
            if (!r.body.getBooleanValue("current")) {
                muted.add(me.getString("userId"));
            }
            return null;
        });
        // renaming: the app itself sends the notice to the group
        s.on("POST group/edit", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject group = memberGroup(s, r);
            if (!me.getString("userId").equals(group.getString("createUserId"))) {
                throw new StandInServer.ApiError(403, "只有群主可以修改群名称");
            }
            String name = r.param("groupName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError(400, "请输入群聊名称");
            }
            group.put("groupName", name);
            return null;
        });

        // share an activity (shareType 1) or a moment (2) to friends, as a private message to each
        s.on("POST user/share/friend", r -> {
            JSONObject me = Routes.current(s, r);
            int shareType = r.body.getIntValue("shareType");
            JSONObject info = new JSONObject();
            info.put("id", r.param("shareId"));
            String objectName;
            if (shareType == 1) {
                JSONObject partner = DynamicRoutes.partnerOf(s, r.param("shareId"));
                objectName = "OCM:shareFriendActivity";
                info.put("shareTxt", partner.getString("title"));
                info.put("shareTime", partner.getString("startTime"));
                info.put("attUrl", partner.getJSONArray("partnerImages"));
            } else if (shareType == 2) {
                JSONObject moment = s.find("moment", "momentId", r.param("shareId"));
                if (moment == null) {
                    throw new StandInServer.ApiError(404, "动态不存在");
                }
                objectName = "OCM:shareFriendMoment";
                info.put("info", moment.getString("content"));
                info.put("color", moment.getString("bgColor"));
                JSONArray pictures = new JSONArray();
                for (Object u : moment.getJSONArray("contentUrlList")) {
                    pictures.add(((JSONObject) u).getString("fileUrl"));
                }
                info.put("contentType", pictures.isEmpty() ? 0 : 1);
                info.put("attUrl", pictures);
            } else {
                throw new StandInServer.ApiError(400, "分享类型错误");
            }
            JSONObject content = new JSONObject();
            content.put("msgContent", shareType == 1 ? "[活动]" : "[动态]");
            content.put("jsonContent", info.toJSONString());
            for (Object id : ids(r)) {
                post(s, me.getString("userId"), ImRoutes.PRIVATE, String.valueOf(id), me, objectName, content);
            }
            return null;
        });

        // system notices: a page of mine, all marked read, one in full
        s.on("POST system/notice/list", r -> {
            List<JSONObject> mine = notices(s, Routes.current(s, r));
            JSONObject data = new JSONObject();
            data.put("list", StandInServer.pageOf(r, mine));
            data.put("count", mine.size());
            return data;
        });
        s.on("POST system/notice/read", r -> {
            for (JSONObject n : notices(s, Routes.current(s, r))) {
                n.put("read", true);
            }
            return null;
        });
        s.on("POST system/notice/detail", r -> {
            JSONObject me = Routes.current(s, r);
            for (JSONObject n : notices(s, me)) {
                if (n.getString("sysMsgId").equals(r.param("sysMsgId"))) {
                    return n;
                }
            }
            throw new StandInServer.ApiError(404, "通知不存在");
        });
    }

    /** A new group of the user and the invited, with its created notice (an activity's group too). */
    static JSONObject create(StandInServer s, JSONObject me, String name, JSONArray invited) {
        JSONObject group = new JSONObject();
        // a RongCloud group id: 32 hex digits (the app tells groups from users by the id's length)
        group.put("groupId", java.util.UUID.randomUUID().toString().replace("-", ""));
        group.put("groupName", name);
        group.put("createUserId", me.getString("userId"));
        JSONArray members = new JSONArray();
        members.add(me.getString("userId"));
        for (Object id : invited) {
            if (!members.contains(String.valueOf(id))) {
                members.add(String.valueOf(id));
            }
        }
        group.put("memberIds", members);
        group.put("mutedIds", new JSONArray());
        s.records("group").add(group);
        notice(s, group, me, "OCM:createGroup", invitation(s, me, invited));
        return group;
    }

    private static List<JSONObject> notices(StandInServer s, JSONObject me) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject n : s.records("systemNotice")) {
            if (me.getString("userId").equals(n.getString("userId"))) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> b.getString("msgTime").compareTo(a.getString("msgTime")));
        return mine;
    }

    /** The group of the request, of which the user is a member. */
    private static JSONObject memberGroup(StandInServer s, StandInServer.Request r) {
        JSONObject group = s.find("group", "groupId", r.param("rongGroupId"));
        if (group == null) {
            throw new StandInServer.ApiError(404, "群聊不存在");
        }
        if (!group.getJSONArray("memberIds").contains(Routes.current(s, r).getString("userId"))) {
            throw new StandInServer.ApiError(22406, "你已不在该群聊中");
        }
        return group;
    }

    private static JSONObject info(JSONObject group, JSONObject me) {
        JSONObject info = new JSONObject();
        info.put("rongGroupId", group.getString("groupId"));
        info.put("groupName", group.getString("groupName"));
        info.put("created", me.getString("userId").equals(group.getString("createUserId")));
        info.put("muted", group.getJSONArray("mutedIds").contains(me.getString("userId")));
        return info;
    }

    private static JSONObject cell(int type, String label) {
        JSONObject cell = new JSONObject();
        cell.put("type", type);
        cell.put("memberAlias", label);
        return cell;
    }

    private static JSONArray ids(StandInServer.Request r) {
        JSONArray ids = r.body.getJSONArray("userIds");
        return ids == null ? new JSONArray() : ids;
    }

    /** Who invited whom (the invited by name), as the create and join notices carry it. */
    private static JSONObject invitation(StandInServer s, JSONObject me, JSONArray invited) {
        JSONArray names = new JSONArray();
        for (Object id : invited) {
            JSONObject user = s.find("user", "userId", String.valueOf(id));
            if (user != null) {
                names.add(user.getString("nickName"));
            }
        }
        JSONObject content = new JSONObject();
        content.put("content", "");
        content.put("invitedUserId", me.getString("userId"));
        content.put("invitedUserName", me.getString("nickName"));
        content.put("beInvitedUsers", names);
        return content;
    }

    /** Who left the group, as the remove and quit notices carry it. */
    private static JSONObject leaving(StandInServer s, String userId) {
        JSONObject content = new JSONObject();
        content.put("content", "");
        content.put("quiteGroupUserId", userId);
        content.put("quiteGroupUserName", s.find("user", "userId", userId).getString("nickName"));
        return content;
    }

    private static void notice(StandInServer s, JSONObject group, JSONObject actor, String objectName, JSONObject content) {
        post(s, group.getString("groupId"), ImRoutes.GROUP, group.getString("groupId"), actor, objectName, content);
    }

    /** An IM message as im/send stores it. */
    private static void post(StandInServer s, String from, int type, String targetId, JSONObject sender, String objectName, JSONObject content) {
        JSONObject user = new JSONObject();
        user.put("id", sender.getString("userId"));
        user.put("name", sender.getString("nickName"));
        ImRoutes.store(s, from, type, targetId, objectName, content.toJSONString(), user);
    }
}
