/*
 * Pairs a names string with a sid string; implementing Serializable lets instances go through Java
 * serialization, and both fields are Strings, which serialize as well.
 */
package com.gallarix.zhujubase.network.entity.login.countryCode;

import java.io.Serializable;

public class ZoneInfo implements Serializable {
    private String names;
    private String sid;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
