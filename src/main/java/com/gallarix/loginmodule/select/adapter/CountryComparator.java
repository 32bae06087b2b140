/*
 * Orders CountrySortModel entries by sortLetters: equal tags tie, "@" goes first, "#" goes last,
 * and all other tags use String.compareTo.
 */
package com.gallarix.loginmodule.select.adapter;

import java.util.Comparator;

/**
 * 类描述:国家分组排序
 */
public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        // “@”排在最前，“#”排在最后
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            // For example, "!" against "A" gives a negative result, because '!' precedes 'A'.
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }
}
