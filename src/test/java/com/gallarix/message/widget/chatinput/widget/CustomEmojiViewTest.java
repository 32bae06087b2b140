/*
 * Builds a bare screen with an edit field and an empty container, then binds CustomEmojiView into
 * the container. Its selection callback replaces the field's current selection. The test taps an
 * emoji and checks both the inserted code and the image span that EmojiHelper's watcher lays over
 * it.
 */
package com.gallarix.message.widget.chatinput.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.gallarix.AppTest;
import com.gallarix.message.util.EmojiHelper;

import org.junit.Test;

public class CustomEmojiViewTest extends AppTest {

    /** The chat input's emoji panel, bound and answered as ChatInputView.showEmojiLayout does. */
    @Test
    public void tappingAnEmojiPutsItsCodeAtTheCursorWhereItShowsAsItsImage() {
        phone.start(new Intent(phone.app, Activity.class));
        Activity activity = phone.top();
        EditText chatInput = new EditText(activity);
        // The replacer runs on each text change, so the span is added as soon as the callback
        // inserts the code.
        chatInput.addTextChangedListener(new EmojiHelper.EmojiTextReplacer());
        LinearLayout llEmoji = new LinearLayout(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(chatInput);
        screen.addView(llEmoji);
        activity.setContentView(screen);
        chatInput.setText("你好");
        // The cursor sits after the two characters, so the code is inserted at index 2.
        chatInput.setSelection(2);

        CustomEmojiView emojiView = new CustomEmojiView();
        emojiView.setOnSelectEmojiListener(str -> chatInput.getEditableText()
                .replace(chatInput.getSelectionStart(), chatInput.getSelectionEnd(), str));
        emojiView.bindView(activity, llEmoji);
        phone.settle();
        assertEquals(6, ((GridView) phone.byId("gv_emotion")).getAdapter().getCount());

        phone.tap("[大笑]");

        Editable text = chatInput.getText();
        assertEquals("你好[大笑]", text.toString());
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(2, text.getSpanStart(images[0]));
        // The span covers the whole code: "[大笑]" is four chars, so it runs from 2 to 6.
        assertEquals(6, text.getSpanEnd(images[0]));
    }
}
