/*
 * A lazily created shared manager that keeps no player of its own. startAlarm builds a new
 * MediaPlayer on each call and returns it. The caller holds that player and later passes it to
 * stopAlarm. The listener's startPlay runs once preparation ends and must start the player;
 * completePlay runs at the end of a non-looping sound.
 */
package com.gallarix.zhujubase.voice;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one sound from a URL or file: prepares it asynchronously, then hands the player to the
 * listener, which starts it.
 */
public class MediaPlayerManage {
    private static final String TAG = "MediaPlayerManage";
    private static MediaPlayerManage mInstance;

    public interface VoicePlayListener {
        void completePlay(MediaPlayer mediaPlayer);

        void startPlay(MediaPlayer mediaPlayer);
    }

    public static MediaPlayerManage getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayerManage();
        }
        return mInstance;
    }

    public MediaPlayer startAlarm(Context context, boolean loop, String url, VoicePlayListener listener) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(context, Uri.parse(url));
            player.setLooping(loop);
            // A null listener throws a NullPointerException here, which the catch turns into a
            // null return.
            player.setOnPreparedListener(listener::startPlay);
            player.setOnCompletionListener(listener::completePlay);
            // The player is returned before it is prepared, so it is not yet playing.
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + url, e);
            player.release();
            // Null is returned after the half-built player is released; stopAlarm accepts null.
            return null;
        }
        return player;
    }

    public void stopAlarm(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            // isPlaying throws on a released player. The catch lets a second stopAlarm pass, and
            // release still runs.
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
            // already released
        }
        player.release();
    }
}
