/*
 * Draws WaterDropHeader, hosted in a SmartRefreshLayout, into a bitmap and samples pixels at dp
 * offsets from its centre. A synthetic pull checks three states. Mid-pull there is a small orange
 * drop. Once refreshing there is a hollow orange ring of about 12 dp radius. After finishRefresh
 * nothing orange is left at the centre.
 */
package com.gallarix.zhujubase.widget.refreshHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.gallarix.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which the pixel checks
 * need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterDropHeaderTest extends AppTest {
    /**
     * The colour the header's drop and ring are expected to be drawn in.
     */
    private static final int ORANGE = Color.parseColor("#FF8A00");
    private WaterDropHeader header;
    private float dp;

    /** A list page puts the header on its refresh layout, as the app's list screens do. */
    @Test
    public void aPullShowsADropThatBecomesASpinningRingWhileTheListRefreshes() {
        phone.start(new Intent(phone.app, Activity.class));
        Activity page = phone.top();
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(page);
        refreshLayout.addView(new TextView(page));
        header = new WaterDropHeader(page);
        refreshLayout.setRefreshHeader(header);
        // The listener does nothing, so the layout stays in its refreshing state until
        // finishRefresh is called.
        refreshLayout.setOnRefreshListener(layout -> { }); // the page's load, which finishes below
        page.setContentView(refreshLayout);
        phone.settle();
        dp = page.getResources().getDisplayMetrics().density;

        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int step = 1; step <= 20; step++) {
            // The finger's offset grows with the square of the step: 6 dp × step² / 10 gives 60 dp
            // at step 10 and 240 dp at step 20, which is where the UP event lands.
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * step, MotionEvent.ACTION_MOVE, 100, 10 + 6 * dp * step * step / 10, 0));
            if (step == 10) {
                // About 60 dp into the pull, the centre is orange but a point 13 dp away is not,
                // so the drop is still smaller than that.
                assertEquals("a small drop in the middle", ORANGE, pixel(0, 0));
                assertNotEquals(ORANGE, pixel(13, 0));
            }
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 10 + 240 * dp, 0));
        phone.wait(1000);
        assertNotEquals("a ring, hollow in the middle", ORANGE, pixel(0, 0));
        int onRing = 0;
        // Four points on a 12 dp circle are sampled, and three hits are enough, which allows one
        // sample to fall off the ring.
        for (int[] at : new int[][]{{12, 0}, {0, 12}, {-12, 0}, {0, -12}}) {
            onRing += pixel(at[0], at[1]) == ORANGE ? 1 : 0;
        }
        assertTrue(onRing >= 3);

        refreshLayout.finishRefresh();
        phone.wait(1000);
        assertNotEquals(ORANGE, pixel(0, 0));
    }

    /** The colour the header draws this many dp from its middle. */
    private int pixel(int dx, int dy) {
        // A fresh bitmap is drawn on each call, so the sample shows the header's state at that
        // moment.
        Bitmap drawn = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(drawn));
        // The dp offsets are turned into pixels with the density and measured from the header's
        // centre.
        return drawn.getPixel((int) (header.getWidth() / 2f + dx * dp), (int) (header.getHeight() / 2f + dy * dp));
    }
}
