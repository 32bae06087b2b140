/*
 * A span that carries tag data for a stretch of text: an id, a name, display text, two type codes,
 * a color, and boxed start and end offsets. Both paint hooks are empty, so attaching it changes
 * neither how the text looks nor how it is measured. It implements Serializable, and it holds its
 * data through the constructors and the getters and setters.
 */
package com.gallarix.zhujubase.widget.emticonnskeyboard;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.io.Serializable;

/**
 * Function: 通用TextSpan类
 */
public class CommTextSpan extends MetricAffectingSpan implements Serializable {

    protected String libleId;        //标签ID
    protected String libleName;      //标签名称

    protected String showText;      //显示样式
    protected int type;           //类型->根据不同类型进行不同处理
    /**
     * Only the five-argument constructor that takes showText first sets newType. Every other
     * constructor leaves it at 0.
     */
    protected int newType;           //类型->根据不同类型进行不同处理

    /**
     * start and end are boxed, so they stay null until setStart or setEnd is called. Callers that
     * unbox them must allow for that.
     */
    protected Integer start;        //文本开始位置
    protected Integer end;          //文本结束位置

    /**
     * Only the constructor that takes spanColor, and setSpanColor, store a color. It is not
     * applied to the paint, so it has no effect unless some caller reads it.
     */
    protected int spanColor;         //span颜色
    public CommTextSpan(String showText) {
        this.showText = showText;
    }
    public CommTextSpan(String libleId, String libleName,String showText, int type) {
        this.libleId = libleId;
        this.libleName = libleName;
        this.showText = showText;
        this.type = type;
    }
    public CommTextSpan(String libleId, String libleName,int spanColor,String showText, int type) {
        this.libleId = libleId;
        this.libleName = libleName;
        this.showText = showText;
        this.type = type;
        this.spanColor = spanColor;
    }

    public CommTextSpan(String showText, String libleId, String libleName, int type, int newType) {
        this.libleId = libleId;
        this.libleName = libleName;
        this.showText = showText;
        this.type = type;
        this.newType = newType;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public int getSpanColor() {
        return spanColor;
    }

    public void setSpanColor(int spanColor) {
        this.spanColor = spanColor;
    }

    public String getLibleId() {
        return libleId;
    }

    public void setLibleId(String libleId) {
        this.libleId = libleId;
    }

    public String getLibleName() {
        return libleName;
    }

    public void setLibleName(String libleName) {
        this.libleName = libleName;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public  int getNewType() {
        return newType;
    }

    public void setNewType( int newType) {
        this.newType = newType;
    }

    /**
     * This is left empty, so the span does not change the color or style of the text it covers.
     */
    @Override
    public void updateDrawState(TextPaint ds) {

    }

    /**
     * This is left empty, so the span does not change the size or width of the text.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {

    }
}
