/*
 * Passes the show and hide calls to the utilcode helpers and adds a keyboard-height watcher. A
 * global layout listener on the activity's decor view measures how much of the window the keyboard
 * hides after each layout pass. It calls back only when that height differs from the last one
 * seen. The listener is stored per activity so that unregisterSoftInputChangedListener(Activity)
 * can find it again.
 */
package com.gallarix.p_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's keyboard helpers; blankj's utilcode shows and hides the keyboard.
 */
public class KeyboardUtils {
    /**
     * Weak keys let an activity be collected without unregistering. A second registration for the
     * same activity overwrites the stored entry, and only the stored listener is removed by
     * unregisterSoftInputChangedListener(Activity).
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void showSoftInput(View view, int flags) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view, flags);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Tells the listener the keyboard's height each time it changes; returns the layout listener
     * that does it, for unRegisterSoftInputChangedListener.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener registerSoftInputChangedListener(Activity activity,
            OnSoftInputChangedListener listener) {
        // Seeded with the current height so the first layout pass does not report an unchanged
        // keyboard. It is a one-element array because the lambda can only capture effectively
        // final locals.
        int[] last = {softInputHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = softInputHeight(activity);
            // Layout passes come often; comparing with the last height keeps the callback to real
            // changes, e.g. 0 to 830 on opening and 830 to 0 on closing.
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
        return layoutListener;
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        // The map entry is removed here, so a second call gets null and does nothing.
        unRegisterSoftInputChangedListener(activity, LISTENERS.remove(activity));
    }

    public static void unRegisterSoftInputChangedListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /** The part of the window the keyboard covers, in px. */
    private static int softInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Decor bottom 2340 with a visible frame ending at 1510 gives 830. A frame reaching below
        // the decor would give a negative value, which is clamped to 0.
        return Math.max(0, decor.getBottom() - visible.bottom);
    }
}
