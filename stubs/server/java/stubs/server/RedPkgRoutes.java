/*
 * Red packets (part of the stand-in for the app's server; see StandInServer). Sending one takes
 * its candy from the sender's wallet (or answers pay=true, not enough candy, and takes nothing),
 * stores a "redPacket" record and, as the app's server does, puts its chat message
 * (OCM:GameRedPacket) into the chat it was sent to (private, group, room). A lucky packet is
 * split into its count of shares of at least one candy each; an exclusive one has one share for
 * its receiver. Grabbing a share puts its candy into the grabber's wallet. A packet expires a day
 * after it was sent. Also the group members list that the participant picker shows, and the
 * share of an activity to friends (a share card in each friend's chat).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

final class RedPkgRoutes {
    private RedPkgRoutes() {
    }

    static final long EXPIRES_AFTER_MS = 24L * 3600 * 1000;

    static void install(StandInServer s) {
        s.on("POST red/packet/random/send", r -> send(s, r, true));
        s.on("POST red/packet/exclusive/send", r -> send(s, r, false));
        s.on("POST red/packet/status", r -> {
            JSONObject packet = packet(s, r);
            JSONObject status = new JSONObject();
            status.put("redPacketId", packet.getIntValue("redPacketId"));
            status.put("redPackageStatus", status(packet, Routes.current(s, r).getString("userId")));
            status.put("redPacketType", packet.getBooleanValue("random") ? 1 : 2);
            JSONObject target = s.find("user", "userId", packet.getString("targetUserId"));
            status.put("nickName", target == null ? "" : target.getString("nickName"));
            return status;
        });
        s.on("POST red/packet/info", r -> {
            JSONObject packet = packet(s, r);
            return bean(s, packet, canOpen(packet, Routes.current(s, r).getString("userId")));
        });
        s.on("POST red/packet/receive", r -> {
            JSONObject packet = packet(s, r);
            JSONObject me = Routes.current(s, r);
            String myId = me.getString("userId");
            if (!canOpen(packet, myId)) {
                int status = status(packet, myId);
                throw new StandInServer.ApiError(409, status == 1 ? "红包已过期" : status == 2 ? "红包已领完" : "这是别人的专属红包");
            }
            JSONArray receivers = packet.getJSONArray("receivers");
            int share = packet.getJSONArray("shares").getIntValue(receivers.size());
            JSONObject got = new JSONObject();
            got.put("userId", myId);
            got.put("nickName", me.getString("nickName"));
            got.put("avatar", me.getString("avatar"));
            got.put("candyCoin", String.valueOf(share));
            got.put("openTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
            receivers.add(got);
            JSONObject wallet = Routes.wallet(s, me);
            wallet.put("candyNum", wallet.getDoubleValue("candyNum") + share);
            JSONObject bean = bean(s, packet, false);
            JSONArray mine = new JSONArray();
            mine.add(got);
            bean.put("userList", mine);
            return bean;
        });
        s.on("POST red/packet/detail", r -> {
            JSONObject packet = packet(s, r);
            String myId = Routes.current(s, r).getString("userId");
            JSONObject bean = bean(s, packet, false);
            JSONArray receivers = packet.getJSONArray("receivers");
            JSONArray shares = packet.getJSONArray("shares");
            int taken = 0;
            int best = -1;
            JSONArray list = new JSONArray();
            for (int i = 0; i < receivers.size(); i++) {
                JSONObject got = receivers.getJSONObject(i).clone();
                taken += got.getIntValue("candyCoin");
                if (best < 0 || got.getIntValue("candyCoin") > list.getJSONObject(best).getIntValue("candyCoin")) {
                    best = i;
                }
                if (myId.equals(got.getString("userId"))) {
                    bean.put("candyCoin", got.getString("candyCoin"));
                }
                list.add(got);
            }
            // the best luck is known once a lucky packet is all taken
            if (packet.getBooleanValue("random") && receivers.size() == shares.size() && best >= 0) {
                list.getJSONObject(best).put("largest", true);
            }
            bean.put("openInfo", "已领取" + receivers.size() + "/" + shares.size() + "个，共"
                    + taken + "/" + packet.getIntValue("candyCoin") + "糖币");
            bean.put("userList", list);
            return bean;
        });
    }

    private static JSONObject send(StandInServer s, StandInServer.Request r, boolean random) {
        JSONObject me = Routes.current(s, r);
        int total = StandInServer.intParam(r, 0, "candyCoin");
        int count = random ? StandInServer.intParam(r, 0, "redPacketNum") : 1;
        if (total < 1 || total > 10000) {
            throw new StandInServer.ApiError(400, "糖币数量须在1到10000之间");
        }
        if (count < 1 || count > 100) {
            throw new StandInServer.ApiError(400, "红包个数须在1到100之间");
        }
        if (total < count) {
            throw new StandInServer.ApiError(400, "每个红包至少1糖币");
        }
        if (!random && s.find("user", "userId", r.param("targetUserId")) == null) {
            throw new StandInServer.ApiError(404, "领取人不存在");
        }
        JSONObject wallet = Routes.wallet(s, me);
        JSONObject answer = new JSONObject();
        if (wallet.getDoubleValue("candyNum") < total) {
            answer.put("pay", true);
            return answer;
        }
        wallet.put("candyNum", wallet.getDoubleValue("candyNum") - total);

        JSONObject packet = new JSONObject();
        String id = String.valueOf(s.nextId());
        packet.put("redPacketId", id);
        packet.put("senderId", me.getString("userId"));
        packet.put("random", random);
        packet.put("candyCoin", total);
        packet.put("dsc", r.param("dsc"));
        packet.put("scenarioType", r.param("scenarioType"));
        packet.put("chatGroupId", r.param("chatGroupId"));
        packet.put("activityId", r.param("activityId"));
        packet.put("targetUserId", random ? null : r.param("targetUserId"));
        packet.put("shares", split(total, count, new Random(Long.parseLong(id))));
        packet.put("receivers", new JSONArray());
        packet.put("sentTime", System.currentTimeMillis());
        s.records("redPacket").add(packet);

        // the packet's message in the conversation it was sent to (a room's in the room's chat room)
        if (r.param("chatGroupId") != null) {
            deliver(s, me, ImRoutes.GROUP, r.param("chatGroupId"), packet);
        } else if ("1".equals(r.param("scenarioType"))) {
            deliver(s, me, ImRoutes.PRIVATE, r.param("targetUserId"), packet);
        } else if ("4".equals(r.param("scenarioType"))) {
            deliver(s, me, ImRoutes.CHATROOM, s.find("quickGame", "quickGameId", r.param("activityId")).getString("rongRoomId"), packet);
        }
        answer.put("pay", false);
        answer.put("redPacketId", id);
        answer.put("dsc", packet.getString("dsc"));
        return answer;
    }

    /** count shares of at least one candy that add up to total. */
    static JSONArray split(int total, int count, Random random) {
        int[] shares = new int[count];
        java.util.Arrays.fill(shares, 1);
        for (int left = total - count; left > 0; left--) {
            shares[random.nextInt(count)]++;
        }
        JSONArray out = new JSONArray();
        for (int share : shares) {
            out.add(share);
        }
        return out;
    }

    private static void deliver(StandInServer s, JSONObject from, int type, String targetId, JSONObject packet) {
        JSONObject content = new JSONObject();
        content.put("content", "「红包」");
        content.put("des", packet.getString("dsc"));
        content.put("redPacketId", packet.getString("redPacketId"));
        content.put("candyCoin", packet.getString("candyCoin"));
        content.put("redPackageStatus", 0);
        deliver(s, from, type, targetId, "OCM:GameRedPacket", content);
    }

    /** A message the server sends in the user's name, as the content's own encoding. */
    private static void deliver(StandInServer s, JSONObject from, int type, String targetId, String objectName, JSONObject content) {
        JSONObject sender = new JSONObject();
        sender.put("id", from.getString("userId"));
        sender.put("name", from.getString("nickName"));
        ImRoutes.store(s, from.getString("userId"), type, targetId, objectName, content.toJSONString(), sender);
    }

    private static JSONObject packet(StandInServer s, StandInServer.Request r) {
        JSONObject packet = s.find("redPacket", "redPacketId", r.param("redPacketId"));
        if (packet == null) {
            throw new StandInServer.ApiError(404, "红包不存在");
        }
        return packet;
    }

    /** 0: can still be taken, 1: expired, 2: taken by this user or all taken. */
    private static int status(JSONObject packet, String userId) {
        for (Object got : packet.getJSONArray("receivers")) {
            if (userId.equals(((JSONObject) got).getString("userId"))) {
                return 2;
            }
        }
        if (System.currentTimeMillis() - packet.getLongValue("sentTime") > EXPIRES_AFTER_MS) {
            return 1;
        }
        return packet.getJSONArray("receivers").size() < packet.getJSONArray("shares").size() ? 0 : 2;
    }

    private static boolean canOpen(JSONObject packet, String userId) {
        return status(packet, userId) == 0
                && (packet.getBooleanValue("random") || userId.equals(packet.getString("targetUserId")));
    }

    /** The packet as the app's RedPkgDetailBean. */
    private static JSONObject bean(StandInServer s, JSONObject packet, boolean canOpen) {
        JSONObject sender = s.find("user", "userId", packet.getString("senderId"));
        JSONObject bean = new JSONObject();
        bean.put("redPacketId", packet.getString("redPacketId"));
        bean.put("avatar", sender.getString("avatar"));
        bean.put("sendUserName", sender.getString("nickName"));
        bean.put("title", sender.getString("nickName") + "的红包");
        bean.put("dsc", packet.getString("dsc"));
        bean.put("random", packet.getBooleanValue("random"));
        bean.put("canOpen", canOpen);
        return bean;
    }
}
