/*
 * Holds one question as delivered by a command 6 message. GroupPlay fills every field from the
 * message body and passes the bean to CallBack.onQuestionMessage. Because it reads with optInt and
 * optString, missing numbers arrive as 0 and missing text as "", not null. Fields are null only on
 * a bean that was built directly and never set.
 */
package com.ixvalio.gamesdk;

import java.util.List;

public class QuestionBean {

    /**
     * gameType : 3
     * question : 以下哪项不属于4S门店的功能？
     * currentSize : 1
     * size : 10
     * rightNum : 2
     * timeLimit : 15
     * tips : 只显示答对0人,题目结束显示正确玩家.
     * answerLength : 70
     * answerType : 3
     * choice : ["A：展示汽车，吸引客流","B：保证售后服务","C：汽车改装","D：提供中高级技工"]
     */

    public Integer gameType;
    public String question;
    /**
     * AnswerBean and PlayerAnswerBean read currentSize from the same key. Listeners can compare
     * these values to match answers and results with this question.
     */
    public Integer currentSize;
    public Integer size;
    public Integer rightNum;
    public Integer timeLimit;
    public String tips;
    public Integer answerLength;
    public Integer answerType;
    /**
     * GroupPlay always sets this to a fresh ArrayList, which is empty when the message has no
     * choice array.
     */
    public List<String> choice;

    public Integer getAnswerLength() {
        return answerLength;
    }

    public Integer getAnswerType() {
        return answerType;
    }

    public List<String> getChoice() {
        // Returns the stored list itself, so changes made by the caller also change this bean.
        return choice;
    }

    public Integer getCurrentSize() {
        return currentSize;
    }

    public Integer getGameType() {
        return gameType;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getRightNum() {
        return rightNum;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public String getTips() {
        return tips;
    }

    public void setAnswerLength(Integer answerLength) {
        this.answerLength = answerLength;
    }

    public void setAnswerType(Integer answerType) {
        this.answerType = answerType;
    }

    public void setChoice(List<String> choice) {
        // Stores the given reference without copying, so later changes to the caller's list show
        // up here.
        this.choice = choice;
    }

    public void setCurrentSize(Integer currentSize) {
        this.currentSize = currentSize;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRightNum(Integer rightNum) {
        this.rightNum = rightNum;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
