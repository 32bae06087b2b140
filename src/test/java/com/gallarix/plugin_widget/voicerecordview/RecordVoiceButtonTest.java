/*
 * Places a hold-to-talk button over its controller panel in a plain activity. Every controller
 * callback and every recording outcome is recorded as a string in one of two lists. Raw touch
 * events are sent through the window's decor view, and the lists are compared with the expected
 * sequences. The setup's onStartRecord gives the button a directory and a timestamped file name,
 * and the finish test matches that name by pattern.
 */
package com.gallarix.plugin_widget.voicerecordview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarix.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The chat input's hold-to-talk panel, wired as ChatInputView and ConversationActivity wire it. */
public class RecordVoiceButtonTest extends AppTest {
    private RecordVoiceButton button;
    private RecordControllerView controller;
    private View screen;
    private File voiceDir;
    /**
     * Controller callbacks in order, e.g. start then rightUp for a plain release.
     */
    private final List<String> panel = new ArrayList<>();
    /**
     * Outcomes from the button's listener; a finish entry holds the file path and the seconds
     * recorded.
     */
    private final List<String> reported = new ArrayList<>();
    /**
     * Set on ACTION_DOWN and reused by each later event of the gesture, since all events of one
     * gesture share their down time.
     */
    private long downTime;

    @Before
    public void openChat() {
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        AppCompatActivity host = phone.top(AppCompatActivity.class);
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        // A weight-1 spacer pushes the 400-pixel record panel to the bottom, leaving room above it
        // to drag into.
        root.addView(new View(host), new LinearLayout.LayoutParams(-1, 0, 1));
        FrameLayout recordPanel = new FrameLayout(host);
        controller = new RecordControllerView(host);
        recordPanel.addView(controller, new FrameLayout.LayoutParams(-1, -1));
        button = new RecordVoiceButton(host);
        // The controller fills the panel and the button is centred on it, so the button's centre
        // lies inside the controller.
        recordPanel.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(recordPanel, new LinearLayout.LayoutParams(-1, 400));
        host.setContentView(root);
        screen = host.getWindow().getDecorView();

        // The button reports gestures to the controller, which fires the panel callbacks; setWidth
        // gives the controller the full screen width.
        button.setRecordController(controller);
        controller.setWidth(host.getResources().getDisplayMetrics().widthPixels);
        controller.setOnControllerListener(new RecordControllerView.OnRecordActionListener() {
            public void onStart() { panel.add("start"); }
            public void onMoving() { panel.add("moving"); }
            public void onMovedLeft() { panel.add("left"); }
            public void onMovedTop() { panel.add("top"); }
            public void onLeftUpTapped() { panel.add("leftUp"); }
            public void onRightUpTapped() { panel.add("rightUp"); }
        });
        voiceDir = new File(host.getExternalFilesDir(null).getAbsolutePath() + "/voice");
        button.setRecordVoiceListener(new RecordVoiceActionListener() {
            public void onStartRecord() {
                if (!voiceDir.exists()) {
                    voiceDir.mkdirs();
                }
                // The name is the current time as yyyy-MM-dd-hhmmss, where hh is the 12-hour
                // clock; it has no extension, while the finish test expects .m4a on the reported
                // file.
                button.setVoiceFilePath(voiceDir.getPath(), DateFormat.format("yyyy-MM-dd-hhmmss", Calendar.getInstance(Locale.CHINA)) + "");
            }
            public void onFinishRecord(File audioFile, int time) { reported.add("finish " + audioFile + " " + time); }
            public void onCancelRecord() { reported.add("cancel"); }
            public void onPreviewCancel() { reported.add("previewCancel"); }
            public void onPreviewSend() { reported.add("previewSend"); }
        });
        phone.settle();
    }

    @Test
    public void holdingRecordsAndReleasingFinishesTheRecording() {
        float[] at = centreOf(button);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        assertEquals("松开 结束", button.getText().toString());

        // Held for three seconds, so the reported duration is 3.
        phone.wait(3000);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);

        assertEquals(1, reported.size());
        String finished = reported.get(0);
        // Expected: the voice directory, a date-time name ending in .m4a, then a duration of 3.
        assertTrue(finished, finished.matches("finish " + voiceDir + "/\\d{4}-\\d\\d-\\d\\d-\\d{6}\\.m4a 3"));
        assertEquals("按住 说话", button.getText().toString());
        assertEquals(Arrays.asList("start", "rightUp"), panel);
    }

    @Test
    public void slidingAboveThePanelAndReleasingThrowsTheRecordingAway() {
        float[] at = centreOf(button);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        phone.wait(2000);
        // One controller height above the controller's centre lands outside the panel: with a
        // 400-pixel panel centred at y, the point is y-400, above its top edge at y-200.
        float above = centreOf(controller)[1] - controller.getHeight();
        touch(MotionEvent.ACTION_MOVE, at[0], above);

        touch(MotionEvent.ACTION_UP, at[0], above);

        assertEquals(Arrays.asList("cancel"), reported);
        // Moving above the panel gives top, and the release still reports rightUp even though the
        // recording is cancelled.
        assertEquals(Arrays.asList("start", "top", "rightUp"), panel);
        assertEquals("按住 说话", button.getText().toString());
    }

    private float[] centreOf(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // The view's centre in window coordinates, the space in which the decor view receives
        // events.
        return new float[]{xy[0] + v.getWidth() / 2f, xy[1] + v.getHeight() / 2f};
    }

    private void touch(int action, float x, float y) {
        // Event times come from uptimeMillis, the clock MotionEvent times use.
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        screen.dispatchTouchEvent(event);
        // Recycled after dispatch because obtain takes the event from a pool.
        event.recycle();
        // Settling lets the views react before the next event or assertion.
        phone.settle();
    }
}
