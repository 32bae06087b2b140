package com.gallarix.zhujubase.widget.emticonnskeyboard.interfaces;

import android.widget.EditText;

/**
 * Turns emoticon codes in an edited text into spans; called with the arguments of the field's
 * onTextChanged.
 */
public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
