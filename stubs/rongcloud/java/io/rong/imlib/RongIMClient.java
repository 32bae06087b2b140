/*
 * Stand-in for RongCloud IMLib's RongIMClient (not served; RongCloud's IM server can't be had).
 * The stand-in client talks to the IM routes of the app's own (stand-in) server, set with
 * setServerInfo: connect checks the token the app fetched (profile/rong/info), sendMessage posts
 * the content's own encode() under its MessageTag object name (im/send), and a poll every second
 * (im/poll) brings the messages others sent, rebuilt through the registered type's byte[]
 * constructor and handed to the receive listeners. Conversations (last message, unread count,
 * draft, pinned, notification level) and their messages are kept in memory on the phone, as the
 * SDK keeps them in its local database. Callbacks run on the main thread.
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RongIMClient {

    // ---- callbacks and codes ----

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002), RC_MSG_SEND_FAIL(30003), NOT_IN_GROUP(22406), RC_CONN_USER_BLOCKED(31009), UNKNOWN(-1);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_NET_UNAVAILABLE(30002), RC_CONN_USER_BLOCKED(31009), UNKNOWN(-1);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    /** Something the stand-in server answered with a non-zero code. */
    private static final class ServerError extends IOException {
        final int code;

        ServerError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- the store ----

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        String draft;
        boolean top;
        boolean blocked;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    /**
     * Incoming messages arrive by polling at this interval, so they can lag by about a second,
     * unlike the SDK, which receives them over its long-lived connection.
     */
    private static final long POLL_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, Conv> convs = new LinkedHashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    private String naviServer;
    private String fileServer;
    private String token;
    private String userId;
    private UserInfo currentUser;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private long lastSeq;
    private int polledSession;
    private int nextMessageId = 1;
    private boolean polling;
    private int session;

    private RongIMClient() {
        // Only these six built-in content types are known until registerMessageType adds more, far
        // fewer than the SDK registers; a polled message of any other object name is dropped.
        for (String name : new String[]{"io.rong.message.TextMessage", "io.rong.message.ImageMessage", "io.rong.message.GIFMessage",
                "io.rong.message.HQVoiceMessage", "io.rong.message.SightMessage", "io.rong.message.InformationNotificationMessage"}) {
            try {
                register(Class.forName(name).asSubclass(MessageContent.class));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for this app; a new app process (a new Application) starts from nothing. */
    public static void init(Context context, String appKey) {
        Context app = context.getApplicationContext();
        if (INSTANCE.context != null && INSTANCE.context != app) {
            INSTANCE.session++;
            INSTANCE.polling = false;
            INSTANCE.token = null;
            INSTANCE.userId = null;
            INSTANCE.currentUser = null;
            INSTANCE.lastSeq = 0;
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
            synchronized (INSTANCE.convs) {
                INSTANCE.convs.clear();
            }
            INSTANCE.receiveListeners.clear();
            INSTANCE.statusListeners.clear();
            INSTANCE.changeListeners.clear();
        }
        INSTANCE.context = app;
        INSTANCE.appKey = appKey;
    }

    /** Where the IM routes (naviServer, the app server's base URL) and media uploads (fileServer) go. */
    public static void setServerInfo(String naviServer, String fileServer) {
        INSTANCE.naviServer = naviServer.endsWith("/") ? naviServer : naviServer + "/";
        INSTANCE.fileServer = fileServer;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> type : classes) {
            INSTANCE.register(type);
        }
    }

    private void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.remove(listener);
    }

    public String getCurrentUserId() {
        return userId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void logout() {
        disconnect();
        synchronized (convs) {
            convs.clear();
        }
        lastSeq = 0;
        userId = null;
        currentUser = null;
        changed();
    }

    public void disconnect() {
        session++;
        token = null;
        polling = false;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void doConnect(String newToken, ConnectCallback callback) {
        // Throws unless setServerInfo came first, unlike the SDK, which reaches its own servers
        // without it.
        if (naviServer == null) {
            throw new IllegalStateException("RongIMClient.setServerInfo was not called");
        }
        int mySession = ++session;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        io.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("token", newToken);
                JSONObject data = (JSONObject) call("POST", "im/connect", body);
                String id = data.getString("userId");
                main.post(() -> {
                    if (mySession != session) {
                        return;
                    }
                    if (userId != null && !userId.equals(id)) {
                        synchronized (convs) {
                            convs.clear();
                        }
                        lastSeq = 0;
                    }
                    token = newToken;
                    userId = id;
                    setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) {
                        callback.onSuccess(id);
                    }
                    polling = true;
                    poll(mySession);
                });
            } catch (ServerError e) {
                main.post(() -> {
                    setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                });
            } catch (IOException e) {
                // A network failure ends the attempt and nothing retries it, unlike the SDK, which
                // keeps reconnecting by itself.
                main.post(() -> {
                    setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE);
                    }
                });
            }
        });
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        for (ConnectionStatusListener l : statusListeners) {
            l.onChanged(s);
        }
    }

    private void poll(int mySession) {
        if (!polling || mySession != session) {
            return;
        }
        String myToken = token;
        long after = lastSeq;
        io.execute(() -> {
            JSONArray list = null;
            try {
                // A failed poll changes no connection status, where the SDK tells the status
                // listeners when its connection drops.
                list = (JSONArray) call("GET", "im/poll?token=" + URLEncoder.encode(myToken, "UTF-8") + "&after=" + after, null);
            } catch (IOException ignored) {
                // the next poll tries again
            }
            JSONArray got = list;
            main.post(() -> {
                if (mySession != session) {
                    return;
                }
                if (got != null) {
                    // offline: what waited on the server for this session's first poll
                    deliver(got, polledSession != mySession);
                    polledSession = mySession;
                }
                main.postDelayed(() -> poll(mySession), POLL_MS);
            });
        });
    }

    private void deliver(JSONArray list, boolean offline) {
        List<Message> fresh = new ArrayList<>();
        // what the user's server sent on the user's behalf (a red packet's message) arrives here too
        boolean storedAny = false;
        for (int i = 0; i < list.size(); i++) {
            JSONObject m = list.getJSONObject(i);
            lastSeq = Math.max(lastSeq, m.getLongValue("seq"));
            // The poll also returns this user's own sends; those already hold their uid from
            // upload and are skipped, while one sent elsewhere is stored as sent but not handed to
            // receive listeners. lastSeq still advances past skipped ones.
            if (findByUid(m.getString("uid")) != null) {
                continue;
            }
            Message message = fromServer(m);
            if (message == null) {
                continue;
            }
            boolean mine = userId.equals(message.getSenderUserId());
            // Unread rises only for others' messages whose flag has both bit 1 and bit 2, so
            // ISCOUNTED (3) counts and ISPERSISTED (1) does not; blocked conversations count too,
            // and only getTotalUnreadCount leaves them out.
            if (!mine && (flagOf(message.getContent()) & 2) != 0 && stored(message.getContent())) {
                conv(message.getConversationType(), message.getTargetId(), true).unread++;
            }
            store(message);
            storedAny = true;
            if (!mine) {
                fresh.add(message);
            }
        }
        for (int i = 0; i < fresh.size(); i++) {
            for (OnReceiveMessageWrapperListener l : receiveListeners) {
                // left counts down over the batch: three fresh messages reach each listener with
                // 2, 1, 0; hasPackage is always false and the listeners' return value is ignored.
                l.onReceived(fresh.get(i), fresh.size() - 1 - i, false, offline);
            }
        }
        if (storedAny) {
            changed();
        }
    }

    private Message fromServer(JSONObject m) {
        Class<? extends MessageContent> type = types.get(m.getString("objectName"));
        if (type == null) {
            return null;
        }
        MessageContent content;
        try {
            // A type lacking a public byte[] constructor, or whose constructor throws, drops the
            // message silently.
            content = type.getConstructor(byte[].class).newInstance((Object) m.getString("content").getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            return null;
        }
        JSONObject user = m.getJSONObject("user");
        if (user != null) {
            String portrait = user.getString("portrait");
            content.setUserInfo(new UserInfo(user.getString("id"), user.getString("name"), portrait == null ? null : Uri.parse(portrait)));
        }
        Conversation.ConversationType ctype = Conversation.ConversationType.setValue(m.getIntValue("type"));
        String from = m.getString("from");
        // A private chat is filed under the other user: the sender when someone else wrote it,
        // targetId when this user did.
        String target = ctype == Conversation.ConversationType.PRIVATE && !from.equals(userId) ? from : m.getString("targetId");
        Message message = Message.obtain(target, ctype, content);
        message.setUId(m.getString("uid"));
        message.setSenderUserId(from);
        message.setSentTime(m.getLongValue("sentTime"));
        message.setReceivedTime(System.currentTimeMillis());
        boolean mine = from.equals(userId);
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        return message;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored, unlike the SDK, which uses them for the offline
        // push notice; the message is stored as SENDING before any network call.
        attach(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        upload(message, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message m, int progress) {
                callback.onProgress(m, progress);
            }

            @Override
            public void onCanceled(Message m) {
            }

            @Override
            public void onAttached(Message m) {
                callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                callback.onError(m, errorCode);
            }
        });
    }

    /** Takes a new outgoing message into its conversation, as sending. */
    private void attach(Message message) {
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        if (currentUser != null && attachUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUser);
        }
        store(message);
        changed();
    }

    private boolean attachUserInfo;

    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    public void setCurrentUserInfo(UserInfo user) {
        currentUser = user;
    }

    private void upload(Message message, IRongCallback.ISendMessageCallback callback) {
        String myToken = token;
        io.execute(() -> {
            try {
                if (myToken == null) {
                    throw new IOException("not connected");
                }
                MessageContent content = message.getContent();
                // Media without a URL is first PUT to fileServer, then progress is reported once
                // as 100, unlike the SDK, which reports progress as the upload advances.
                if (content instanceof MediaMessageContent && ((MediaMessageContent) content).getMediaUrl() == null) {
                    MediaMessageContent media = (MediaMessageContent) content;
                    media.setMediaUrl(Uri.parse(putFile(media.getLocalPath())));
                    if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                        main.post(() -> ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100));
                    }
                }
                JSONObject body = new JSONObject();
                body.put("token", myToken);
                body.put("type", message.getConversationType().getValue());
                body.put("targetId", message.getTargetId());
                body.put("objectName", message.getObjectName());
                body.put("content", new String(content.encode(), StandardCharsets.UTF_8));
                UserInfo user = content.getUserInfo();
                if (user != null) {
                    JSONObject u = new JSONObject();
                    u.put("id", user.getUserId());
                    u.put("name", user.getName());
                    u.put("portrait", user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
                    body.put("user", u);
                }
                JSONObject sent = (JSONObject) call("POST", "im/send", body);
                main.post(() -> {
                    message.setUId(sent.getString("uid"));
                    message.setSentTime(sent.getLongValue("sentTime"));
                    message.setSentStatus(Message.SentStatus.SENT);
                    changed();
                    if (callback != null) {
                        callback.onSuccess(message);
                    }
                });
            } catch (IOException e) {
                // Only the server code 22406 becomes NOT_IN_GROUP; any other failure, including
                // not being connected, becomes RC_MSG_SEND_FAIL, and the message is marked FAILED.
                ErrorCode code = e instanceof ServerError && ((ServerError) e).code == ErrorCode.NOT_IN_GROUP.getValue()
                        ? ErrorCode.NOT_IN_GROUP : ErrorCode.RC_MSG_SEND_FAIL;
                main.post(() -> {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    changed();
                    if (callback != null) {
                        callback.onError(message, code);
                    }
                });
            }
        });
    }

    // ---- chat rooms ----

    /**
     * Joins (im/chatroom/join) or leaves (im/chatroom/quit) a chat room at the server; while
     * joined, its messages reach this user. Leaving drops the room's messages on the phone, as the
     * SDK keeps no chat room history.
     */
    public void chatRoom(boolean join, String roomId, OperationCallback callback) {
        String myToken = token;
        io.execute(() -> {
            try {
                if (myToken == null) {
                    throw new IOException("not connected");
                }
                JSONObject body = new JSONObject();
                body.put("token", myToken);
                body.put("roomId", roomId);
                call("POST", join ? "im/chatroom/join" : "im/chatroom/quit", body);
                main.post(() -> {
                    if (!join) {
                        synchronized (convs) {
                            convs.remove(key(Conversation.ConversationType.CHATROOM, roomId));
                        }
                        changed();
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (IOException e) {
                // Every failure here, a server code included, is reported as RC_NET_UNAVAILABLE;
                // joining stores nothing locally until the room's messages arrive by poll.
                if (callback != null) {
                    main.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                }
            }
        });
    }

    /** Puts a local file into the file server's store; answers its URL. */
    private String putFile(Uri local) throws IOException {
        if (fileServer == null) {
            throw new IOException("no file server");
        }
        File file = new File(local.getPath());
        String url = fileServer + "/im/" + System.nanoTime() + "-" + file.getName();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        if (c.getResponseCode() / 100 != 2) {
            throw new IOException("upload failed: " + c.getResponseCode());
        }
        c.disconnect();
        return url;
    }

    /** Stores a message someone else (or the app itself) wrote, as if it had been received or sent. */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderId, Message.SentStatus sentStatus, MessageContent content) {
        // The message gets no uid and never reaches the server; it is kept only if its flag has
        // bit 1, and it raises no unread count.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        message.setMessageDirection(userId != null && userId.equals(senderId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(sentStatus);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        changed();
        return message;
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String objectName) {
        // typing status is not stored and nobody else's screen shows it here
    }

    // ---- reading and changing the store ----

    private void store(Message message) {
        if (!stored(message.getContent())) {
            return;
        }
        synchronized (convs) {
            // Ids come from one counter for all conversations, so a conversation's ids rise but
            // with gaps; content without bit 1 gets no id and is not kept.
            message.setMessageId(nextMessageId++);
            conv(message.getConversationType(), message.getTargetId(), true).messages.add(message);
        }
    }

    private static boolean stored(MessageContent content) {
        return (flagOf(content) & 1) != 0;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        synchronized (convs) {
            Conv c = convs.get(key(type, targetId));
            if (c == null && create) {
                c = new Conv(type, targetId);
                convs.put(key(type, targetId), c);
            }
            return c;
        }
    }

    private Message findByUid(String uid) {
        if (uid == null) {
            return null;
        }
        synchronized (convs) {
            for (Conv c : convs.values()) {
                for (Message m : c.messages) {
                    if (uid.equals(m.getUId())) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** The conversations of these types (all if none given; chat rooms are none): pinned first, then latest first. */
    public List<Conversation> conversations(Conversation.ConversationType... of) {
        List<Conversation> list = new ArrayList<>();
        synchronized (convs) {
            for (Conv c : convs.values()) {
                if (c.type == Conversation.ConversationType.CHATROOM || of.length > 0 && !java.util.Arrays.asList(of).contains(c.type)) {
                    continue;
                }
                list.add(toConversation(c));
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** A chat room is no conversation: its messages stay only while the user is in it. */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conv c = type == Conversation.ConversationType.CHATROOM ? null : conv(type, targetId, false);
        return c == null ? null : toConversation(c);
    }

    private Conversation toConversation(Conv c) {
        Conversation conversation = Conversation.obtain(c.type, c.targetId, "");
        conversation.setUnreadMessageCount(c.unread);
        conversation.setTop(c.top);
        conversation.setDraft(c.draft);
        if (!c.messages.isEmpty()) {
            Message last = c.messages.get(c.messages.size() - 1);
            conversation.setLatestMessage(last.getContent());
            conversation.setLatestMessageId(last.getMessageId());
            conversation.setSenderUserId(last.getSenderUserId());
            conversation.setObjectName(last.getObjectName());
            conversation.setSentTime(last.getSentTime());
        }
        return conversation;
    }

    /** Messages of a conversation older than oldestId (-1: the newest), oldest first, at most count. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestId, int count) {
        Conv c = conv(type, targetId, false);
        List<Message> out = new ArrayList<>();
        if (c == null) {
            return out;
        }
        synchronized (convs) {
            // Walks back from the newest: with ids 5, 8, 9, oldestId 9 and count 10 it yields 5,
            // 8; count 0 yields nothing.
            for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                Message m = c.messages.get(i);
                if (oldestId < 0 || m.getMessageId() < oldestId) {
                    out.add(0, m);
                }
            }
        }
        return out;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = getHistoryMessages(type, targetId, oldestId, count);
        post(() -> callback.onSuccess(list));
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message m = findByUid(uid);
        post(() -> callback.onSuccess(m));
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        // Stores nothing itself: the status in the store changes only if the caller altered the
        // very Message object held there; the change listeners are told either way.
        changed();
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (convs) {
            removed = convs.remove(key(type, targetId)) != null;
        }
        changed();
        if (callback != null) {
            post(() -> callback.onSuccess(removed));
        }
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conv c = conv(type, targetId, false);
        if (c != null) {
            synchronized (convs) {
                c.messages.clear();
                c.unread = 0;
            }
        }
        changed();
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (convs) {
            for (Conv c : convs.values()) {
                c.messages.removeIf(m -> {
                    for (int id : messageIds) {
                        if (m.getMessageId() == id) {
                            return true;
                        }
                    }
                    return false;
                });
            }
        }
        changed();
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    /** Removes the conversation's messages from the server's history too. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long before, OperationCallback callback) {
        String myToken = token;
        io.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("token", myToken);
                body.put("type", type.getValue());
                body.put("targetId", targetId);
                body.put("before", before);
                call("POST", "im/clean", body);
                if (callback != null) {
                    main.post(callback::onSuccess);
                }
            } catch (IOException e) {
                if (callback != null) {
                    main.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                }
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conv c = conv(type, targetId, false);
        if (c != null && c.unread != 0) {
            c.unread = 0;
            changed();
        }
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (convs) {
            for (Conv c : convs.values()) {
                total += c.blocked ? 0 : c.unread;
            }
        }
        int t = total;
        post(() -> callback.onSuccess(t));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate) {
        boolean existed = conv(type, targetId, false) != null;
        Conv c = conv(type, targetId, needCreate);
        if (c != null && (!existed || c.top != top)) {
            c.top = top;
            changed();
        }
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String draft) {
        Conv c = conv(type, targetId, draft != null && !draft.isEmpty());
        String value = draft == null || draft.isEmpty() ? null : draft;
        if (c != null && !java.util.Objects.equals(c.draft, value)) {
            c.draft = value;
            changed();
        }
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        Conv c = conv(type, targetId, false);
        String draft = c == null ? null : c.draft;
        post(() -> callback.onSuccess(draft));
    }

    void setBlocked(Conversation.ConversationType type, String targetId, boolean blocked) {
        // Creates the conversation if missing, so blocking one with no messages makes it show in
        // conversations().
        conv(type, targetId, true).blocked = blocked;
    }

    public boolean isBlocked(Conversation.ConversationType type, String targetId) {
        Conv c = conv(type, targetId, false);
        return c != null && c.blocked;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Runs after any change of the store (a message stored, sent, removed; unread, draft, pinned). */
    public void addStoreChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeStoreChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        post(() -> {
            for (Runnable r : changeListeners) {
                r.run();
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /** Runs on the main thread, after what is running now. */
    public void post(Runnable r) {
        main.post(r);
    }

    // ---- HTTP to the server ----

    private Object call(String method, String path, JSONObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(naviServer + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (appKey != null) {
                c.setRequestProperty("RC-App-Key", appKey);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        } finally {
            c.disconnect();
        }
        // Answers are an envelope of code, msg and data; a non-zero code throws ServerError, and
        // data comes back as parsed, a JSONObject or JSONArray that callers cast.
        JSONObject envelope = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        if (envelope.getIntValue("code") != 0) {
            throw new ServerError(envelope.getIntValue("code"), envelope.getString("msg"));
        }
        return envelope.get("data");
    }
}
