/*
 * Turns bracketed emoji keys typed into an EditText into inline image spans. The first call
 * flattens the cached emoji groups into one list and fixes the icon size at the editor's font
 * height. Both values are kept for later calls, so later cache or font changes are not seen. Each
 * call removes earlier CustomEmojiSpans, scans the text for bracket tokens, looks each up by exact
 * name, and decodes its image file from disk. A span is attached only when a drawable is found.
 */
package com.gallarix.zhujubase.widget.emticonnskeyboard;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.widget.EditText;

import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.file.FileManager;
import com.gallarix.zhujubase.richtext.CacheEmojiManager;
import com.gallarix.zhujubase.richtext.entity.EmojiData;
import com.gallarix.zhujubase.richtext.entity.EmojiFatherBean;
import com.gallarix.zhujubase.utils.TextSpanUtils;
import com.gallarix.zhujubase.widget.emticonnskeyboard.interfaces.EmoticonFilter;
import com.gallarix.zhujubase.widget.emticonnskeyboard.utils.EmoticonsKeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEmojiFilter extends EmoticonFilter {

    /**
     * This matches "[", a first character that is not a bracket, then the shortest run up to "]".
     * For "a[smile]b" it finds "[smile]" at index 1, while "[]" does not match.
     */
    public static final Pattern EMOJI_RANGE = Pattern.compile("(\\[([^\\[\\]].*?)])");

    /**
     * -1 means the size has not yet been measured.
     */
    private int emojiSize = -1;
    private ArrayList<EmojiData> expressionList;

    private void loadData() {
        List<EmojiFatherBean>  emojiList = CacheEmojiManager.getInstance().getEmojiList();
        this.expressionList = new ArrayList<>();

        for (int i = 0; i < emojiList.size(); i++) {
            this.expressionList.addAll(emojiList.get(i).getExpressionList());
        }
    }

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Loading happens only while the list is null, so the flattened list is built once per
        // filter instance.
        if (expressionList == null) {
            loadData();
        }
        emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;

        // Old emoji spans over 0 to the text length are cleared first, so edited or deleted keys
        // do not keep stale images.
        clearSpan(editText.getText(), 0, text.toString().length());

        //处理输入表情
        Matcher matcher = EMOJI_RANGE.matcher(text.toString());
        if (matcher != null) {
            while (matcher.find()) {
                String key = matcher.group();
                int startPos = matcher.start();
                // This is null when no name matches or the image file is missing, and the token
                // then stays plain text.
                Drawable drawable = getEmojiDrawable(matcher.group());
                if (drawable != null) {
                    // Square bounds from the origin are what CustomEmojiSpan.getSize and draw read
                    // for the width and height.
                    drawable.setBounds(0, 0, emojiSize, emojiSize);
                    CustomEmojiSpan span = new CustomEmojiSpan(drawable);
                    int length = editText.getText().length();
                    // The match offsets come from text but are applied to the editor's text, so
                    // both must hold the same content.
                    if (TextSpanUtils.isCanSetSpan(startPos, startPos + key.length())) {
                        // INCLUSIVE_EXCLUSIVE makes text typed at the token's start join the span,
                        // while text typed at its end does not.
                        editText.getText().setSpan(span, startPos, startPos + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

    }


    private void clearSpan(Spannable spannable, final int start,final int end) {
        // An empty range, such as empty text, has nothing to clear.
        if (start == end) {
            return;
        }
        //清除原有已经设置过得span
        CustomEmojiSpan[] imageSpans = spannable.getSpans(start, end, CustomEmojiSpan.class);
        for (CustomEmojiSpan span : imageSpans) {
            spannable.removeSpan(span);
        }
    }

    /**
     * A linear search stops at the first item whose name equals the key, including its brackets.
     * The file path is the single-emoji folder plus that item's file name.
     */
    private Drawable getEmojiDrawable(String key) {
        Drawable drawable = null;
        if (expressionList!=null&&expressionList.size() != 0) {
            for (EmojiData item : expressionList) {
                if(key.equals(item.getName())){
                    String path=  FileManager.getSingleEmoijPath()+File.separator+item.getFileName();
                    File  file = new  File(path);
                    if(file.exists()){
                        drawable =
                                new BitmapDrawable(AppConfig.application.getResources(),
                                        BitmapFactory.decodeFile(file.getPath()));
                    }
                    // The search ends on the first name match, even when the file is absent and
                    // the result is null.
                    return  drawable;
                }
            }
        }
        return  drawable;
    }
}
