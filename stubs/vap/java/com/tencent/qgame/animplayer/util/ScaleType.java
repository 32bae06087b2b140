/*
 * Stand-in for Tencent VAP's ScaleType (the library is not served): how the animation fills its
 * view. The stand-in's placeholder fills the view whatever is chosen.
 */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    CENTER_CROP
}
