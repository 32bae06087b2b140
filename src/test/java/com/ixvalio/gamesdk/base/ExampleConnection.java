package com.ixvalio.gamesdk.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An example of the room connection a host hands to a game: the envelope carries the game's
 * msgType and the user's uid, what the game sends is kept in {@link #sent}, and frames from the
 * server reach the game the way the host passes them on (parsingData, dealGameOverMsg).
 */
public class ExampleConnection implements GamePublicControl {
    public final String uid;
    public final List<JSONObject> sent = new ArrayList<>();
    public boolean closed;
    protected BasePlay play;

    public ExampleConnection(String uid) {
        this.uid = uid;
    }

    public void join(BasePlay play) {
        this.play = play;
        play.bindControl(this);
    }

    @Override
    public JSONObject getPublicParameter(int msgType) throws JSONException {
        return new JSONObject().put("msgType", msgType).put("uid", uid);
    }

    @Override
    public void send(String message) {
        try {
            JSONObject jo = new JSONObject(message);
            sent.add(jo);
            onMessage(jo.getJSONObject("body"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void printLog(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public boolean socketIsClose() {
        return closed;
    }

    @Override
    public String getUid() {
        return uid;
    }

    /** What the server does with a message from this user; the example server of a game overrides it. */
    protected void onMessage(JSONObject body) throws JSONException {
    }

    /** A frame {command, body} from the server; body is JSON text (single quotes allowed). */
    public void receive(int command, String body) {
        try {
            Object b = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body);
            play.parsingData(new JSONObject().put("command", command).put("body", b).toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public void receiveGameOver(String frame) {
        try {
            play.dealGameOverMsg(new JSONObject(frame));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The body of the last message the game sent. */
    public JSONObject lastSent() {
        return sent.get(sent.size() - 1).optJSONObject("body");
    }
}
