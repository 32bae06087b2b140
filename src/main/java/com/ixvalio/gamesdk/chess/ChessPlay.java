/*
 * Connects a five-in-a-row board to the game socket. Outgoing moves and take-back messages are
 * packed as JSON and sent through gamePublicControl. Incoming server messages are parsed into
 * ChessBean and ChessPlayerBean objects and sent two ways: board and turn changes go to
 * addChessListener, which FiveChessView installs in bindChessView, and player, timer, take-back
 * and winner events go to callBack. Both receivers are optional and each use checks for null, so a
 * message with no receiver is parsed and dropped. Every send first checks socketIsClose and
 * returns quietly when the socket is closed.
 */
package com.ixvalio.gamesdk.chess;

import com.ixvalio.gamesdk.base.BasePlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChessPlay extends BasePlay {

    public ChessCallBack callBack;
    public AddChessListener addChessListener;

    public ChessPlay(ChessCallBack callBack) {
        // Chains to the no-argument constructor, so msgType is set to 3 on both paths.
        this();
        this.callBack = callBack;
    }

    public ChessPlay() {
        msgType = 3;
    }

    /*
    下棋
     */
    public void addChess(ChessBean chessBean) {
        // When the socket is closed nothing is sent and the caller gets no error.
        if (socketIsClose()) return;
        try {
            JSONObject jPublic = getPublicParameter();
            JSONObject jBody = new JSONObject();
            jBody.put("operator", 3);
            // The spot is the three-element array [x, y, type], the layout parsingData reads back;
            // a black piece at column 7, row 3 goes out as [7,3,1].
            JSONArray jSpot = new JSONArray();
            jSpot.put(chessBean.x);
            jSpot.put(chessBean.y);
            jSpot.put(chessBean.type);
            jBody.put("spot", jSpot);
            jPublic.put("body", jBody);
            printLog("下棋");
            gamePublicControl.send(jPublic.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the integer command; commands other than 7, 6 and 5 are ignored, and a missing
     * body returns before any callback fires. optInt yields 0 for absent keys, so a missing
     * command, color or step reads as 0.
     */
    public void parsingData(String msg) {
        try {
            JSONObject jObj = new JSONObject(msg);
            int command = jObj.optInt("command");
            switch (command) {
                case 7://棋盘数据
                    JSONObject jBody = jObj.optJSONObject("body");
                    if (jBody == null) return;

                    JSONObject jBlack = jBody.optJSONObject("black");
                    JSONObject jWhite = jBody.optJSONObject("white");

                    // A missing black or white object still yields an empty bean, so the callback
                    // always gets two non-null players whose fields may be null.
                    ChessPlayerBean playerBlack = new ChessPlayerBean();
                    if (jBlack != null) {
                        playerBlack.setUid(jBlack.optString("uid"));
                        playerBlack.setTimeLimit(jBlack.optInt("timeLimit"));
                        playerBlack.setHeadImg(jBlack.optString("headImg"));
                        playerBlack.setUname(jBlack.optString("uname"));
                    }
                    ChessPlayerBean playerWhite = new ChessPlayerBean();
                    if (jWhite != null) {
                        playerWhite.setUid(jWhite.optString("uid"));
                        playerWhite.setTimeLimit(jWhite.optInt("timeLimit"));
                        playerWhite.setHeadImg(jWhite.optString("headImg"));
                        playerWhite.setUname(jWhite.optString("uname"));
                    }
                    if (callBack != null) {
                        // White is passed first, matching the parameter order of onChessBoardData.
                        callBack.onChessBoardData(playerWhite, playerBlack);
                    }
                    if (addChessListener != null) {
                        //黑方时间大于0则轮到黑方，否则轮到白方
                        if (playerBlack.getTimeLimit() != null && playerBlack.getTimeLimit() > 0) {
                            addChessListener.onAction(FiveChessView.BLACK);
                        } else {
                            addChessListener.onAction(FiveChessView.WHITE);
                        }
                    }
                    //棋盘数据创建
                    JSONArray jSpots = jBody.optJSONArray("spots");
                    if (jSpots != null) {
                        List<ChessBean> chessList = new ArrayList<>();
                        for (int i = 0; i < jSpots.length(); i++) {
                            JSONArray jSpot = jSpots.optJSONArray(i);
                            // Entries whose length is not 3 are skipped instead of discarding the
                            // whole snapshot.
                            if (jSpot.length() == 3) {
                                ChessBean chess = new ChessBean(jSpot.optInt(0), jSpot.optInt(1), jSpot.optInt(2));
                                chessList.add(chess);
                            }
                        }
                        if (addChessListener != null) {
                            // The list is delivered even when empty; the view appends it to the
                            // pieces it already holds.
                            addChessListener.onAddChessList(chessList);
                        }
                    }
                    break;
                case 6://下棋命令
                    JSONObject jData = jObj.optJSONObject("body");
                    if (jData == null) return;
                    JSONArray jSpot = jData.optJSONArray("spot");
                    //0添加   1删除
                    int isBack = jData.optInt("isBack");
                    // A spot of any other length skips both the board change and the turn change,
                    // but the timer update below still runs.
                    if (jSpot != null && jSpot.length() == 3) {
                        ChessBean chess = new ChessBean(jSpot.optInt(0), jSpot.optInt(1), jSpot.optInt(2));
                        if (addChessListener != null) {
                            if (isBack == 1) {//删除棋盘数据
                                addChessListener.onRemoveChess(chess);
                            } else {
                                addChessListener.onAddChess(chess);
                            }
                            // color names the side to move next, which FiveChessView.addChess
                            // compares with the user's own color before sending a move.
                            addChessListener.onAction(jData.optInt("color"));//轮到的一方
                        }
                    }
                    if (callBack != null) {
                        callBack.onChessData(jData.optInt("color"), jData.optInt("timeLimit"));//显示时间
                    }
                    break;
                case 5://悔棋命令
                    JSONObject jBack = jObj.optJSONObject("body");
                    if (jBack == null) return;

                    int operator = jBack.optInt("operator");
                    // Only operator 4 counts as take-back traffic, the same operator requestBack,
                    // agreeBack and rejectBack send.
                    if (operator == 4) {
                        if (callBack != null) {
                            int step = jBack.optInt("step");
                            callBack.onChessBack(step);
                        }

                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads winSpots from the data object of a game-over message. onWinChessList is called even
     * with an empty list, but onWinnerMessage needs at least one spot because the winner's color
     * is taken from the first winning piece's type; the uid comes from the top level of jObj, not
     * from data.
     */
    public void dealGameOverMsg(JSONObject jObj) {
        JSONObject jData = jObj.optJSONObject("data");
        if (jData != null) {
            JSONArray jChess = jData.optJSONArray("winSpots");
            if (jChess != null) {
                List<ChessBean> chessList = new ArrayList<>();
                for (int i = 0; i < jChess.length(); i++) {
                    JSONArray jSpot = jChess.optJSONArray(i);
                    if (jSpot.length() == 3) {
                        ChessBean chess = new ChessBean(jSpot.optInt(0), jSpot.optInt(1), jSpot.optInt(2));
                        chessList.add(chess);
                    }
                }
                if (addChessListener != null) {
                    addChessListener.onWinChessList(chessList);
                }
                if (callBack != null && !chessList.isEmpty()) {
                    callBack.onWinnerMessage(jObj.optString("uid"), chessList.get(0).type);
                }
            }
        }
    }

    /*
    请求悔棋
     */
    public void requestBack() {
        if (socketIsClose()) return;
        try {

            // Each take-back message carries operator 4 and a step: 0 here to ask, 1 in agreeBack
            // to accept, 2 in rejectBack to refuse.
            JSONObject jPublic = gamePublicControl.getPublicParameter(msgType);
            JSONObject jBody = new JSONObject();
            jBody.put("operator", 4);
            jBody.put("step", 0);
            jPublic.put("body", jBody);

            gamePublicControl.printLog(TAG, "发起悔棋请求");
            gamePublicControl.send(jPublic.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*
    同意悔棋
     */
    public void agreeBack() {
        if (socketIsClose()) return;
        try {

            JSONObject jPublic = gamePublicControl.getPublicParameter(msgType);
            JSONObject jBody = new JSONObject();
            jBody.put("operator", 4);
            jBody.put("step", 1);
            jPublic.put("body", jBody);

            gamePublicControl.printLog(TAG, "同意悔棋请求");
            gamePublicControl.send(jPublic.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*
    拒绝悔棋
     */
    public void rejectBack() {
        if (socketIsClose()) return;
        try {

            JSONObject jPublic = gamePublicControl.getPublicParameter(msgType);
            JSONObject jBody = new JSONObject();
            jBody.put("operator", 4);
            jBody.put("step", 2);
            jPublic.put("body", jBody);

            gamePublicControl.printLog(TAG, "拒绝悔棋请求");
            gamePublicControl.send(jPublic.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds a single listener; calling this after FiveChessView.bindChessView replaces the view's
     * listener, and the board stops updating.
     */
    public void setAddChessListener(AddChessListener addChessListener) {
        this.addChessListener = addChessListener;
    }

    /**
     * Replaces any callback given to the constructor.
     */
    public void setCallBack(ChessCallBack callBack) {
        this.callBack = callBack;
    }
}
