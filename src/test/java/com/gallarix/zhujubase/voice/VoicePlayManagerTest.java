/*
 * Plays a voice file through the VoicePlayManager singleton and checks the VoiceEvents it posts on
 * the RxBus. The Before method writes a dummy file and registers it with ShadowMediaPlayer as 3000
 * ms long, so the player reports a 3-second length without real audio. Events for play id 10002
 * are collected as state:total:left strings. The After method stops playback and unsubscribes so
 * nothing carries into the next test. In the recorded events, state 0 comes first on start, 2
 * arrives while the countdown runs and 1 when playback stops.
 */
package com.gallarix.zhujubase.voice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.voice.VoiceEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/** A user's voice intro (3 s), played and stopped as the pages showing it do; events: state:total:left. */
public class VoicePlayManagerTest extends AppTest {
    private AppCompatActivity host;
    private String voice;
    /**
     * Event strings in arrival order, for the 10002 play id only.
     */
    private final List<String> heard = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void openScreen() throws IOException {
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        host = phone.top(AppCompatActivity.class);
        File file = new File(host.getCacheDir(), "intro.m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content does not matter: the shadow player takes the length from the registered
            // media info.
            out.write(new byte[64]);
        }
        voice = file.getAbsolutePath();
        // Registers the file's URI with a 3000 ms duration and no preparation delay, so preparing
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, Uri.parse(voice)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        subscription = RxBus.getDefault().observerRxBus(VoiceEvent.class, e -> {
            if (e.playId.equals("10002")) {
                heard.add(e.state + ":" + e.totalTime + ":" + e.leftTime);
            }
        });
    }

    @After
    public void stopVoice() {
        VoicePlayManager.getInstance().stopPlay();
        subscription.unsubscribe();
    }

    @Test
    public void aSecondTapOnTheSameVoiceStopsIt() {
        VoicePlayManager.getInstance().voicePlay(host, "10002", voice);
        phone.settle();
        assertEquals(true, VoicePlayManager.getInstance().isPlaying());
        assertEquals(Arrays.asList("0:3:3", "2:3:3"), heard);

        // One second in, the countdown has posted 2:3:2, two of three seconds left.
        phone.wait(1000);
        // A second call with the same play id while it is playing stops it: state 1 with the full
        // length, and the current id becomes an empty string.
        VoicePlayManager.getInstance().voicePlay(host, "10002", voice);

        assertEquals(Arrays.asList("0:3:3", "2:3:3", "2:3:2", "1:3:3"), heard);
        assertEquals(false, VoicePlayManager.getInstance().isPlaying());
        assertEquals("", VoicePlayManager.getInstance().getCurrentPlayId());
    }

    @Test
    public void aVoicePlayedToItsEndStopsByItself() {
        VoicePlayManager.getInstance().voicePlay(host, "10002", voice);
        phone.settle();

        // 3.5 s runs past the 3 s length, so playback has ended by itself.
        phone.wait(3500);

        assertEquals("1:3:3", heard.get(heard.size() - 1));
        assertEquals(false, VoicePlayManager.getInstance().isPlaying());
    }
}
