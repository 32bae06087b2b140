/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (the SDK and its place data are not to be
 * had): suggests the known places (search.core.Places) of the option's city (any city when none is
 * given) whose name or address holds the keyword, answered on the main thread as the SDK does.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword.isEmpty()) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (PoiInfo p : Places.all()) {
            boolean inCity = option.city.isEmpty() || p.city.startsWith(option.city) || option.city.startsWith(p.city);
            if (inCity && (p.name.contains(option.keyword) || p.address.contains(option.keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.name;
                info.address = p.address;
                info.city = p.city;
                info.pt = p.location;
                found.add(info);
            }
        }
        OnGetSuggestionResultListener l = listener;
        main.post(() -> {
            if (l != null) {
                l.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
