/*
 * Base class for style readers. It keeps the Context, Resources and AttributeSet given at
 * construction so subclasses can read their attributes. It also provides helpers that resolve
 * resource ids to pixel sizes, colors and drawables.
 */
package com.gallarix.message.widget.chatinput;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public abstract class Style {

    protected Context mContext;
    protected Resources resources;
    protected AttributeSet attrs;

    protected Style(Context context, AttributeSet attrs) {
        mContext = context;
        this.attrs = attrs;
        resources = context.getResources();
    }

    /**
     * Returns the dimension converted to whole pixels, as Resources.getDimensionPixelSize rounds
     * it.
     */
    protected final int getDimension(int res) {
        return resources.getDimensionPixelSize(res);
    }

    protected final int getColor(int res) {
        return ContextCompat.getColor(mContext, res);
    }

    protected final Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(mContext, res);
    }

    /**
     * Loads through Resources.getDrawable(int) with no theme, whereas getDrawable goes through
     * ContextCompat and the context's theme.
     */
    protected final Drawable getVectorDrawable(int res) {
        return resources.getDrawable(res);
    }
}
