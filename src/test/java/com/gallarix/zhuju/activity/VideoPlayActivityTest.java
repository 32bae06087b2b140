/*
 * Opens the video page through its route in two ways. A remote URL that the shadow media player
 * knows is played and paused. A local path that does not exist closes the page with a toast. The
 * player is read from the activity's playerManager field by reflection.
 */
package com.gallarix.zhuju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.utils.VideoPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

/** The video page that moments and chat messages open on /mine/VideoPlayActivity. */
public class VideoPlayActivityTest extends AppTest {

    @Test
    public void theSentUrlIsPlayedAndPausedWithTheButton() {
        String url = phone.server.ossEndpoint() + "/video/a.mp4";
        // the phone's media player can open this video: 10 seconds long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        loggedInAs("13800000000");
        // Status "2" with a URL plays that address.
        RouterMine.VideoPlayActivity("2", url);
        // The extra 500 ms lets the player prepare and start before it is checked.
        phone.settle().wait(500);

        MediaPlayer player = ((VideoPlayerManager) ReflectionHelpers.getField(phone.top(VideoPlayActivity.class), "playerManager")).getMediaPlyer();
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // The 10000 ms duration from the media info is shown as 00:00:10.
        assertEquals("00:00:10", text("end_tv"));
        // The play button toggles, so tapping it while playing pauses.
        phone.tapId("play_iv");
        assertEquals(false, player.isPlaying());
    }

    @Test
    public void aLocalVideoThatIsGoneClosesThePage() {
        loggedInAs("13800000000");
        // Status "1" with mFilePath plays a local file; this one is never created in the cache
        // directory.
        ARouter.getInstance().build(RouterMine.ACTIVITY_VIDEO_PLAY)
                .withString("status", "1")
                .withString("mFilePath", new java.io.File(phone.app.getCacheDir(), "gone.mp4").getPath())
                .navigation();
        phone.settle();

        assertEquals("Video is corrupted!", phone.toast());
        assertFalse(phone.top() instanceof VideoPlayActivity);
    }

    private String text(String id) {
        return ((android.widget.TextView) phone.byId(id)).getText().toString();
    }
}
