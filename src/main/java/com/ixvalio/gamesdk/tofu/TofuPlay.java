/*
 * Client side of the Tofu game protocol: parsingData turns each incoming JSON string into
 * PlayerBean and TofuNoteBean objects and dispatches them to the TofuCallBack, choosing the
 * callback by the top-level command and, for command 7, by body.step. The outgoing methods take
 * the request from getPublicParameter(), attach a body carrying an operator code plus its
 * arguments, and send it as a string, but only when socketIsClose() returns false. dealGameOverMsg
 * handles the final ranking separately. Every dispatch checks callBack for null, so with no
 * callback set, messages are parsed and then dropped.
 */
package com.ixvalio.gamesdk.tofu;

import android.text.TextUtils;

import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.BasePlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TofuPlay extends BasePlay {
    /**
     * May be null; it is set through the one-argument constructor or setCallBack and read on every
     * dispatch.
     */
    public TofuCallBack callBack;

    /**
     * Both constructors set msgType to 5; this one leaves callBack null until setCallBack is
     * called.
     */
    public TofuPlay() {
        this.msgType = 5;
    }

    public TofuPlay(TofuCallBack callBack) {
        msgType = 5;
        this.callBack = callBack;
    }

    /**
     * Never returns null: a null object gives an empty PlayerBean, so callers can pass
     * optJSONObject results straight in. Missing int fields fall to optInt's 0, but role and type
     * default to -1, so an absent value differs from a real 0.
     */
    private PlayerBean parseMember(JSONObject member) {
        PlayerBean playerBean = new PlayerBean();
        if (member == null) {
            return playerBean;
        }
        playerBean.setUid(member.optString("uid"));
        playerBean.setNum(member.optInt("num"));
        playerBean.setHeadImg(member.optString("headImg"));
        playerBean.setUname(member.optString("uname"));
        playerBean.setSeat(member.optInt("seat"));
        playerBean.setStatus(member.optInt("status"));

        playerBean.setRole(member.optInt("role", -1));
        playerBean.setType(member.optInt("type", -1));
        return playerBean;
    }

    /**
     * Returns an empty list for a null array; a non-object entry still yields an empty PlayerBean,
     * so there is one bean per array slot, e.g. three entries give three beans.
     */
    private List<PlayerBean> parseMembers(JSONArray array) {
        List<PlayerBean> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i ++) {
            PlayerBean playerBean = parseMember(array.optJSONObject(i));
            list.add(playerBean);
        }

        return list;
    }

    /**
     * Expects a non-null object, since its fields are read directly. prince and member are always
     * set, possibly to empty beans; qaType and role read as 0 when absent.
     */
    private TofuNoteBean parseNote(JSONObject member) {
        TofuNoteBean noteBean = new TofuNoteBean();
        noteBean.setPrince(parseMember(member.optJSONObject("prince")));
        noteBean.setMember(parseMember(member.optJSONObject("member")));
        int qaType = member.optInt("qaType");
        noteBean.setQaType(qaType);
        noteBean.setRole(member.optInt("role"));

        JSONObject selectMember = member.optJSONObject("selectMember");
        // selectMember is kept only when qaType is not 1 and the object exists: qaType 1 leaves it
        // null even if present, while a missing qaType reads as 0 and keeps it.
        if (qaType != 1 && selectMember != null) {
            noteBean.setSelectMember(parseMember(selectMember));
        }
        return noteBean;
    }

    /**
     * Only the JSONObject constructor can throw here, because the opt accessors return defaults
     * instead; a malformed string is logged and nothing is dispatched. Commands other than 6, 7
     * and 8, and a missing body, are ignored.
     */
    public void parsingData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int command = jsonObject.optInt("command");
            if (command == 8) {
                JSONArray body = jsonObject.optJSONArray("body");
                if (body == null) {
                    return;
                }

                // Exactly one entry goes to onNoteMessage; any other count, including an empty
                // array, goes to onNoteListMessage, so zero entries give an empty list and three
                // entries a list of three.
                if (body.length() == 1) {
                    TofuNoteBean noteBean = parseNote(body.optJSONObject(0));
                    if (callBack != null) {
                        callBack.onNoteMessage(noteBean);
                    }
                } else {
                    List<TofuNoteBean> lists = new ArrayList<>();
                    for (int i = 0; i < body.length(); i ++) {
                        lists.add(parseNote(body.optJSONObject(i)));
                    }

                    if (callBack != null) {
                        callBack.onNoteListMessage(lists);
                    }
                }
            } else if (command == 7) {
                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) {
                    return;
                }
                // timeLimit and step read as 0 when missing, so a body without step is handled as
                // step 0; steps outside 0 to 4 dispatch nothing.
                int timeLimit = body.optInt("timeLimit");
                int step = body.optInt("step");
                if (step == 0) {
                    // step 发言轮
                    PlayerBean prince = parseMember(body.optJSONObject("prince"));
                    PlayerBean member = parseMember(body.optJSONObject("member"));
                    if (callBack != null) {
                        callBack.onQuestionMessage(prince, member, timeLimit);
                    }
                } else if (step == 1) { // 回答轮
                    int qaType = body.optInt("qaType");

                    PlayerBean prince = parseMember(body.optJSONObject("prince"));
                    PlayerBean member = parseMember(body.optJSONObject("member"));
                    // Stays null unless qaType is 2, so onAnswer receives a null selectMember for
                    // every other qaType, while prince and member are never null.
                    PlayerBean selectMember = null;
                    if (qaType == 2) {
                        selectMember = parseMember(body.optJSONObject("selectMember"));
                    }

                    JSONArray opations = body.optJSONArray("options");
                    List<Integer> opationList = new ArrayList<>();
                    // A missing options array yields an empty list; a non-numeric entry is added
                    // as 0 by optInt rather than skipped.
                    for (int i = 0; opations != null && i < opations.length(); i ++) {
                        opationList.add(opations.optInt(i));
                    }

                    if (callBack != null) {
                        callBack.onAnswer(qaType, opationList, selectMember, prince, member, timeLimit);
                    }
                } else if (step == 2) { // 选择提问玩家
                    PlayerBean prince = parseMember(body.optJSONObject("prince"));
                    if (callBack != null) {
                        callBack.selectPlayer(prince, timeLimit);
                    }
                } else if (step == 3) { // 选择公主
                    PlayerBean prince = parseMember(body.optJSONObject("prince"));
                    if (callBack != null) {
                        callBack.selectPrincess(prince, timeLimit);
                    }
                } else if (step == 4) { // 游戏结束
                    PlayerBean prince = parseMember(body.optJSONObject("prince"));
                    // Unlike step 1, selectMember is always parsed here, so onEndMessage gets an
                    // empty bean rather than null when it is absent; the winners come from the
                    // winMember array.
                    PlayerBean selectMember = parseMember(body.optJSONObject("selectMember"));
                    List<PlayerBean> wins = parseMembers(body.optJSONArray("winMember"));
                    if (callBack != null) {
                        callBack.onEndMessage(wins, prince, selectMember, timeLimit);
                    }
                }
            } else if (command == 6) {
                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) {
                    return;
                }
                int timeLimit = body.optInt("timeLimit");
                JSONArray members = body.optJSONArray("members");
                // The list is scanned for the first player whose uid equals the uid from
                // gamePublicControl; if none matches, no callback fires.
                List<PlayerBean> list = parseMembers(members);
                for (int i = 0; i < list.size(); i ++) {
                    PlayerBean playerBean = list.get(i);
                    if (TextUtils.equals(playerBean.getUid(), gamePublicControl.getUid())) {
                        Integer role = playerBean.getRole();
                        Integer type = playerBean.getType();
                        if (callBack != null) {
                            // Passes the matched player's role and type (-1 when absent) and a
                            // second list parsed afresh from the same array, so the beans handed
                            // to the callback are distinct objects from the ones scanned here.
                            callBack.onRoleMessage(role, type, parseMembers(members), timeLimit);
                        }
                        // Stops at the first match, so a duplicated uid still triggers only one
                        // onRoleMessage.
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ranking from the data array; data must be non-null, and a missing array still
     * calls onGameOverRank with an empty list.
     */
    public void dealGameOverMsg(JSONObject data) {
        JSONArray members = data.optJSONArray("data");
        List<PlayerBean> list = parseMembers(members);
        if (callBack != null) {
            callBack.onGameOverRank(list);
        }
    }

    /**
     * step --> 2
     * @param seat 座位号
     */
    public void selectPlayer(int seat) {
        // Like every sender below, returns without sending anything when socketIsClose() is true.
        if (socketIsClose()) return;
        try {
            // The shared request fields come from getPublicParameter(); across the senders only
            // body differs, holding an operator code and that action's arguments.
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 6);
            body.put("seat", seat);

            jsonObject.put("body", body);
            printLog("选择玩家提问");
            send(jsonObject.toString());
        } catch (JSONException e) {
            // A JSONException while building the request is only logged, and nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * 玩家自己选择类型
     * @param qaType 问题类型
     * @param selectMember 只传一个座位号时一并发送
     */
    public void selectQuestion(int qaType, Integer ...selectMember) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 3);
            body.put("qaType", qaType);

            // seat is added only when exactly one value is passed: selectQuestion(2, 5) sends seat
            // 5, while selectQuestion(1) or selectQuestion(2, 5, 6) sends qaType alone.
            if (selectMember != null && selectMember.length == 1) {
                body.put("seat", selectMember[0]);
            }

            jsonObject.put("body", body);
            printLog("选择问题");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 公主选择答案
     * @param reply 回答
     */
    public void answer(int reply) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            // The reply value is sent as given, with no check against the options delivered by
            // onAnswer.
            body.put("operator", 4);
            body.put("reply", reply);

            jsonObject.put("body", body);
            printLog("回答身份");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择公主
     * @param seat 座位号
     */
    public void selectPrincess(int seat) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            // Uses the same seat key as selectPlayer but operator 7 instead of 6.
            body.put("operator", 7);
            body.put("seat", seat);

            jsonObject.put("body", body);
            printLog("选择公主");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCallBack(TofuCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sends a body holding only operator 9, with no arguments.
     */
    public void getNoteList() {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 9);

            jsonObject.put("body", body);
            printLog("获取回复记录");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
