/*
 * Holds whole and initial-letter spellings for name search; both start as empty strings, not null.
 */
package com.gallarix.loginmodule.select.adapter;

/**
 * 类描述:只支持拼音，获取的时候拼音+首字母
 */
public class CountrySortToken {
    public String wholeSpell;
    public String simpleSpell;

    public CountrySortToken() {
        wholeSpell = "";
        simpleSpell = "";
    }
}
