/*
 * Holds the revealed answer for one question. GroupPlay fills it from a command 8 body and hands
 * it to CallBack.onRightAnswerMessage.
 */
package com.ixvalio.gamesdk;

public class AnswerBean{

    /**
     * answer : C
     * currentSize : 1
     */

    public String answer;
    /**
     * When filled by GroupPlay, this comes from optInt, so it is 0 if the key is missing.
     */
    public int currentSize;

    public String getAnswer() {
        return answer;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }
}
