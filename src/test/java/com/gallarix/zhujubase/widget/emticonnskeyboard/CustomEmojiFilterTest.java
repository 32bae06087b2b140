/*
 * Checks that CustomEmojiFilter, called from a TextWatcher as text changes, puts a CustomEmojiSpan
 * over an emoji code that is registered in CacheEmojiManager. A code with no entry is left as
 * plain text. The emoji's image must exist as a file in FileManager's single-emoji folder under
 * the file name its EmojiData gives.
 */
package com.gallarix.zhujubase.widget.emticonnskeyboard;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gallarix.zhujubase.file.FileManager;
import com.gallarix.zhujubase.richtext.CacheEmojiManager;
import com.gallarix.zhujubase.richtext.entity.EmojiData;
import com.gallarix.zhujubase.richtext.entity.EmojiFatherBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomEmojiFilterTest {

    @After
    public void forgetEmoji() {
        // CacheEmojiManager is a shared singleton whose list outlives this test, so the group
        // added here is removed afterwards to keep other tests from seeing it.
        CacheEmojiManager.getInstance().getEmojiList().clear();
    }

    /** An emoji group held as the app holds it: in CacheEmojiManager, its image in the expression folder. */
    @Test
    public void aTypedEmojiCodeShowsAsItsImageAndAnUnknownCodeStaysText() throws Exception {
        // mkdirs creates the folder on a fresh test filesystem; an asset PNG is then copied in
        // under the name "weixiao.png" that the EmojiData points to.
        File folder = new File(FileManager.getSingleEmoijPath());
        folder.mkdirs();
        try (InputStream png = RuntimeEnvironment.getApplication().getAssets().open("emoji/emoji0.png")) {
            // REPLACE_EXISTING lets a rerun overwrite a file left over from an earlier run instead
            // of failing.
            Files.copy(png, new File(folder, "weixiao.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        EmojiData smile = new EmojiData();
        smile.setName("[微笑]");
        smile.setFileName("weixiao.png");
        EmojiFatherBean group = new EmojiFatherBean();
        group.setExpressionList(Collections.singletonList(smile));
        CacheEmojiManager.getInstance().getEmojiList().add(group);

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        CustomEmojiFilter filter = new CustomEmojiFilter();
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter gets the changed range from onTextChanged, so spans are added while
                // setText is running and are present right after it returns.
                filter.filter(field, s, start, before, count);
            }
            public void afterTextChanged(Editable s) {}
        });
        field.setText("早[微笑][不认识]");

        Editable text = field.getText();
        CustomEmojiSpan[] images = text.getSpans(0, text.length(), CustomEmojiSpan.class);
        // Only one span is expected, since "[不认识]" has no entry and so stays as characters.
        assertEquals(1, images.length);
        // "早" takes index 0 and "[微笑]" takes the four characters 1 to 4, so the span runs from 1
        // to an exclusive end of 5.
        assertEquals(1, text.getSpanStart(images[0]));
        assertEquals(5, text.getSpanEnd(images[0]));
    }
}
