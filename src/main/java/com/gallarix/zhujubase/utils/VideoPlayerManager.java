/*
 * Owns at most one MediaPlayer at a time. The listener and the surface outlive each player and are
 * handed to every new one. setupPlayback replaces the player and prepares it asynchronously, and
 * the caller starts it from the prepare callback. Control and query methods are synchronized; with
 * no player they do nothing or report 0 and false.
 */
package com.gallarix.zhujubase.utils;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * One video on Android's MediaPlayer for VideoPlayActivity: set up from a path or URL (reports
 * prepare when it can play and finish at its end), drawn on the given surface.
 */
public class VideoPlayerManager {
    private MediaPlayer mediaPlayer;
    private IPlayVideo playVideo;
    /**
     * Kept so that a surface set before setupPlayback is given to the new player when it is
     * created.
     */
    private SurfaceHolder display;

    public interface IPlayVideo {
        void prepare();

        void finish();
    }

    public void setPlayVideo(IPlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    /** Opens the file or URL and prepares it; prepare() is reported once it can play. */
    public synchronized void setupPlayback(String path) {
        // The previous player is released first, so its resources and callbacks do not outlive the
        // new one.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(display);
        // The callbacks read playVideo when they fire, so a later setPlayVideo changes who is
        // told.
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playVideo != null) {
                playVideo.prepare();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playVideo != null) {
                playVideo.finish();
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            // Returns at once. The prepared callback arrives later, and only then can the player
            // start.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path releases the player and reports finish, the same signal a video gives
            // when it ends.
            releasePlayer();
            if (playVideo != null) {
                playVideo.finish();
            }
        }
    }

    public synchronized void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public synchronized void startPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public synchronized void pausePlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void stopPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so every other method treats the manager as having no player.
            mediaPlayer = null;
        }
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public synchronized int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /**
     * Returns the raw player, possibly null. Calls made through it bypass this class's lock.
     */
    public MediaPlayer getMediaPlyer() {
        return mediaPlayer;
    }
}
