/*
 * RelativeLayout whose height is forced to four thirds of its width.
 */
package com.gallarix.plugin_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayout43 extends RelativeLayout {
public RelativeLayout43(Context context) {
	super(context);
}

public RelativeLayout43(Context context, AttributeSet attrs) {
	super(context, attrs);
}

public RelativeLayout43(Context context, AttributeSet attrs, int defStyleAttr) {
	super(context, attrs, defStyleAttr);
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	int w = MeasureSpec.getSize(widthMeasureSpec);
	// super lays out the children against the original specs; only this view's own size is
	// replaced. For example, width 300 gives height 400.
	setMeasuredDimension(w, (int) (w * (4 / 3f)));
}
}
