/*
 * Holds the step 1 data that PaintPlay passes to onSelectMessage: the choice strings, their time
 * limit and a uid. PaintPlay always sets choice to a list, empty when the message has no choice
 * array.
 */
package com.ixvalio.gamesdk.paint;

import java.util.List;

/**
 * 选词响应
 */
public class PaintSelectBean {

    /**
     * 选词
     */
    public List<String> choice;

    /**
     * 选词时间限制
     */
    public Integer choiceTimeLimit;

    /**
     * 教棍玩家id
     */
    public String uid;

    public List<String> getChoice() {
        return choice;
    }

    public void setChoice(List<String> choice) {
        this.choice = choice;
    }

    public Integer getChoiceTimeLimit() {
        return choiceTimeLimit;
    }

    public void setChoiceTimeLimit(Integer choiceTimeLimit) {
        this.choiceTimeLimit = choiceTimeLimit;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
