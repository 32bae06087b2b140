/*
 * Static helper that hides the soft keyboard for the window holding a given view. The constructor
 * throws, so the class is never instantiated.
 */
package com.gallarix.loginmodule.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法相关工具类
 *
 */
public final class KeyBoardUtils {

    private KeyBoardUtils() {
        throw new IllegalStateException();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
