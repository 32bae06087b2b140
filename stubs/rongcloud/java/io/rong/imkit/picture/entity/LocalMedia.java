/*
 * Stand-in for RongCloud IMKit's picture LocalMedia (not served): a picked picture or video.
 */
package io.rong.imkit.picture.entity;

/**
 * This stub gives no getters for width, height, size, position, num or choose model, which it only
 * stores; the kit's LocalMedia exposes them all.
 */
public class LocalMedia {
    private String path;
    private long duration;
    private int chooseModel;
    private int width;
    private int height;
    private long size;
    private int position;
    private int num;
    private String mimeType;
    private boolean original;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }
}
