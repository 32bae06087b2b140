/*
 * Holds one path String. The only constructor requires it, though setPath can change it later.
 */
package com.gallarix.zhujubase.network.entity.game;

public class ActivityPictureInfo {
    private String path;

    public ActivityPictureInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
