/*
 * Stand-in for the sample's VideoPrepareView (served by no registry): the served PrepareView, the
 * cover and loading state shown in a list row until its video plays.
 */
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class VideoPrepareView extends PrepareView {
    public VideoPrepareView(Context context) {
        super(context);
    }

    public VideoPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
