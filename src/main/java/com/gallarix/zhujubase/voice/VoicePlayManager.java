/*
 * Plays at most one voice clip at a time through a lazily created single instance, opening it via
 * MediaPlayerManage and tracking which clip id is active. voicePlay toggles: asking for the
 * current id stops it, while a new id first stops the previous clip and then starts the new one.
 * Once the player reports it has started, a one-second CountDownTimer posts progress VoiceEvents,
 * and every start, tick and stop is posted with the same values to both EventBus and RxBus, using
 * code 0 on start, 2 on each tick and 1 on stop.
 */
package com.gallarix.zhujubase.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.voice.VoiceEvent;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayManager {

    private MediaPlayer mVoiceMedia;

    private CountDownTimer mCountDownTimer;

    /**
     * An empty string means nothing is playing; stopAlarm resets to it.
     */
    private String mCurrentPlayId = "";

    /**
     * Length of the clip in whole seconds, set when playback starts.
     */
    private int mTotalTime;
    private boolean isPlaying = false;

    public static VoicePlayManager getInstance() {

        if (mInstance == null)
            mInstance = new VoicePlayManager();

        return mInstance;
    }

    private static VoicePlayManager mInstance;

    private VoicePlayManager() {

    }

    /**
     * 播放语音，再次播放同一条时停止
     */
    public void voicePlay(Context context, String playId, String netUri) {
        if (netUri == null || TextUtils.isEmpty(netUri)) {
            return;
        }

        // A repeated request for the same id is a stop, not a restart.
        if (mCurrentPlayId.equals(playId)) {
            stopAlarm(playId);
            return;
        }
        // The old clip is stopped first so its stop event carries the old id before mCurrentPlayId
        // is replaced.
        stopAlarm(mCurrentPlayId);
        mCurrentPlayId = playId;
        mVoiceMedia = MediaPlayerManage.getInstance().startAlarm(context, false, netUri, new MediaPlayerManage.VoicePlayListener() {
            @Override
            public void completePlay(MediaPlayer mediaPlayer) {
                // Reads mCurrentPlayId at completion time, not the id captured when the clip was
                // requested.
                stopAlarm(mCurrentPlayId);
            }

            @Override
            public void startPlay(MediaPlayer mediaPlayer) {
                // Milliseconds are truncated to seconds, e.g. 12500 ms gives 12.
                mTotalTime = mediaPlayer.getDuration() / 1000;
                isPlaying = true;
                startAlarm(playId, mediaPlayer);
            }
        });

    }

    public void stopPlay() {
        stopAlarm(mCurrentPlayId);
    }

    private void stopAlarm(String playId) {
        // Clears the timer and the current id, and posts a stop event even when nothing was
        // playing.
        isPlaying = false;
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        MediaPlayerManage.getInstance().stopAlarm(mVoiceMedia);
        EventBus.getDefault().post(new VoiceEvent(1, playId, mTotalTime));
        RxBus.getDefault().post(new VoiceEvent(1, playId, mTotalTime));
        mCurrentPlayId = "";
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    private void startAlarm(String playId, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        EventBus.getDefault().post(new VoiceEvent(0, playId, mTotalTime));
        RxBus.getDefault().post(new VoiceEvent(0, playId, mTotalTime));

        // Counts down over the clip's length, ticking every second with the remaining whole
        // seconds, e.g. 12500 ms remaining reports 12.
        mCountDownTimer = new CountDownTimer(mediaPlayer.getDuration(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                EventBus.getDefault().post(new VoiceEvent(2, playId, mTotalTime, (int) (millisUntilFinished / 1000)));
                RxBus.getDefault().post(new VoiceEvent(2, playId, mTotalTime, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }


    public String getCurrentPlayId() {
        return mCurrentPlayId;
    }
}
