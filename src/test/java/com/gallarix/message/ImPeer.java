/*
 * Plays a second user who reaches the app's user through the test server over plain HTTP. The
 * constructor writes a login token into the user's server record and exchanges it at
 * profile/rong/info for an IM token. That token is then carried by send, joinChatRoom and
 * received. send posts a message content as its class encodes it, and received polls everything
 * delivered so far. All POSTs go through call, which fails the test with an AssertionError on an
 * IO error or a non-zero reply code.
 */
package com.gallarix.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;

/**
 * A second user, on another phone, who writes to the app's user through the stand-in server:
 * logged in, with the IM token the server issues, sending each content as its own class encodes it.
 */
public class ImPeer {
    /**
     * Conversation type codes put in the type field; send passes whichever it is given unchanged.
     */
    public static final int PRIVATE = 1;
    public static final int GROUP = 3;

    private final StandInServer server;
    private final String userId;
    private final String imToken;

    public ImPeer(StandInServer server, String userId) {
        this.server = server;
        this.userId = userId;
        JSONObject user = server.find("user", "userId", userId);
        // The login token is derived from the id, for example "token-of-peer-10002", and is stored
        // in the server's record so calls made with it act as this user.
        user.put("token", "token-of-peer-" + userId);
        imToken = call("profile/rong/info", new JSONObject(), user.getString("token")).getString("token");
    }

    /** Enters a chat room, as the game room does on this peer's phone. */
    public void joinChatRoom(String roomId) {
        JSONObject body = new JSONObject();
        body.put("token", imToken);
        body.put("roomId", roomId);
        call("im/chatroom/join", body, null);
    }

    public void sendText(String toUserId, String text) {
        send(PRIVATE, toUserId, TextMessage.obtain(text));
    }

    /**
     * Sender id and nickname are read fresh from the server record on each send, so a renamed user
     * sends under the new name.
     */
    public void send(int type, String targetId, MessageContent content) {
        JSONObject user = server.find("user", "userId", userId);
        JSONObject sender = new JSONObject();
        sender.put("id", userId);
        sender.put("name", user.getString("nickName"));
        JSONObject body = new JSONObject();
        body.put("token", imToken);
        body.put("type", type);
        body.put("targetId", targetId);
        // objectName is the content class's MessageTag value, e.g. RC:TxtMsg for TextMessage, and
        // content is the class's own encode() bytes read as UTF-8 text.
        body.put("objectName", content.getClass().getAnnotation(MessageTag.class).value());
        body.put("content", new String(content.encode(), StandardCharsets.UTF_8));
        body.put("user", sender);
        call("im/send", body, null);
    }

    /** Calls the app's server as this user (logged in on the other phone). */
    public JSONObject api(String path, JSONObject body) {
        return call(path, body, server.find("user", "userId", userId).getString("token"));
    }

    /** What reached this user so far (im/poll from the start): each message's object name and content. */
    public java.util.List<String> received() {
        try {
            // after=0 asks for everything from the start, so each call returns the whole history
            // rather than only new messages; the token is URL-encoded into the query.
            URL url = new URL(server.url() + "im/poll?after=0&token=" + java.net.URLEncoder.encode(imToken, "UTF-8"));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = url.openStream()) {
                in.transferTo(bytes);
            }
            java.util.List<String> got = new java.util.ArrayList<>();
            for (Object o : JSON.parseObject(bytes.toString(StandardCharsets.UTF_8)).getJSONArray("data")) {
                JSONObject m = (JSONObject) o;
                // Each entry becomes "objectName content" joined by one space, which is why tests
                // match startsWith on the object name and contains on the content.
                got.add(m.getString("objectName") + " " + m.getString("content"));
            }
            return got;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject call(String path, JSONObject body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // With a null token the header is left out; the IM calls pass the IM token in the body
            // instead.
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JSONObject envelope = JSON.parseObject(bytes.toString(StandardCharsets.UTF_8));
            // Replies come in an envelope; a non-zero code fails with the path and the server's
            // message, otherwise only the data object is returned.
            if (envelope.getIntValue("code") != 0) {
                throw new AssertionError(path + ": " + envelope.getString("msg"));
            }
            return envelope.getJSONObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
