package com.gallarix.zhujubase.utils;

import android.text.TextPaint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads SVGA movies into a player and builds the dynamic parts of a movie from a gift's config.
 */
public class SvgaUtils {

    /**
     * Parses the movie at url (an http URL, or else the name of an asset) and starts it once it
     * is read. A movie that cannot be read leaves the player empty.
     */
    public static void loadSvga(SVGAImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                imageView.setVideoItem(videoItem);
                imageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        SVGAParser parser = new SVGAParser(imageView.getContext());
        if (url.startsWith("http")) {
            try {
                parser.parse(new URL(url), completion);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            parser.parse(url, completion);
        }
    }

    /**
     * The config is a JSON object from image key to what replaces that image: an http URL puts
     * that picture in its place, any other value is drawn as text. Returns null when the config
     * is no such object.
     */
    public static SVGADynamicEntity requestDynamicItem(String svgaConfig) {
        JSONObject config;
        try {
            config = JSON.parseObject(svgaConfig);
        } catch (Exception e) {
            return null;
        }
        if (config == null || config.isEmpty()) {
            return null;
        }
        SVGADynamicEntity entity = new SVGADynamicEntity();
        for (String key : config.keySet()) {
            String value = config.getString(key);
            if (value != null && value.startsWith("http")) {
                entity.setDynamicImage(value, key);
            } else {
                entity.setDynamicText(value, new TextPaint(), key);
            }
        }
        return entity;
    }
}
