/*
 * Stand-in for Tencent VAP's AnimConfig (the library is not served): the animation's settings as
 * read from the "vapc" box of a VAP file.
 */
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}
