/*
 * Derives the group letter for a sort key and filters country lists for the search box. search
 * uses a number match when the keyword starts with a digit, '+' or '/', and a case-insensitive
 * name match otherwise. It returns a new list in input order without repeated instances.
 */
package com.gallarix.loginmodule.select.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 获取国家名称string value和Sorting
 */
public class GetCountryNameSort {
    /**
     * Returns the sort letter for the given sort key, "#" if it does not start with a letter
     */
    public String getSortLetterBySortKey(String nameSortKey) {
        // Null or blank keys return null rather than "#", which lets a caller try another source,
        // such as the country name.
        if (nameSortKey == null) {
            return null;
        }
        if ("".equals(nameSortKey.trim())) {
            return null;
        }
        // Only the first char of the trimmed key counts, e.g. " brazil" gives "B" and "1abc" gives
        // "#".
        String firstWord = nameSortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        if (firstWord.matches("[A-Z]")) {
            return firstWord.toUpperCase(Locale.CHINESE);
        } else {
            return "#";
        }
    }


    public List<CountrySortModel> search(String keyword, List<CountrySortModel> sortCountryList) {
        List<CountrySortModel> filterList = new ArrayList<CountrySortModel>();
        // In number search
        if (keyword.matches("^([0-9]|[/+]).*")) {
            // Hyphens and spaces are stripped as in simpleCountryNumber, so "+1 268" matches
            // "+1268"; the name test below uses the raw keyword.
            String simpleKeyword = keyword.replaceAll("\\-|\\s", "");
            for (CountrySortModel sortModel : sortCountryList) {
                // Only match when the name is not empty
                if (!TextUtils.isEmpty(sortModel.countryName)) {
                    if ((sortModel.simpleCountryNumber != null && sortModel.simpleCountryNumber.contains(simpleKeyword))
                            || sortModel.countryName.contains(keyword)) {
                        // Neither model class overrides equals, so this drops only the same
                        // instance listed twice.
                        if (!filterList.contains(sortModel)) {
                            filterList.add(sortModel);
                        }
                    }
                }
            }
        } else {
            // Name Search
            for (CountrySortModel sortModel : sortCountryList) {
                // Only match when number and name are present
                if (sortModel.countryNumber == null) {
                    continue;
                }
                if (sortModel.countryName == null) {
                    continue;
                }

                // Country name (Chinese)
                if (sortModel.countryName.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))
                        // Country Name (Pinyin)
                        || sortModel.countrySortKey.toLowerCase(Locale.CHINESE).replace(" ", "")
                        .contains(keyword.toLowerCase(Locale.CHINESE))
                        // The first letter of Pinyin
                        || sortModel.sortToken.simpleSpell.toLowerCase(Locale.CHINESE)
                        .contains(keyword.toLowerCase(Locale.CHINESE))
                        // Full Pinyin
                        || sortModel.sortToken.wholeSpell.toLowerCase(Locale.CHINESE)
                        .contains(keyword.toLowerCase(Locale.CHINESE))) {

                    // Reached when the lowercased keyword occurs in the name, in the sort key with
                    // spaces removed, or in either token spelling; e.g. key "ab cd" becomes
                    // "abcd", so "bc" matches.
                    if (!filterList.contains(sortModel)) {
                        filterList.add(sortModel);
                    }
                }
            }
        }
        return filterList;
    }
}
