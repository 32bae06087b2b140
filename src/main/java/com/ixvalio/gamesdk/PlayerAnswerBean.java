/*
 * Holds one player's answer to a question. GroupPlay fills it from a command 7 body and passes it
 * to CallBack.onPlayerAnswerMessage. Every field except score is set there from optInt or
 * optString, so a missing key becomes 0 or "".
 */
package com.ixvalio.gamesdk;

public class PlayerAnswerBean {

    /**
     * isRight : 0
     * answer : A
     * rightNum : 3
     * currentSize : 1
     */

    public Integer isRight;
    public String uid;
    public String answer;
    public Integer rightNum;
    public Integer currentSize;
    /**
     * parsingData never sets score, so beans built there keep it null until setScore is called.
     */
    public Integer score;

    public String getAnswer() {
        return answer;
    }

    public Integer getCurrentSize() {
        return currentSize;
    }

    public Integer getIsRight() {
        return isRight;
    }

    public Integer getRightNum() {
        return rightNum;
    }

    public Integer getScore() {
        return score;
    }

    public String getUid() {
        return uid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCurrentSize(Integer currentSize) {
        this.currentSize = currentSize;
    }

    public void setIsRight(Integer isRight) {
        this.isRight = isRight;
    }

    public void setRightNum(Integer rightNum) {
        this.rightNum = rightNum;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
