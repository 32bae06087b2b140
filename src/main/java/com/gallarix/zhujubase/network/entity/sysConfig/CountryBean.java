/*
 * Holds one country entry as three Strings: id, name and language. The id is a String, not a
 * number, and unset fields read as null.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class CountryBean {
    private String id;
    private String name;
    private String language;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
