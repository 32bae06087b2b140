package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's themed AppCompatTextView; its look comes from the layout that holds it.
 */
public class TUITextView extends AppCompatTextView {
    private final UiHelper uiHelper = new UiHelper();

    public TUITextView(Context context) {
        super(context);
    }

    public TUITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UiHelper getUiHelper() {
        return uiHelper;
    }

    /** The background that code sets: a solid colour, drawn when updateBackground is called. */
    public class UiHelper {
        private int solid;

        public UiHelper bgSolidDefault(int color) {
            solid = color;
            return this;
        }

        public void updateBackground() {
            setBackgroundColor(solid);
        }
    }
}
