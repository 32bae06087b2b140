/*
 * Stand-in for SVGAPlayer's SVGADynamicEntity (the library is not served): texts and images the
 * caller puts in place of the movie's named images. The stand-in keeps them; its placeholder
 * draws none of them.
 */
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, String> texts = new HashMap<>();
    final Map<String, String> images = new HashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }

    public void setDynamicImage(String url, String forKey) {
        images.put(forKey, url);
    }
}
