/*
 * RoundImageView variant sized to a 3:4 portrait ratio, keeping the parent's clipping and border
 * drawing.
 */
package com.gallarix.plugin_widget;

import android.content.Context;
import android.util.AttributeSet;

public class RoundImageView43 extends RoundImageView {
public RoundImageView43(Context context) {
	super(context);
}

public RoundImageView43(Context context, AttributeSet attrs) {
	super(context, attrs);
}

public RoundImageView43(Context context, AttributeSet attrs, int defStyleAttr) {
	super(context, attrs, defStyleAttr);
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	int w = MeasureSpec.getSize(widthMeasureSpec);
	// The height ignores the given spec: width 240 yields 240 × 4/3 = 320.
	setMeasuredDimension(w, (int) (w * (4 / 3f)));
}
}
