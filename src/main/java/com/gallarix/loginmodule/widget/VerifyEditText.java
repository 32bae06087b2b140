/*
 * Registers one text watcher on itself in the constructor. Because codeLength is re-read from the
 * current filters on every change, a length filter set later in code takes effect at once.
 */
package com.gallarix.loginmodule.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallarix.zhujubase.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Code entry field: once as many characters as android:maxLength allows (6 when unset) are in,
 * the listeners get the whole code.
 */
public class VerifyEditText extends AppCompatEditText {
    private final List<InputCompleteListener> listeners = new ArrayList<>();

    public interface InputCompleteListener {
        void complete(String code);
    }

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fires on every change that lands exactly on the length, so deleting the last character
        // and typing it again reports the code a second time.
        ViewUtil.addTextChangedListener(this, s -> {
            if (s.length() == codeLength()) {
                for (InputCompleteListener listener : listeners) {
                    listener.complete(s.toString());
                }
            }
        });
    }

    private int codeLength() {
        // The first LengthFilter found wins; setFilters replaces the one that android:maxLength
        // installed.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 6;
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }
}
