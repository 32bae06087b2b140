/*
 * A feed-style video player built on JzvdStd, with its own layout, no top or bottom control bars,
 * an optional mute mode, and a text view showing the current playback position. After setVolume is
 * called, the volume is forced to zero on each onPrepared and onProgress call while the player is
 * in the playing state. The player calls reset when it is detached from its window. Taps that
 * toggle the UI are also passed to an optional OnScreenClickListener.
 */
package com.gallarix.dynamicmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.gallarix.dynamicmodule.R;

public class DynamicVideoView extends JzvdStd {

    private TextView mDynamicTv;
    private boolean needVolume = true;
    private OnScreenClickListener screenClickListener;

    public DynamicVideoView(Context context) {
        super(context);
    }

    public DynamicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScreenClickListener(OnScreenClickListener listener) {
        screenClickListener = listener;
    }

    @Override
    public void setUp(String url, String title, int screen) {
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("http://", "https://");
        }
        super.setUp(url, title, screen);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mDynamicTv = findViewById(R.id.tv_dynamic_time);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    /**
     * This sets needVolume to false, which turns muting on. Nothing in this class sets it back to
     * true, so muting stays on for the life of the view.
     */
    public void setVolume() {
        needVolume = false;
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // screenClickListener is optional; it is only notified when set.
        if (screenClickListener != null) {
            screenClickListener.onScreenClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dynamic_video_view;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The mute condition is checked before the super call and only while state is
        // STATE_PLAYING, so callbacks in any other state leave the volume alone.
        if (!needVolume && state == STATE_PLAYING) {
            if (mediaInterface != null) {
                mediaInterface.setVolume(0, 0);
            }
        }
        super.onProgress(progress, position, duration);
        // Position 0 is skipped, so the time label keeps its previous text instead of being
        // overwritten at the very start of playback.
        if (position != 0)
            mDynamicTv.setText(JZUtils.stringForTime(position));
    }

    @Override
    public void onPrepared() {
        if (!needVolume && state == STATE_PLAYING) {
            if (mediaInterface != null) {
                mediaInterface.setVolume(0, 0);
            }
        }
        super.onPrepared();
    }

    public interface OnScreenClickListener {
        void onScreenClick();
    }
}
