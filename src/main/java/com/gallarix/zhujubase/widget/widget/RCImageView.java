package com.gallarix.zhujubase.widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gallarix.plugin_widget.RoundImageView;

/**
 * The rounded image view of the game and feed screens: the app's RoundImageView (attributes type,
 * round_radius, border_color, border_width).
 */
public class RCImageView extends RoundImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
