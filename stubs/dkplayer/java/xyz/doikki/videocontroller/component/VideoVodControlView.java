/*
 * Stand-in for the sample's VideoVodControlView (served by no registry): the served VodControlView,
 * the play button and progress bar of an on-demand video.
 */
package xyz.doikki.videocontroller.component;

import android.content.Context;

public class VideoVodControlView extends VodControlView {
    public VideoVodControlView(Context context) {
        super(context);
    }
}
