/*
 * A singleton, created under a synchronized getter, holds a map from asset file name to Typeface.
 * init fills that map by listing the fonts asset folder.
 */
package com.gallarix.zhujubase.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts (assets/fonts) once, at start, off the main thread.
 */
public class FontManager {
    private static final String FONT_DIR = "fonts";
    private static FontManager mInstance;
    private final Map<String, Typeface> fonts = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (mInstance == null) {
            mInstance = new FontManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        try {
            String[] names = context.getAssets().list(FONT_DIR);
            // A null listing returns with the map unchanged.
            if (names == null) {
                return;
            }
            for (String name : names) {
                // Keys keep the file extension. A second init replaces entries of the same name
                // with new Typeface objects.
                fonts.put(name, Typeface.createFromAsset(context.getAssets(), FONT_DIR + "/" + name));
            }
        } catch (IOException ignored) {
            // no fonts shipped
        }
    }
}
