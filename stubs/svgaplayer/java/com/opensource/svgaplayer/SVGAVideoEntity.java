/*
 * Stand-in for SVGAPlayer's SVGAVideoEntity (the library is not served): the movie a parser read,
 * of which the stand-in keeps the size, frame rate and frame count.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int width;
    final int height;
    final int fps;
    final int frames;

    SVGAVideoEntity(int width, int height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }
}
