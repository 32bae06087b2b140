/*
 * Stand-in for DKVideoPlayer's TikTokController, which ships only with the library's sample and
 * is served by no registry: a controller with no view of its own, whose components (prepare view,
 * progress bar, error view) the caller adds; a tap toggles play and pause.
 */
package xyz.doikki.videocontroller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {
    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void togglePlay() {
        super.togglePlay();
    }
}
