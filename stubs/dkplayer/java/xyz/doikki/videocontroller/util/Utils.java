/*
 * Stand-in for the sample's videocontroller.util.Utils (served by no registry): the one helper the
 * app calls.
 */
package xyz.doikki.videocontroller.util;

import android.view.View;
import android.view.ViewGroup;

public final class Utils {
    private Utils() {
    }

    /** Takes the view out of the layout that holds it, if any. */
    public static void removeViewFormParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
