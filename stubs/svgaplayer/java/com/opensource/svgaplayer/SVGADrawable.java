/*
 * Stand-in for SVGAPlayer's SVGADrawable (the library is not served): a movie with its dynamic
 * texts and images, drawn as a plain placeholder (a rounded patch) while an SVGAImageView plays it.
 */
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class SVGADrawable extends GradientDrawable {
    final SVGAVideoEntity videoItem;
    final SVGADynamicEntity dynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
        setColor(Color.argb(160, 255, 120, 150));
        setCornerRadius(48);
        setSize(videoItem.width, videoItem.height);
    }

    SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }
}
