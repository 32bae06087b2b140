/*
 * Wraps a single string, contentTranslate, which is read and replaced through one getter and one
 * setter.
 */
package com.gallarix.zhujubase.network.entity.message;

public class ContentTranslateBean {
    private String contentTranslate;

    public String getContentTranslate() {
        return contentTranslate;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }
}
