/*
 * Stand-in for the Baidu map SDK's OnGetSuggestionResultListener (the SDK is not served).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
