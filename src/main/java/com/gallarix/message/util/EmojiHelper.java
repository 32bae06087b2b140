/*
 * Turns bracketed emoji codes in text into inline images and supplies emoji drawables for pickers.
 * The singleton loads an array of descriptions from emoji/desc.json, where each description's
 * array index is its emoji id. Text is scanned with a bracket regex, each match is mapped back to
 * an id through getEmojiIndex, and the id selects a PNG under emoji/. Decoded bitmaps are kept in
 * an LruCache sized by bytes, and each call wraps the shared bitmap in a fresh BitmapDrawable
 * whose bounds come from the requested dp size.
 */
package com.gallarix.message.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.google.gson.Gson;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiHelper {

    public static final int DEFAULT_SIZE = 22;
    /**
     * emoji 资源路径
     */
    private static final String EMOJI_DIR = "emoji/";
    private static final String EMOJI_PREFIX = "emoji";
    private static final String DESC_PATH = "emoji/desc.json";
    /**
     * Cache budget in bytes, matching sizeOf below: one sixteenth of the maximum heap, so a 256 MB
     * heap gives 16 MB of bitmaps.
     */
    private static final int CACHE_MAX_SIZE = (int) Runtime.getRuntime().maxMemory() / 16;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile EmojiHelper emojiHelper = null;
    private LruCache<Integer, Bitmap> drawableCache = null;
    private Pattern pattern;
    private ArrayMap<Integer, String> emojiDescMap;

    private EmojiHelper() {
        this.emojiDescMap = new ArrayMap<>(128);
        String[] descList = null;
        try (InputStreamReader reader = new InputStreamReader(Utils.getApp().getAssets().open(DESC_PATH))) {
            descList = new Gson().fromJson(
                    reader
                    , String[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the descriptions could not be read, the map stays empty, so getEmojiIndex returns -1
        // for every code and no text gets replaced.
        if (descList != null) {
            /**
             * 将emoji描述与id进行一个映射 左边的描述 右边的下标是key
             */
            for (int i = 0; i < descList.length; ++i) {
                emojiDescMap.put(i, descList[i]);
            }
        }
        // Matches "[", then one or more characters other than "[", taken lazily, then the first
        // "]". In "a [abc] b" the match is "[abc]"; in "[[abc]" it starts at the second bracket.
        this.pattern = Pattern.compile("\\[[^\\[]+?\\]{1}");

        drawableCache = new LruCache<Integer, Bitmap>(CACHE_MAX_SIZE) {
            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                // Entries are weighed by their pixel byte count, which is what makes
                // CACHE_MAX_SIZE a byte budget rather than an item count.
                return bitmap.getByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
                // The bitmap is not recycled here, because drawables and spans built on it may
                // still draw it. It is freed once nothing references it.
            }
        };
    }

    public static EmojiHelper getInstance() {
        if (emojiHelper == null) {
            synchronized (EmojiHelper.class) {
                if (emojiHelper == null) {
                    emojiHelper = new EmojiHelper();
                }
            }
        }
        return emojiHelper;
    }

    /**
     * Returns one default-size drawable for each id from 0 to size - 1, in id order.
     */
    public List<Drawable> getEmojiAll(Context context) {
        List<Drawable> emojiAll = new ArrayList<>();
        for (int pos = 0; pos < emojiDescMap.size(); pos++) {
            emojiAll.add(getDefaultSizeDrawable(context, pos));
        }
        return emojiAll;
    }

    public void replaceToEmoji(Context context, Editable content, int start, int count) {
        // Only the freshly inserted range from start to start + count is scanned, and only if it
        // lies within the text.
        if (count > 0 && content.length() >= start + count) {
            SpannableString span = new SpannableString(content.subSequence(start, start + count));
            Matcher matcher = pattern.matcher(span);
            while (matcher.find()) {
                // Match offsets are relative to the substring, so start is added back; with start
                // 5 and a match at 0..5, the span covers 5..10 in the full text.
                int s = start + matcher.start();
                int e = start + matcher.end();
                String emo = content.subSequence(start + matcher.start(), start + matcher.end()).toString();
                int id = getEmojiIndex(emo);
                if (id != -1) {
                    Drawable drawable = getDefaultSizeDrawable(context, id);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the code
                    // outside the image span.
                    content.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public CharSequence replaceToEmoji(Context context, CharSequence content) {
        return replaceToEmoji(context, content, DEFAULT_SIZE);
    }

    /**
     * Builds a new spannable copy and leaves the input unchanged; codes with no matching
     * description stay as plain text.
     */
    public CharSequence replaceToEmoji(Context context, CharSequence content, int size) {
        SpannableStringBuilder spannableStringbuild = new SpannableStringBuilder(content);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            int id = getEmojiIndex(content.subSequence(s, e).toString());
            if (id != -1) {
                Drawable drawable = getDrawable(context, id, size);
                spannableStringbuild.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringbuild;
    }

    /**
     * 根据page position获取emoji集
     *
     * @param page
     * @return
     */
    public List<Drawable> getEmojiByPagePosition(Context context, int page, int pagesize) {
        List<Drawable> emojiList = new ArrayList<>();
        // Covers ids page * pagesize up to page * pagesize + pagesize - 1; page 2 with pagesize 20
        // yields ids 40 to 59.
        for (int pos = page * pagesize; pos < page * pagesize + pagesize; pos++) {
            emojiList.add(getDefaultSizeDrawable(context, pos));
        }
        return emojiList;
    }


    public Drawable getDefaultSizeDrawable(Context context, int emojiId) {
        return getDrawable(context, emojiId, DEFAULT_SIZE);
    }

    public Drawable getDrawable(Context context, int emojiId
            , int sizeDp) {
        Drawable drawable = getDrawable(context, emojiId);
        if (drawable != null) {
            // Bounds are set on the fresh drawable from each call, so differing sizes never affect
            // one another even though the bitmap is shared.
            drawable.setBounds(0, 0
                    , DisplayUtils.dp2px(sizeDp)
                    , DisplayUtils.dp2px(sizeDp));
        }
        return drawable;
    }


    private Drawable getDrawable(Context context, int emojiId) {
        // A cache miss decodes from assets, and loadAssetBitmap puts the result in the cache for
        // later calls.
        Bitmap bitmap = drawableCache.get(emojiId);
        if (bitmap == null) {
            //本地加载
            bitmap = loadAssetBitmap(context, emojiId);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 从assets加载emoji图片并放入缓存
     *
     * @param context
     * @param emojiId
     * @return
     */
    private Bitmap loadAssetBitmap(Context context, int emojiId) {
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            Resources resources = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Declares the source as high density, 240 dpi, and targets the screen density, so the
            // decoder scales by screen dpi / 240; on a 480 dpi screen the bitmap comes out twice
            // as large.
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;

            // The asset path is emoji/, then the prefix emoji, then the id, then .png; id 7 gives
            // emoji/emoji7.png.
            stream = context.getAssets().open(String.format("%s%s%d.png", EMOJI_DIR, EMOJI_PREFIX, emojiId));
            bitmap = BitmapFactory.decodeStream(stream, new Rect(), options);
            if (bitmap != null) {
                // Only successful decodes are cached; any exception is printed and null is
                // returned.
                drawableCache.put(emojiId, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public String getEmojiDesc(int id) {
        return emojiDescMap.get(id);
    }

    /**
     * Linear search over all descriptions for an exact, case-sensitive match; it returns the id of
     * the first match found, or -1.
     */
    public int getEmojiIndex(String emoji) {
        for (Map.Entry<Integer, String> each : emojiDescMap.entrySet()) {
            if (each.getValue().equals(emoji)) {
                return each.getKey();
            }
        }
        return -1;
    }

    /**
     * TextWatcher that turns emoji codes into images as the user types. onTextChanged records
     * where the inserted text starts and how long it is, and afterTextChanged, which the
     * TextWatcher contract calls later, sets spans on just that range.
     */
    public static class EmojiTextReplacer implements TextWatcher {

        private int start;
        private int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.start = start;
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The application context is used, so the drawables hold no reference to an Activity.
            EmojiHelper.getInstance().replaceToEmoji(Utils.getApp()
                    , s, start, count);
        }
    }
}
