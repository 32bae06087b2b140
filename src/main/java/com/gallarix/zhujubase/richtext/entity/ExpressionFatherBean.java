/*
 * Wraps a list of ExpressionData behind a getter and setter; the list stays null until
 * setExpressionDataList is called.
 */
package com.gallarix.zhujubase.richtext.entity;

import java.util.List;

public class ExpressionFatherBean {
    private List<ExpressionData> expressionDataList;

    public List<ExpressionData> getExpressionDataList() {
        return expressionDataList;
    }

    public void setExpressionDataList(List<ExpressionData> expressionDataList) {
        this.expressionDataList = expressionDataList;
    }
}
