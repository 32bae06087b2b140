package com.gallarix.zhujubase.widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gallarix.plugin_widget.RoundImageView;

/**
 * An image clipped to rounded corners or a circle (RoundImageView's type and round_radius).
 */
public class RCImageView extends RoundImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
