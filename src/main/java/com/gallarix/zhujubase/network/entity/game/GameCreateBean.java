/*
 * Holds a single password string with plain get and set access; it starts as null until set.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GameCreateBean {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
