/*
 * Stand-in for CityPicker's located city (the library is not served by any registry here).
 */
package com.zaaach.citypicker.model;

/** The city the phone's location falls in, offered at the top of the picker. */
public class LocatedCity extends City {
    public LocatedCity(String name, String code) {
        super(name, code);
    }
}
