/*
 * Client side of the Undercover game protocol. parsingData decodes each incoming JSON string by
 * its command: 6 delivers the word and optional role counts, 7 either a speaking turn or a vote
 * list depending on step, and 8 the vote tallies plus the overMembers entries not marked as
 * winners; dealGameOverMsg decodes the final results into UGameResultBean objects. selectWord,
 * endSay and vote send requests built on getPublicParameter() with an operator code in body, and
 * do nothing when socketIsClose() returns true. All callbacks go through the nullable callBack
 * field.
 */
package com.ixvalio.gamesdk.undercover;

import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.BasePlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UndercoverPlay extends BasePlay {
    public UndercoverCallBack callBack;

    /**
     * Both constructors set msgType to 4; this one leaves callBack null until setCallBack is
     * called.
     */
    public UndercoverPlay() {
        this.msgType = 4;
    }

    public UndercoverPlay(UndercoverCallBack callBack) {
        msgType = 4;
        this.callBack = callBack;
    }

    @Override
    public void parsingData(String data) {
        // Only the JSONObject constructor can throw; a malformed string is logged and nothing is
        // dispatched, and unknown commands or a missing body are ignored.
        try {
            JSONObject jsonObject = new JSONObject(data);
            int command = jsonObject.optInt("command");
            if (command == 6) {
                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) {
                    return;
                }
                String word = body.optString("word");
                JSONObject roleCount = body.optJSONObject("roleCount");
                // When roleCount is present, onRoleCount fires before onWordMessage, with role0,
                // role1 and role2 passed as the normal, rubber and undercover counts; without it
                // only onWordMessage fires.
                if (roleCount != null) {
                    int role0 = roleCount.optInt("role0");
                    int role1 = roleCount.optInt("role1");
                    int role2 = roleCount.optInt("role2");

                    if (callBack != null) {
                        callBack.onRoleCount(role0, role1, role2);
                    }
                }

                if (callBack != null) {
                    callBack.onWordMessage(word);
                }
            } else if (command == 7) {
                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) {
                    return;
                }
                int step = body.optInt("step");
                int timeLimit = body.optInt("timeLimit");
                // Only step 0, or a missing step read as 0, means a speaking turn; every other
                // step value is treated as a vote list.
                if (step == 0) {
                    String uid = body.optString("uid");
                    if (callBack != null) {
                        callBack.onSay(uid, timeLimit);
                    }
                } else {
                    JSONArray members = body.optJSONArray("members");
                    List<PlayerBean> voteList = new ArrayList<>();
                    if (members != null) {
                        // Each entry is read as an object; the beans get uid, num, headImg, uname,
                        // seat and status but no role or type. A missing members array yields an
                        // empty list that is still sent to onVoteList.
                        for (int i = 0; i < members.length(); i ++) {
                            PlayerBean playerBean = new PlayerBean();
                            JSONObject member = members.optJSONObject(i);
                            playerBean.setUid(member.optString("uid"));
                            playerBean.setNum(member.optInt("num"));
                            playerBean.setHeadImg(member.optString("headImg"));
                            playerBean.setUname(member.optString("uname"));
                            playerBean.setSeat(member.optInt("seat"));
                            playerBean.setStatus(member.optInt("status"));
                            voteList.add(playerBean);
                        }
                    }

                    if (callBack != null) {
                        callBack.onVoteList(voteList, timeLimit);
                    }
                }
            } else if (command == 8) {
                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) {
                    return;
                }
                int timeLimit = body.optInt("timeLimit");
                JSONArray voteResult = body.optJSONArray("voteResult");
                List<UVoteResultBean> resultBeen = new ArrayList<>();
                if (voteResult != null) {
                    for (int i = 0; i < voteResult.length(); i ++) {
                        JSONObject voteResultOne = voteResult.optJSONObject(i);
                        JSONObject beVoted = voteResultOne.optJSONObject("beVoted");
                        JSONArray voteds = voteResultOne.optJSONArray("voteds");

                        UVoteResultBean resultBean = new UVoteResultBean();
                        List<PlayerBean> voted = new ArrayList<>();
                        // beVoted stays null in the bean when the entry has no such object,
                        // whereas voteds is always set, to an empty list when the array is
                        // missing.
                        if (beVoted != null) {
                            PlayerBean beVotedBean = new PlayerBean();
                            beVotedBean.setUid(beVoted.optString("uid"));
                            beVotedBean.setNum(beVoted.optInt("num"));
                            beVotedBean.setHeadImg(beVoted.optString("headImg"));
                            beVotedBean.setUname(beVoted.optString("uname"));
                            beVotedBean.setSeat(beVoted.optInt("seat"));
                            beVotedBean.setStatus(beVoted.optInt("status"));
                            resultBean.setBeVoted(beVotedBean);
                        }
                        if (voteds != null) {
                            for (int j = 0; j < voteds.length(); j ++) {
                                JSONObject votedOne = voteds.optJSONObject(j);
                                PlayerBean beVotedBean = new PlayerBean();
                                beVotedBean.setUid(votedOne.optString("uid"));
                                beVotedBean.setNum(votedOne.optInt("num"));
                                beVotedBean.setHeadImg(votedOne.optString("headImg"));
                                beVotedBean.setUname(votedOne.optString("uname"));
                                beVotedBean.setSeat(votedOne.optInt("seat"));
                                beVotedBean.setStatus(votedOne.optInt("status"));
                                voted.add(beVotedBean);
                            }
                        }

                        resultBean.setVoteds(voted);
                        resultBeen.add(resultBean);
                    }
                }

                // overMembers entries with isWin 1 are skipped; any other value, including a
                // missing field read as 0, makes the player a kick. For
                // [{isWin:1,seat:2},{isWin:0,seat:3}], kicks holds only seat 3.
                JSONArray kickVoted = body.optJSONArray("overMembers");
                List<PlayerBean> kicks = new ArrayList<>();
                if (kickVoted != null) {
                    for (int i = 0; i < kickVoted.length(); i ++) {
                        JSONObject votedOne = kickVoted.optJSONObject(i);
                        int isWin = votedOne.optInt("isWin");
                        if (isWin == 1) continue;
                        // Kick beans carry role but not num or status, unlike the vote beans
                        // above.
                        PlayerBean beVotedBean = new PlayerBean();
                        beVotedBean.setUid(votedOne.optString("uid"));
                        beVotedBean.setHeadImg(votedOne.optString("headImg"));
                        beVotedBean.setUname(votedOne.optString("uname"));
                        beVotedBean.setSeat(votedOne.optInt("seat"));
                        beVotedBean.setRole(votedOne.optInt("role"));
                        kicks.add(beVotedBean);
                    }
                }

                // Called whenever body exists, even when both lists are empty.
                if (callBack != null) {
                    callBack.onVoteResult(resultBeen, kicks, timeLimit);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * data must be non-null. Unlike TofuPlay.dealGameOverMsg, onGameOver fires only when the data
     * array exists; an empty array still gives an empty list.
     */
    public void dealGameOverMsg(JSONObject data) {
        JSONArray members = data.optJSONArray("data");
        List<UGameResultBean> list = new ArrayList<>();
        if (members != null) {
            for (int i = 0; i < members.length(); i ++) {
                JSONObject jsonObject = members.optJSONObject(i);

                JSONArray memberList = jsonObject.optJSONArray("members");

                UGameResultBean gameResultBean = new UGameResultBean();
                List<PlayerBean> playerBeens = new ArrayList<>();
                // Member beans are built the same way as the vote list; a missing members array
                // gives an empty list, never null.
                if (memberList != null) {
                    for (int j = 0; j < memberList.length(); j ++) {
                        PlayerBean playerBean = new PlayerBean();
                        JSONObject member = memberList.optJSONObject(j);
                        playerBean.setUid(member.optString("uid"));
                        playerBean.setNum(member.optInt("num"));
                        playerBean.setHeadImg(member.optString("headImg"));
                        playerBean.setUname(member.optString("uname"));
                        playerBean.setSeat(member.optInt("seat"));
                        playerBean.setStatus(member.optInt("status"));
                        playerBeens.add(playerBean);
                    }
                }
                gameResultBean.setMembers(playerBeens);
                gameResultBean.setIsWin(jsonObject.optInt("isWin"));
                gameResultBean.setRole(jsonObject.optInt("role"));
                gameResultBean.setWord(jsonObject.optString("word"));

                list.add(gameResultBean);
            }
            if (callBack != null) {
                callBack.onGameOver(list);
            }
        }
    }

    /**
     * Operator 3 with a nested message object holding type and data; with org.json's put, a null
     * data removes the key rather than sending a JSON null.
     */
    public void selectWord(int type, String data) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 3);

            JSONObject message = new JSONObject();
            message.put("type", type);
            message.put("data", data);
            body.put("message", message);

            jsonObject.put("body", body);
            printLog("发言");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends operator 7 with no arguments.
     */
    public void endSay() {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 7);

            jsonObject.put("body", body);
            printLog("结束发言");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the target by uid under beVotedUid, unlike TofuPlay's seat-based selections.
     */
    public void vote(String beVoteUid) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();

            JSONObject body = new JSONObject();
            body.put("operator", 4);
            body.put("beVotedUid", beVoteUid);

            jsonObject.put("body", body);
            printLog("投票");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCallBack(UndercoverCallBack callBack) {
        this.callBack = callBack;
    }
}
