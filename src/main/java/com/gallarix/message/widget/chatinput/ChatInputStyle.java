/*
 * Sets the chat input field's look from app resources, not from XML attributes. parse builds the
 * style through the private constructor, assigns every field, and the getters read them back. Text
 * size and paddings come from dimension resources through the Style base's getDimension. The
 * background is kept as a drawable resource id.
 */
package com.gallarix.message.widget.chatinput;

import android.content.Context;
import android.util.AttributeSet;

import com.gallarix.message.R;

/**
 * How the chat input's text field looks: line count, hint, text size, background and padding,
 * from the message module's resources.
 */
public class ChatInputStyle extends Style {
    private int inputMaxLines;
    private String inputHint;
    private String inputText;
    private int inputTextSize;
    private int inputEditTextBg;
    private int inputPaddingLeft;
    private int inputPaddingTop;
    private int inputPaddingRight;
    private int inputPaddingBottom;

    private ChatInputStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * parse is the only way to build one, so no field is left at its default of zero. attrs is
     * passed on to Style, but no value here is read from it.
     */
    public static ChatInputStyle parse(Context context, AttributeSet attrs) {
        ChatInputStyle style = new ChatInputStyle(context, attrs);
        // At most four lines. The starting text is empty, so the field opens showing only the
        // hint.
        style.inputMaxLines = 4;
        style.inputHint = context.getString(R.string.chat_input_hint);
        style.inputText = "";
        style.inputTextSize = style.getDimension(R.dimen.chat_input_text_size);
        style.inputEditTextBg = R.drawable.bg_chat_input;
        style.inputPaddingLeft = style.getDimension(R.dimen.dp_14);
        style.inputPaddingRight = style.getDimension(R.dimen.dp_14);
        style.inputPaddingTop = style.getDimension(R.dimen.dp_9);
        style.inputPaddingBottom = style.getDimension(R.dimen.dp_9);
        return style;
    }

    public int getInputMaxLines() {
        return inputMaxLines;
    }

    public String getInputHint() {
        return inputHint;
    }

    public String getInputText() {
        return inputText;
    }

    public int getInputTextSize() {
        return inputTextSize;
    }

    public int getInputEditTextBg() {
        return inputEditTextBg;
    }

    public int getInputPaddingLeft() {
        return inputPaddingLeft;
    }

    public int getInputPaddingTop() {
        return inputPaddingTop;
    }

    public int getInputPaddingRight() {
        return inputPaddingRight;
    }

    public int getInputPaddingBottom() {
        return inputPaddingBottom;
    }
}
