/*
 * Stand-in for SVGAPlayer's SVGAImageView (the library is not served). It plays the movie it was
 * given (setVideoItem, or an SVGADrawable set as its image) on a main-thread timer at the movie's
 * frame rate: onStep for each frame, onRepeat between loops, onFinished after the last loop
 * (loops 0 = endless). While playing it shows the SVGADrawable's plain placeholder, and clears it
 * after stopping if asked to.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private int frame;
    private int loopsDone;
    private SVGADrawable playing;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        main.removeCallbacks(step);
        playing = (SVGADrawable) drawable;
        frame = 0;
        loopsDone = 0;
        main.post(step);
    }

    public void stopAnimation() {
        main.removeCallbacks(step);
        playing = null;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
    }

    /** Lets go of the movie shown. */
    public void clear() {
        setImageDrawable(null);
    }

    /** Shows the given frame; with andPlay, plays on from it. */
    public void stepToFrame(int toFrame, boolean andPlay) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        main.removeCallbacks(step);
        playing = (SVGADrawable) drawable;
        frame = Math.max(0, Math.min(toFrame, playing.videoItem.frames - 1));
        loopsDone = 0;
        if (andPlay) {
            main.post(step);
        } else if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) playing.videoItem.frames);
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            SVGAVideoEntity movie = playing.videoItem;
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) movie.frames);
            }
            frame++;
            if (frame < movie.frames) {
                main.postDelayed(this, 1000L / Math.max(1, movie.fps));
                return;
            }
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                playing = null;
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
            main.postDelayed(this, 1000L / Math.max(1, movie.fps));
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        main.removeCallbacks(step);
    }
}
