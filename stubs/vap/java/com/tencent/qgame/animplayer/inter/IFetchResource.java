/*
 * Stand-in for Tencent VAP's IFetchResource (the library is not served): the supplier of the
 * images and texts a VAP file leaves to the app. The app sets none.
 */
package com.tencent.qgame.animplayer.inter;

public interface IFetchResource {
}
