/*
 * Sends the local player's answers and turns incoming room messages into beans for a CallBack.
 * Both constructors set msgType to 1, and BasePlay.getPublicParameter passes that to the bound
 * GamePublicControl to build the outgoing envelope. bindControl must run before answerQuestion;
 * without it, socketIsClose reports closed and nothing is sent. parsingData chooses a bean type by
 * the numeric "command" field (6, 7 or 8), fills it from "body" and calls the matching listener
 * method. Every other command is dropped without notice.
 */
package com.ixvalio.gamesdk;

import com.ixvalio.gamesdk.base.BasePlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupPlay extends BasePlay {

    /**
     * May be null. parsingData still decodes messages but then delivers them to no one.
     */
    public CallBack callBack;

    public GroupPlay() {
        // Used by getPublicParameter, so every message this instance sends carries this type.
        this.msgType = 1;
    }

    public GroupPlay(CallBack callBack) {
        this.msgType = 1;
        this.callBack = callBack;
    }

    /**
     * 回答问题
     * @param answer 我的答案
     * @param whichOne 第几个我的答案
     */
    public void answerQuestion(String answer, int whichOne) {
        // Returns early when no control is bound or the socket is closed. getPublicParameter and
        // send dereference gamePublicControl, so they must not run without one.
        if(socketIsClose())return;
        try {
            JSONObject jo = getPublicParameter();
            JSONObject body = new JSONObject();
            body.put("msgData",answer);
            body.put("currentSize",whichOne);
            body.put("operator",4);
            // The answer fields are nested under "body" inside the shared parameters, next to
            // whatever getPublicParameter already put there.
            jo.put("body",body);
            printLog("回答问题");
            send(jo.toString());
        } catch (JSONException e) {
            // A JSON error is only printed. Nothing is sent and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 游戏数据处理
     * @param message 数据源
     */
    public void parsingData(String message) {
        try {
            JSONObject jo = new JSONObject(message);
            // optInt gives 0 when "command" is missing or not numeric. Such a message matches no
            // case and is ignored.
            switch (jo.optInt("command")){
                case 6://问题消息
                    // If "body" is missing or not an object, parsing stops and no callback fires.
                    JSONObject questionJo = jo.optJSONObject("body");if(questionJo==null)return;
                    QuestionBean questionBean = new QuestionBean();
                    // optInt and optString default missing keys to 0 and "", so the boxed bean
                    // fields get values, never null.
                    questionBean.setGameType(questionJo.optInt("gameType"));
                    questionBean.setQuestion(questionJo.optString("question"));
                    questionBean.setCurrentSize(questionJo.optInt("currentSize"));
                    questionBean.setSize(questionJo.optInt("size"));
                    questionBean.setRightNum(questionJo.optInt("rightNum"));
                    questionBean.setTimeLimit(questionJo.optInt("timeLimit"));
                    questionBean.setTips(questionJo.optString("tips"));
                    questionBean.setAnswerLength(questionJo.optInt("answerLength"));
                    questionBean.setAnswerType(questionJo.optInt("answerType"));
                    JSONArray ja = questionJo.optJSONArray("choice");
                    // The list is always non-null. A message with no "choice" array gives an empty
                    // list, and ["A","B"] gives a list of size 2.
                    List<String> list = new ArrayList<>();
                    if(null != ja) {
                        for (int i = 0; i < ja.length(); i++) {
                            // optString turns a non-string element into its string form.
                            list.add(ja.optString(i));
                        }
                    }
                    questionBean.setChoice(list);
                    if(callBack!=null)
                        callBack.onQuestionMessage(questionBean);
                    break;
                case 7://某个用户已作出某个回答
                    JSONObject playerAnswerJo = jo.optJSONObject("body");if(playerAnswerJo==null)return;
                    PlayerAnswerBean playerAnswerBean = new PlayerAnswerBean();
                    playerAnswerBean.setUid(playerAnswerJo.optString("uid"));
                    playerAnswerBean.setAnswer(playerAnswerJo.optString("answer"));
                    // An absent or non-numeric "isRight" becomes 0.
                    playerAnswerBean.setIsRight(playerAnswerJo.optInt("isRight"));
                    playerAnswerBean.setRightNum(playerAnswerJo.optInt("rightNum"));
                    playerAnswerBean.setCurrentSize(playerAnswerJo.optInt("currentSize"));
                    if(callBack!=null)
                        callBack.onPlayerAnswerMessage(playerAnswerBean);
                    break;
                case 8://问题公布答案
                    JSONObject rightAnswerJo = jo.optJSONObject("body");if(rightAnswerJo==null)return;
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.setAnswer(rightAnswerJo.optString("answer"));
                    // A listener can use this currentSize to match the answer with the
                    // QuestionBean that had the same value.
                    answerBean.setCurrentSize(rightAnswerJo.optInt("currentSize"));
                    if(callBack!=null)
                        callBack.onRightAnswerMessage(answerBean);
                    break;
            }
        } catch (JSONException e) {
            // Text that is not a JSON object throws in the JSONObject constructor and ends up
            // here. Nothing is delivered.
            e.printStackTrace();
        }
    }

    public void setCallBack(CallBack callBack) {
        // Replaces the listener. Messages parsed after this call go to the new one.
        this.callBack = callBack;
    }
}
