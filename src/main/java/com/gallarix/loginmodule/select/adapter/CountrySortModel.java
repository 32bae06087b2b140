package com.gallarix.loginmodule.select.adapter;

/**
 * 排序后的对象
 */
public class CountrySortModel extends CountryModel {
    public String sortLetters; // Sort tag display letters
    public CountrySortToken sortToken; // Store the full pinyin and the first letter

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        super(countryName, countryNumber, countrySortKey);
        // The token starts with empty spellings, so search can lower-case them without null
        // checks.
        this.sortToken = new CountrySortToken();
    }
}
