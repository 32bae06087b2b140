/*
 * Holds the step 2 question that PaintPlay passes to onPaintMessage: answer, time limit, tips and
 * uid. PaintPlay fills it with optInt and optString, so missing keys give 0 or an empty string,
 * never null.
 */
package com.ixvalio.gamesdk.paint;

/**
 * 选词响应
 */
public class PaintQuestionBean {

    /**
     * 正确答案
     */
    public String answer;

    /**
     * 答题时间
     */
    public Integer timeLimit;

    /**
     * 提示
     */
    public String tips;

    /**
     * 教棍玩家id
     */
    public String uid;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
