/*
 * The face-to-face game room's part of the stand-in server (stands in for the app's server and,
 * for chat rooms, RongCloud's IM server). Chat rooms: the stand-in IM client joins and leaves one
 * (im/chatroom/join, im/chatroom/quit); a chat room message reaches the room's members, and the
 * server tells the room when a player enters or leaves it (OCM:roomJoin, OCM:roomLeave). The
 * room's players (quick/game/user/list) and quitting it; sending a game into the room's chat;
 * punishment cards: the shop's cards and their prices (room-seed.json), sending one to a player
 * (its price taken from the sender's candy, or pay=true when short), drawing one by shaking,
 * custom cards at a chosen price (934 when the candy is short). A sent card reaches the room's
 * chat as OCM:GamePunishCard.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class RoomRoutes {
    private RoomRoutes() {
    }

    private static final Random RANDOM = new Random();

    static void install(StandInServer s) {
        seed(s);

        // chat rooms
        s.on("POST im/chatroom/join", r -> {
            String me = ImRoutes.imUser(s, r);
            String roomId = r.param("roomId");
            JSONArray members = chatRoom(s, roomId).getJSONArray("memberIds");
            if (!members.contains(me)) {
                members.add(me);
                JSONObject content = new JSONObject();
                content.put("nickName", user(s, me).getString("nickName"));
                post(s, me, roomId, "OCM:roomJoin", content);
            }
            return null;
        });
        s.on("POST im/chatroom/quit", r -> {
            chatRoom(s, r.param("roomId")).getJSONArray("memberIds").remove(ImRoutes.imUser(s, r));
            return null;
        });

        // the room's players
        s.on("POST quick/game/user/list", r -> {
            JSONObject room = quickGame(s, r.param("quickGameId"));
            String me = Routes.current(s, r).getString("userId");
            boolean oneself = !"false".equals(r.param("oneself"));
            JSONArray players = new JSONArray();
            for (Object id : room.getJSONArray("userIds")) {
                if (!oneself && me.equals(id)) {
                    continue;
                }
                JSONObject user = user(s, String.valueOf(id));
                JSONObject player = new JSONObject();
                player.put("type", 0);
                player.put("userId", user.getString("userId"));
                player.put("nickName", user.getString("nickName"));
                player.put("avatar", user.getString("avatar"));
                player.put("gender", user.getIntValue("gender"));
                players.add(player);
            }
            JSONObject data = new JSONObject();
            data.put("players", players);
            data.put("totalPlayers", room.getJSONArray("userIds").size());
            return data;
        });
        s.on("POST quick/game/user/quit", r -> {
            JSONObject room = quickGame(s, r.param("quickGameId"));
            JSONObject me = Routes.current(s, r);
            if (room.getJSONArray("userIds").remove(me.getString("userId"))) {
                JSONObject content = new JSONObject();
                content.put("nickName", me.getString("nickName"));
                post(s, me.getString("userId"), room.getString("rongRoomId"), "OCM:roomLeave", content);
            }
            return null;
        });
        s.on("POST red/packet/user/num", r -> {
            JSONObject data = new JSONObject();
            data.put("userCount", quickGame(s, r.param("relationId")).getJSONArray("userIds").size());
            return data;
        });
        s.on("POST game/content/send", r -> {
            JSONObject room = quickGame(s, r.param("activityId"));
            String me = player(s, r, room);
            List<JSONObject> games = s.records("gameContent");
            JSONObject game = games.get(RANDOM.nextInt(games.size()));
            JSONObject content = new JSONObject();
            content.put("id", s.nextId());
            content.put("type", game.getIntValue("type"));
            content.put("url", s.ossEndpoint() + "/" + game.getString("url"));
            content.put("gameContentId", game.getString("gameContentId"));
            post(s, me, room.getString("rongRoomId"), "OCM:gameContent", content);
            return null;
        });
        s.on("POST game/content/detail", r -> {
            JSONObject game = s.find("gameContent", "gameContentId", r.param("gameContentId"));
            if (game == null) {
                throw new StandInServer.ApiError(404, "游戏不存在");
            }
            JSONObject info = new JSONObject();
            info.put("type", game.getIntValue("type"));
            info.put("url", s.ossEndpoint() + "/" + game.getString("url"));
            return info;
        });

        // punishment cards
        s.on("POST punish/card/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : s.records("punishCard")) {
                JSONObject shown = new JSONObject();
                shown.put("punishCardId", card.getString("punishCardId"));
                shown.put("candyCoin", card.getString("candyCoin"));
                shown.put("picUrl", s.ossEndpoint() + "/" + card.getString("picUrl"));
                list.add(shown);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.on("POST punish/card/send", r -> {
            JSONObject room = quickGame(s, r.param("activityId"));
            String me = player(s, r, room);
            JSONObject card = s.find("punishCard", "punishCardId", r.param("punishCardId"));
            if (card == null) {
                throw new StandInServer.ApiError(404, "惩罚牌不存在");
            }
            JSONObject target = target(s, room, r.param("userId"));
            JSONObject status = new JSONObject();
            status.put("pay", !pay(s, me, card.getDoubleValue("candyCoin")));
            if (!status.getBooleanValue("pay")) {
                JSONObject sent = new JSONObject();
                sent.put("readPunishCardId", s.nextId());
                sent.put("fromUserId", me);
                sent.put("targetUserId", target.getString("userId"));
                sent.put("quickGameId", room.getString("quickGameId"));
                sent.put("contentType", card.getIntValue("contentType"));
                sent.put("txtContent", card.getString("txtContent"));
                sent.put("contentCover", s.ossEndpoint() + "/" + card.getString("picUrl"));
                sent.put("candyCoin", card.getString("candyCoin"));
                sent.put("punishCardId", card.getString("punishCardId"));
                s.records("punishSend").add(sent);
                postCard(s, room, sent, 1);
            }
            return status;
        });
        s.on("POST punish/card/shake", r -> {
            JSONObject room = quickGame(s, r.param("activityId"));
            String me = player(s, r, room);
            List<JSONObject> cards = s.records("punishCard");
            JSONObject card = cards.get(RANDOM.nextInt(cards.size()));
            JSONObject drawn = new JSONObject();
            drawn.put("userId", me);
            drawn.put("quickGameId", room.getString("quickGameId"));
            drawn.put("punishCardId", card.getString("punishCardId"));
            s.records("punishDraw").add(drawn);
            return shown(s, card.getString("txtContent"), s.ossEndpoint() + "/" + card.getString("picUrl"),
                    card.getIntValue("contentType"), null);
        });
        s.on("POST quick/game/read/punishment/card", r -> {
            JSONObject sent = s.find("punishSend", "readPunishCardId", r.body.getLongValue("readPunishCardId"));
            if (sent == null) {
                throw new StandInServer.ApiError(404, "惩罚牌不存在");
            }
            sent.put("opened", true);
            return shown(s, sent.getString("txtContent"), sent.getString("contentCover"),
                    sent.getIntValue("contentType"), sent.getString("attarUrl"));
        });
        s.on("POST quick/game/custom/card/candy/coin", r -> s.records("customCardPrice"));
        s.on("POST quick/game/send/custom/punishment/card", r -> {
            JSONObject room = quickGame(s, r.param("gameId"));
            String me = player(s, r, room);
            String price = r.param("candyCoin");
            if (s.find("customCardPrice", "candyCoin", price) == null) {
                throw new StandInServer.ApiError(400, "请选择惩罚牌价格");
            }
            JSONObject target;
            if (r.body.getIntValue("punishmentCardModelType") == 1) {
                target = target(s, room, r.param("targetUserId"));
            } else {
                List<String> others = new ArrayList<>();
                for (Object id : room.getJSONArray("userIds")) {
                    if (!me.equals(id)) {
                        others.add(String.valueOf(id));
                    }
                }
                if (others.isEmpty()) {
                    throw new StandInServer.ApiError(400, "房间里还没有其他玩家");
                }
                target = user(s, others.get(RANDOM.nextInt(others.size())));
            }
            if (!pay(s, me, Double.parseDouble(price))) {
                throw new StandInServer.ApiError(934, "糖币余额不足，请先充值");
            }
            JSONObject sent = new JSONObject();
            sent.put("readPunishCardId", s.nextId());
            sent.put("custom", true);
            sent.put("fromUserId", me);
            sent.put("targetUserId", target.getString("userId"));
            sent.put("quickGameId", room.getString("quickGameId"));
            sent.put("modelType", r.body.getIntValue("punishmentCardModelType"));
            sent.put("contentType", r.body.getIntValue("contentType"));
            sent.put("txtContent", r.param("content"));
            sent.put("attarUrl", r.param("attarUrl"));
            sent.put("candyCoin", price);
            s.records("punishSend").add(sent);
            postCard(s, room, sent, 1);
            JSONObject info = new JSONObject();
            info.put("candyCoinCount", Routes.wallet(s, user(s, me)).getDoubleValue("candyNum"));
            info.put("pay", false);
            return info;
        });
    }

    /** True when the user's id is among the chat room's members. */
    static boolean inChatRoom(StandInServer s, String roomId, String userId) {
        JSONObject room = s.find("chatRoom", "roomId", roomId);
        return room != null && room.getJSONArray("memberIds").contains(userId);
    }

    private static JSONObject chatRoom(StandInServer s, String roomId) {
        JSONObject room = s.find("chatRoom", "roomId", roomId);
        if (room == null) {
            room = new JSONObject();
            room.put("roomId", roomId);
            room.put("memberIds", new JSONArray());
            s.records("chatRoom").add(room);
        }
        return room;
    }

    /** A message the server itself puts into a chat room, as sent by that user. */
    private static void post(StandInServer s, String from, String roomId, String objectName, JSONObject content) {
        JSONObject user = user(s, from);
        JSONObject u = new JSONObject();
        u.put("id", from);
        u.put("name", user.getString("nickName"));
        u.put("portrait", user.getString("avatar"));
        ImRoutes.store(s, from, ImRoutes.CHATROOM, roomId, objectName, content.toJSONString(), u);
    }

    /** A sent card as the room's chat shows it (RXPunishMessageContent). */
    private static void postCard(StandInServer s, JSONObject room, JSONObject sent, int fromType) {
        JSONObject from = user(s, sent.getString("fromUserId"));
        JSONObject target = user(s, sent.getString("targetUserId"));
        JSONObject content = new JSONObject();
        content.put("content", "[惩罚牌]");
        content.put("userId", from.getString("userId"));
        content.put("nickName", from.getString("nickName"));
        content.put("avatar", from.getString("avatar"));
        content.put("targetUserId", target.getString("userId"));
        content.put("targetNickName", target.getString("nickName"));
        content.put("punishCardId", sent.getString("punishCardId"));
        content.put("readPunishCardId", sent.getLongValue("readPunishCardId"));
        content.put("contentCover", sent.getString("contentCover"));
        content.put("picUrl", sent.getString("contentCover"));
        content.put("fromType", fromType);
        content.put("contentType", sent.getIntValue("contentType"));
        content.put("txtContent", sent.getString("txtContent"));
        content.put("attarUrl", sent.getString("attarUrl"));
        content.put("custom", sent.getBooleanValue("custom"));
        post(s, from.getString("userId"), room.getString("rongRoomId"), "OCM:GamePunishCard", content);
    }

    private static JSONObject shown(StandInServer s, String text, String cover, int contentType, String attarUrl) {
        JSONObject bean = new JSONObject();
        bean.put("txtContent", text);
        bean.put("contentCover", cover);
        bean.put("contentType", contentType);
        bean.put("attarUrl", attarUrl);
        return bean;
    }

    /** Takes the price from the user's candy; false (and nothing taken) when it is short. */
    private static boolean pay(StandInServer s, String userId, double price) {
        JSONObject wallet = Routes.wallet(s, user(s, userId));
        double left = wallet.getDoubleValue("candyNum") - price;
        if (left < 0) {
            return false;
        }
        wallet.put("candyNum", left);
        return true;
    }

    private static JSONObject quickGame(StandInServer s, String id) {
        JSONObject room = s.find("quickGame", "quickGameId", id);
        if (room == null) {
            throw new StandInServer.ApiError(404, "房间不存在");
        }
        return room;
    }

    /** The calling user, who must be one of the room's players. */
    private static String player(StandInServer s, StandInServer.Request r, JSONObject room) {
        String me = Routes.current(s, r).getString("userId");
        if (!room.getJSONArray("userIds").contains(me)) {
            throw new StandInServer.ApiError(403, "你不在这个房间里");
        }
        return me;
    }

    private static JSONObject target(StandInServer s, JSONObject room, String userId) {
        if (userId == null || !room.getJSONArray("userIds").contains(userId)) {
            throw new StandInServer.ApiError(400, "请选择惩罚对象");
        }
        return user(s, userId);
    }

    private static JSONObject user(StandInServer s, String userId) {
        JSONObject user = s.find("user", "userId", userId);
        if (user == null) {
            throw new StandInServer.ApiError(404, "用户不存在");
        }
        return user;
    }

    private static void seed(StandInServer s) {
        try {
            JSONObject seed = JSON.parseObject(StandInServer.read(StandInServer.class.getResourceAsStream("room-seed.json")));
            for (String kind : seed.keySet()) {
                for (Object o : seed.getJSONArray(kind)) {
                    s.records(kind).add((JSONObject) o);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
