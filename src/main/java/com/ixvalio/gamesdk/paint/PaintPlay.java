/*
 * Translates incoming JSON messages into beans and outgoing actions into JSON. parsingData
 * branches on the command number and hands results to two optional receivers: a PaintCallBack for
 * game-flow events and a DrawListener for drawing events. Every call first checks that its
 * receiver is non-null, so events that arrive before a receiver is set are dropped. The send
 * methods add a body to the envelope from getPublicParameter() and skip sending when
 * socketIsClose() is true. A JSONException ends only the current message and is printed.
 */
package com.ixvalio.gamesdk.paint;

import com.ixvalio.gamesdk.AnswerBean;
import com.ixvalio.gamesdk.PlayerAnswerBean;
import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.BasePlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaintPlay extends BasePlay {

    /**
     * Receives game-flow events; while null, those events are dropped.
     */
    public PaintCallBack callBack;
    /**
     * Receives drawing events; while null, the strokes of a loaded drawing are not decoded at all.
     */
    public DrawListener drawListener;

    public PaintPlay() {
        this.msgType = 2;
    }

    public PaintPlay(PaintCallBack callBack) {
        this.msgType = 2;
        this.callBack = callBack;
    }

    public void setCallBack(PaintCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    /**
     * The top-level command picks the branch: 7 for game steps, 8 for one player's answer, 9 for
     * the right answer and 6 for drawing events. Any other value is ignored.
     */
    @Override
    public void parsingData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt gives 0 when command is missing or not a number, and 0 matches no case.
            int commond = jsonObject.optInt("command");
            switch (commond) {
                case 7:
                    JSONObject bodyObject = jsonObject.optJSONObject("body");
                    if (bodyObject == null) {
                        return;
                    }

                    int step = bodyObject.optInt("step");
                    int currentSize = bodyObject.optInt("currentSize");
                    // currentSize is checked before step, so a message with currentSize 0 only
                    // triggers onReady with its timeLimit, whatever its step.
                    if (currentSize == 0) {
                        int countdown = bodyObject.optInt("timeLimit");
                        if (callBack != null) {
                            callBack.onReady(countdown);
                        }
                        return;
                    }

                    // Step 1 copies the choice array string by string, and a missing array gives
                    // an empty list, so onSelectMessage never receives a null choice.
                    if (step == 1) {
                        PaintSelectBean bean = new PaintSelectBean();
                        bean.setChoiceTimeLimit(bodyObject.optInt("choiceTimeLimit"));
                        bean.setUid(bodyObject.optString("uid"));
                        JSONArray choices = bodyObject.optJSONArray("choice");
                        List<String> choice = new ArrayList<>();
                        if (choices != null) {
                            for (int i = 0; i < choices.length(); i++) {
                                choice.add(choices.optString(i));
                            }
                        }
                        bean.setChoice(choice);
                        if (callBack != null) {
                            callBack.onSelectMessage(bean);
                        }
                    } else if (step == 2) {
                        // In step 2, init() runs before onPaintMessage and before load(), so
                        // within one message init always comes first.
                        if (drawListener != null) {
                            drawListener.init();
                        }
                        PaintQuestionBean bean = new PaintQuestionBean();
                        bean.setTimeLimit(bodyObject.optInt("timeLimit"));
                        bean.setUid(bodyObject.optString("uid"));
                        bean.setTips(bodyObject.optString("tips"));
                        bean.setAnswer(bodyObject.optString("answer"));
                        JSONObject questionObject = bodyObject.optJSONObject("question");
                        if (callBack != null) {
                            callBack.onPaintMessage(bean);
                        }

                        // The drawing is decoded only when a listener exists. lines and linesBak
                        // each hold gzip and Base64 strings, one per stroke.
                        if (questionObject != null && drawListener != null) {
                            String bgColor = questionObject.optString("bgColor");
                            JSONArray linesJSONArray = questionObject.optJSONArray("lines");
                            List<PaintBean> lines = new ArrayList<>();
                            if (linesJSONArray != null) {
                                for (int i = 0; i < linesJSONArray.length(); i++) {
                                    PaintBean paintBean = new PaintBean();
                                    // Each entry unpacks to a JSON object with isErase, lineWidth,
                                    // lineColor and a spots array of [x, y] pairs.
                                    String line = GzipUtil.uncompress(linesJSONArray.optString(i));
                                    // An empty entry makes uncompress return null, which ends the
                                    // loop and keeps the strokes decoded before it.
                                    if(line == null){
                                        break;
                                    }
                                    // Text that is not JSON throws JSONException here; the outer
                                    // catch then ends the whole message, and load() is never
                                    // called.
                                    JSONObject lineObject = new JSONObject(line);
                                    paintBean.isErase = lineObject.optInt("isErase");
                                    paintBean.lineWidth = lineObject.optInt("lineWidth");
                                    paintBean.lineColor = lineObject.optString("lineColor");
                                    JSONArray spotsJSONArray = lineObject.optJSONArray("spots");
                                    if (spotsJSONArray != null) {
                                        for (int j = 0; j < spotsJSONArray.length(); j++) {
                                            // Entries that are not arrays are skipped. For
                                            // example, [[10,20],[15.5,22]] adds points (10, 20)
                                            // and (15.5, 22). getDouble throws if a pair has fewer
                                            // than two numbers, which also ends the message.
                                            JSONArray spotJSONArray = spotsJSONArray.optJSONArray(j);
                                            if (spotJSONArray != null) {
                                                LocationBean locationBean = new LocationBean();
                                                locationBean.x = (float) spotJSONArray.getDouble(0);
                                                locationBean.y = (float) spotJSONArray.getDouble(1);
                                                paintBean.spots.add(locationBean);
                                            }
                                        }
                                    }
                                    lines.add(paintBean);
                                }
                            }

                            // linesBak is decoded exactly like lines, into a separate list.
                            JSONArray linesbakJSONArray = questionObject.optJSONArray("linesBak");
                            List<PaintBean> linesBak = new ArrayList<>();
                            if (linesbakJSONArray != null) {
                                for (int i = 0; i < linesbakJSONArray.length(); i++) {
                                    PaintBean paintBean = new PaintBean();
                                    String line = GzipUtil.uncompress(linesbakJSONArray.optString(i));
                                    if(line == null){
                                        break;
                                    }
                                    JSONObject lineObject = new JSONObject(line);
                                    paintBean.isErase = lineObject.optInt("isErase");
                                    paintBean.lineWidth = lineObject.optInt("lineWidth");
                                    paintBean.lineColor = lineObject.optString("lineColor");
                                    JSONArray spotsJSONArray = lineObject.optJSONArray("spots");
                                    if (spotsJSONArray != null) {
                                        for (int j = 0; j < spotsJSONArray.length(); j++) {
                                            JSONArray spotJSONArray = spotsJSONArray.optJSONArray(j);
                                            if (spotJSONArray != null) {
                                                LocationBean locationBean = new LocationBean();
                                                locationBean.x = (float) spotJSONArray.getDouble(0);
                                                locationBean.y = (float) spotJSONArray.getDouble(1);
                                                paintBean.spots.add(locationBean);
                                            }
                                        }
                                    }
                                    linesBak.add(paintBean);
                                }
                            }

                            // Missing sizes become 0 through optInt.
                            int screenW = questionObject.optInt("screenW");
                            int screenH = questionObject.optInt("screenH");

                            // Both lists are passed even when empty, and bgColor is an empty
                            // string when absent.
                            drawListener.load(lines,linesBak,bgColor,screenW,screenH);
                        }
                    }
                    break;
                case 8:
                    // Command 8 fills a PlayerAnswerBean; missing fields become empty strings or
                    // 0.
                    bodyObject = jsonObject.optJSONObject("body");
                    if (bodyObject == null) {
                        return;
                    }
                    PlayerAnswerBean playerAnswerBean = new PlayerAnswerBean();
                    playerAnswerBean.setUid(bodyObject.optString("uid"));
                    playerAnswerBean.setAnswer(bodyObject.optString("answer"));
                    playerAnswerBean.setIsRight(bodyObject.optInt("isRight"));
                    playerAnswerBean.setScore(bodyObject.optInt("score"));
                    playerAnswerBean.setCurrentSize(bodyObject.optInt("currentSize"));
                    if (callBack != null) {
                        callBack.onPlayerAnswerMessage(playerAnswerBean);
                    }
                    break;
                case 9:
                    // Command 9 carries the answer and currentSize for onRightAnswerMessage.
                    bodyObject = jsonObject.optJSONObject("body");
                    if (bodyObject == null) {
                        return;
                    }
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.setAnswer(bodyObject.optString("answer"));
                    answerBean.setCurrentSize(bodyObject.optInt("currentSize"));
                    if (callBack != null) {
                        callBack.onRightAnswerMessage(answerBean);
                    }
                    break;
                case 6:
                    // Command 6 carries one drawing event, and the body flag selects the
                    // DrawListener call; without a listener the message is ignored.
                    JSONObject body = jsonObject.optJSONObject("body");
                    if(body == null){
                        return;
                    }

                    // A missing flag defaults to 0 and so takes the size branch.
                    int flag = body.optInt("flag");

                    if(drawListener != null){
                        // Flags 0, 1 and 7 expect spot to be an object, flags 2 and 3 an [x, y]
                        // array, and flags 4 to 6 read no spot; unknown flags do nothing.
                        switch (flag) {
                            case 0: //获取屏幕大小
                                JSONObject spotObject = body.optJSONObject("spot");
                                if(spotObject == null){
                                    return;
                                }
                                int screenW = spotObject.optInt("screenW");
                                int screenH = spotObject.optInt("screenH");
                                drawListener.size(screenW,screenH);
                                break;
                            case 1:
                                spotObject = body.optJSONObject("spot");
                                if(spotObject == null){
                                    return;
                                }
                                // Flag 1 starts a stroke with its style and first point, carried
                                // in x and y rather than spots.
                                PaintBean paintBean = new PaintBean();
                                paintBean.isErase = spotObject.optInt("isErase");
                                paintBean.lineWidth = spotObject.optInt("lineWidth");
                                paintBean.lineColor = spotObject.optString("lineColor");
                                // optDouble yields NaN when x or y is missing, and the float cast
                                // keeps NaN.
                                paintBean.x = (float) spotObject.optDouble("x");
                                paintBean.y = (float) spotObject.optDouble("y");
                                drawListener.start(paintBean);
                                break;
                            case 2:
                                JSONArray array = body.optJSONArray("spot");
                                if(array == null){
                                    return;
                                }
                                // Flag 2 passes one point of the current stroke; for example, spot
                                // [120.5, 88] gives a point at (120.5, 88.0).
                                LocationBean locationBean = new LocationBean();
                                locationBean.x = (float) array.getDouble(0);
                                locationBean.y = (float) array.getDouble(1);
                                drawListener.painting(locationBean);
                                break;
                            case 3:
                                array = body.optJSONArray("spot");
                                if(array == null){
                                    return;
                                }
                                // Flag 3 has the same [x, y] shape as flag 2 and goes to end().
                                locationBean = new LocationBean();
                                locationBean.x = (float) array.getDouble(0);
                                locationBean.y = (float) array.getDouble(1);
                                drawListener.end(locationBean);
                                break;
                            case 4:
                                drawListener.forward();
                                break;
                            case 5:
                                drawListener.back();
                                break;
                            case 6:
                                drawListener.clear();
                                break;
                            case 7:
                                spotObject = body.optJSONObject("spot");
                                if(spotObject == null){
                                    return;
                                }
                                // bgColor is an empty string when the key is absent.
                                String bgColor = spotObject.optString("bgColor");
                                drawListener.changeBg(bgColor);
                                break;
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ranking from the data array in the array's order and always calls onGameOverRank
     * when a callback is set; a missing array gives an empty list.
     */
    @Override
    public void dealGameOverMsg(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("data");
        List<PlayerBean> playerBeans = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                PlayerBean playerBean = new PlayerBean();
                JSONObject playerJsonObject = jsonArray.optJSONObject(i);
                playerBean.setUid(playerJsonObject.optString("uid"));
                playerBean.setNum(playerJsonObject.optInt("num"));
                playerBean.setHeadImg(playerJsonObject.optString("headImg"));
                playerBean.setUname(playerJsonObject.optString("uname"));
                playerBean.setSeat(playerJsonObject.optInt("seat"));
                playerBean.setStatus(playerJsonObject.optInt("status"));
                playerBeans.add(playerBean);
            }
        }

        if (callBack != null) {
            callBack.onGameOverRank(playerBeans);
        }
    }

    /**
     * 选词
     */
    public void selectWord(String selectWord) {
        // Sends the chosen word as msgData under operator 3.
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();
            JSONObject bodyObject = new JSONObject();
            bodyObject.put("operator", 3);
            bodyObject.put("msgData", selectWord);
            jsonObject.put("body", bodyObject);
            printLog("选词");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 答题
     */
    public void answer(String answer) {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();
            JSONObject bodyObject = new JSONObject();
            // Uses the same envelope as selectWord, with operator 5 and the guess as msgData.
            bodyObject.put("operator", 5);
            bodyObject.put("msgData", answer);
            jsonObject.put("body", bodyObject);
            printLog("答题");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 换一批题目
     */
    public void changeQuestion() {
        if (socketIsClose()) return;
        try {
            JSONObject jsonObject = getPublicParameter();
            JSONObject bodyObject = new JSONObject();
            // Operator 9 carries no msgData.
            bodyObject.put("operator", 9);
            jsonObject.put("body", bodyObject);
            printLog("换一批题目");
            send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送画点消息
     */
    public void sendMsg(Object data, int command) {
        if (socketIsClose()) return;
        try {
            JSONObject json = getPublicParameter();
            JSONObject body = new JSONObject();
            // Unlike the other senders, this puts command 5 on the envelope, replacing any command
            // already there.
            json.put("command", 5);
            if(data != null){
                // spot is left out when data is null; for example, sendMsg(null, 4) sends a body
                // of flag 4 and operator 4.
                body.put("spot", data);
            }
            // The command argument becomes the body's flag, the same field parsingData reads under
            // command 6.
            body.put("flag", command);
            body.put("operator", 4);
            json.put("body", body);
            send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
