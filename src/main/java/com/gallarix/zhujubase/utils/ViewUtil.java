/*
 * Two small view helpers: a fast-tap check handed to FastClickUtils, and a text listener that
 * forwards only afterTextChanged.
 */
package com.gallarix.zhujubase.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ViewUtil {
    public interface OnTextChanged {
        void afterTextChanged(Editable s);
    }

    /** A second tap within half a second of the last one. */
    public static boolean isFastDoubleClick() {
        return FastClickUtils.isFastClick();
    }

    public static void addTextChangedListener(EditText editText, OnTextChanged listener) {
        // Each call attaches a new watcher and none is removed, so calling twice on one field
        // notifies both listeners.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including text set from code, not only typing.
                listener.afterTextChanged(s);
            }
        });
    }
}
