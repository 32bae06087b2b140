/*
 * Stand-in for CityPicker's city (the library is not served by any registry here).
 */
package com.zaaach.citypicker.model;

/** A city the picker offers: its name and its administrative code. */
public class City {
    private final String name;
    private final String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
