/*
 * Holds one country row's name, dialing code and sort key, and precomputes simpleCountryNumber for
 * number search.
 */
package com.gallarix.loginmodule.select.adapter;

import android.graphics.drawable.Drawable;

public class CountryModel {
    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    public Drawable contactPhoto;
    // Optimize matching
    public String simpleCountryNumber;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        super();
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        // Pre-process the number to improve matching performance
        if (countryNumber != null) {
            // Removes hyphens and whitespace, e.g. "+1-268" becomes "+1268"; a null number leaves
            // simpleCountryNumber null, and number search skips null values.
            String simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
            this.simpleCountryNumber = simpleCountryNumber;
        }
    }
}
