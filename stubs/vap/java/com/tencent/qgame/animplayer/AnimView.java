/*
 * Stand-in for Tencent VAP's AnimView (the library is not served; there is no video decoder
 * here). startPlay reads the file on a worker thread and takes the animation's settings from its
 * "vapc" box (JSON "info": w, h, fps, f = frame count), as a VAP file carries them. It then plays
 * on a main-thread timer: onVideoConfigReady (false stops), onVideoStart, onVideoRender for each
 * frame, onVideoComplete after the last loop, then onVideoDestroy. A file it cannot read or
 * without a config answers onFailed. While playing it shows a plain placeholder patch.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays no video, unlike VAP's AnimView, which decodes the file's video and draws it: it reads
 * only the config box, then drives the listener from a main-thread timer while a coloured patch
 * stands in for the frames.
 */
public class AnimView extends FrameLayout {
    private static final int ERROR_FILE = 1;
    private static final int ERROR_CONFIG = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View placeholder;
    private IAnimListener listener;
    private int loop = 1;
    private AnimConfig config;
    private int frame;
    private int loopsDone;
    private volatile boolean stopped;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new View(context);
        GradientDrawable patch = new GradientDrawable();
        patch.setColor(Color.argb(160, 120, 150, 255));
        patch.setCornerRadius(48);
        placeholder.setBackground(patch);
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignores the supplier, unlike VAP, which asks it for the images and texts the file leaves to
     * the app.
     */
    public void setFetchResource(IFetchResource fetchResource) {
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    /**
     * Ignores the scale type, which VAP uses to fit its rendered frames into the view.
     */
    public void setScaleType(ScaleType scaleType) {
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void startPlay(File file) {
        stopped = false;
        new Thread(() -> {
            AnimConfig read;
            try {
                read = readConfig(file);
            } catch (IOException e) {
                main.post(() -> fail(ERROR_FILE, "cannot read " + file + ": " + e.getMessage()));
                return;
            }
            if (read == null) {
                main.post(() -> fail(ERROR_CONFIG, "no vapc config in " + file));
                return;
            }
            main.post(() -> begin(read));
        }, "vap-reader").start();
    }

    public void stopPlay() {
        stopped = true;
        main.removeCallbacks(step);
        placeholder.setVisibility(GONE);
    }

    private void fail(int type, String msg) {
        if (!stopped && listener != null) {
            listener.onFailed(type, msg);
        }
    }

    private void begin(AnimConfig read) {
        if (stopped || (listener != null && !listener.onVideoConfigReady(read))) {
            return;
        }
        config = read;
        frame = 0;
        loopsDone = 0;
        placeholder.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onVideoStart();
        }
        main.post(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onVideoRender(frame, config);
            }
            frame++;
            if (frame >= config.totalFrames) {
                loopsDone++;
                if (loop > 0 && loopsDone >= loop) {
                    placeholder.setVisibility(GONE);
                    IAnimListener l = listener;
                    if (l != null) {
                        l.onVideoComplete();
                        l.onVideoDestroy();
                    }
                    return;
                }
                frame = 0;
            }
            main.postDelayed(this, 1000L / Math.max(1, config.fps));
        }
    };

    /** Walks the file's top-level boxes (size, type) to the "vapc" box and reads its JSON. */
    private static AnimConfig readConfig(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long left = file.length();
            while (left >= 8) {
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                if (size < 8 || size > left) {
                    return null;
                }
                left -= size;
                if (!"vapc".equals(new String(type, "US-ASCII"))) {
                    for (long skip = size - 8; skip > 0; ) {
                        long n = in.skip(skip);
                        if (n <= 0) {
                            return null;
                        }
                        skip -= n;
                    }
                    continue;
                }
                byte[] body = new byte[(int) (size - 8)];
                in.readFully(body);
                try {
                    JSONObject info = new JSONObject(new String(body, "UTF-8")).getJSONObject("info");
                    AnimConfig config = new AnimConfig();
                    config.width = info.getInt("w");
                    config.height = info.getInt("h");
                    config.fps = info.getInt("fps");
                    config.totalFrames = info.getInt("f");
                    return config;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
