/*
 * Opens the image browser through PhotoViewManager at the second of three generated images, then
 * swipes to the third. It checks both the page counter and the colour actually drawn. Each image
 * is one solid colour saved as a PNG in the cache directory, so the centre pixel of a screenshot
 * tells which page is showing. The test builds its own Phone, and the After method clears the
 * manager's state before shutting that Phone down.
 */
package com.gallarix.zhujubase.photoview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.maning.imagebrowserlibrary.MNImageBrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewManagerTest {
    /**
     * Assigned by the test; shutdown() uses it for the manager's context and for the phone.
     */
    private Phone phone;

    @After
    public void shutdown() {
        PhotoViewManager.getInstance(phone.app).clear();
        phone.shutdown();
    }

    @Test
    public void opensAtTheTappedImageAndCountsThePagesWhileSwiping() throws IOException {
        phone = new Phone();
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        Activity host = phone.top();
        List<String> images = new ArrayList<>();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            images.add(png(host, "photo" + i + ".png", colours[i]));
        }
        // A detached view serves as the thumbnail the browser opens from.
        View thumbnail = new View(host);

        // Index 1 is the second image, so the counter starts at 2/3 on the green page.
        PhotoViewManager.getInstance(host).showPhotoView(thumbnail, images, 1);
        phone.settle();

        phone.top(MNImageBrowserActivity.class);
        assertEquals("2/3", counter());
        assertEquals(Color.GREEN, colourShown());

        swipeLeft(phone.top().getWindow().getDecorView());

        assertEquals("3/3", counter());
        assertEquals(Color.BLUE, colourShown());
    }

    private String counter() {
        return ((TextView) phone.byId("title_tv")).getText().toString();
    }

    private static String png(Activity activity, String name, int colour) throws IOException {
        // Any size works as long as the whole image is one colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the drawn pixels keep the exact colour compared in the test.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Sends a whole drag, down, ten moves 10 ms apart and up, at mid-height; for a width of 1000
     * px the finger goes from 800 to 200 in steps of 60.
     */
    private void swipeLeft(View screen) {
        float y = screen.getHeight() / 2f;
        float from = screen.getWidth() * 0.8f;
        float to = screen.getWidth() * 0.2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            phone.wait(10);
            // Linear steps: at step 5 of 10, x is halfway between from and to.
            float x = from + (to - from) * step / 10;
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        // Gives the pager a second to finish the page change before the checks.
        phone.wait(1000);
    }

    /** The colour in the middle of the screen, once the image there has loaded. */
    private int colourShown() {
        // Black counts as not loaded yet: the screen is redrawn every 100 ms until the centre
        // pixel changes or 5 s pass, and the last colour seen is returned.
        int colour = Color.BLACK;
        for (int waited = 0; colour == Color.BLACK && waited < 5000; waited += 100) {
            phone.wait(100);
            View screen = phone.top().getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            colour = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        }
        return colour;
    }
}
