/*
 * Stand-in for MNImageBrowser's SmoothImageView (the library is not served): an ImageView that
 * grows from the source view's bounds to its own (transformIn) and shrinks back (transformOut),
 * each in 300 ms.
 */
package com.maning.imagebrowserlibrary.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class SmoothImageView extends AppCompatImageView {
    private static final long DURATION = 300;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    private boolean transformInPending;

    public SmoothImageView(Context context) {
        super(context);
    }

    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void transformIn() {
        transformInPending = true;
        requestLayout();
    }

    public void transformOut() {
        if (!hasOriginalBounds()) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0);
        setPivotY(0);
        animate().scaleX((float) originalWidth / getWidth())
                .scaleY((float) originalHeight / getHeight())
                .translationX(originalLocationX - location[0])
                .translationY(originalLocationY - location[1])
                .setDuration(DURATION);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (transformInPending && hasOriginalBounds()) {
            transformInPending = false;
            int[] location = new int[2];
            getLocationOnScreen(location);
            setPivotX(0);
            setPivotY(0);
            setScaleX((float) originalWidth / getWidth());
            setScaleY((float) originalHeight / getHeight());
            setTranslationX(originalLocationX - location[0]);
            setTranslationY(originalLocationY - location[1]);
            animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(DURATION);
        }
    }

    private boolean hasOriginalBounds() {
        return originalWidth > 0 && originalHeight > 0 && getWidth() > 0 && getHeight() > 0;
    }
}
