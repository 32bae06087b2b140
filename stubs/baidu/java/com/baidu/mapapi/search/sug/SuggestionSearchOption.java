/*
 * Stand-in for the Baidu map SDK's SuggestionSearchOption (the SDK is not served).
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city = "";
    String keyword = "";

    public SuggestionSearchOption city(String city) {
        this.city = city == null ? "" : city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        return this;
    }
}
