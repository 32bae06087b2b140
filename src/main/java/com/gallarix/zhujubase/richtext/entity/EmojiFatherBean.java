/*
 * Holds the EmojiData items of one group; the list stays null until setExpressionList is called.
 */
package com.gallarix.zhujubase.richtext.entity;

import java.util.List;

/**
 * One emoji group of CacheEmojiManager.
 */
public class EmojiFatherBean {
    private List<EmojiData> expressionList;

    public List<EmojiData> getExpressionList() {
        return expressionList;
    }

    public void setExpressionList(List<EmojiData> expressionList) {
        this.expressionList = expressionList;
    }
}
