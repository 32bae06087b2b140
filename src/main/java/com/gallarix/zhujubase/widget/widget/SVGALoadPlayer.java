package com.gallarix.zhujubase.widget.widget;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays an SVGA movie from a URL or an asset name in a player, telling the caller whether it
 * could be loaded.
 */
public class SVGALoadPlayer {

    public interface OnLoadSvgaListener {
        /** The movie was read and is playing. */
        void onLoadSuccess();

        /** Loading ended without a movie to play. */
        void onLoadEnd();
    }

    public static void loadSvga(SVGAImageView imageView, String path, OnLoadSvgaListener listener) {
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                imageView.setVideoItem(videoItem);
                imageView.startAnimation();
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onLoadEnd();
                }
            }
        };
        SVGAParser parser = new SVGAParser(imageView.getContext());
        if (path != null && path.startsWith("http")) {
            try {
                parser.parse(new URL(path), completion);
            } catch (MalformedURLException e) {
                completion.onError();
            }
        } else {
            parser.parse(path, completion);
        }
    }
}
