/*
 * Holds one path string behind a getter and setter; it stays null until setPath is called.
 */
package com.gallarix.zhujubase.network.entity.mine;

public class FileBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
