/*
 * Checks that LargeImageBrowserActivity, started with an ImageDetailBean that names a PNG on disk,
 * shows that image in a SmoothImageView and finishes when the image is tapped. The Phone starts
 * and drives the activities and is shut down after each test.
 */
package com.maning.imagebrowserlibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import com.maning.imagebrowserlibrary.model.ImageDetailBean;
import com.maning.imagebrowserlibrary.view.SmoothImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class LargeImageBrowserActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void showsTheImageLargeAndTappingItCloses() throws IOException {
        phone = new Phone();
        // A 40 by 30 single-colour bitmap, saved as a PNG at quality 100, gives the activity a
        // real file to decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = new File(phone.app.getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        phone.start(new Intent(phone.app, LargeImageBrowserActivity.class)
                .putExtra(LargeImageBrowserActivity.IMAGE_DETAIL, new ImageDetailBean(file.getAbsolutePath(), 20, 40, 80, 60)));

        LargeImageBrowserActivity browser = phone.top(LargeImageBrowserActivity.class);
        // The SmoothImageView is expected as the first child of the content frame.
        SmoothImageView image = (SmoothImageView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        // Polls in 100 ms steps for up to 5000 ms, since the drawable arrives only after the
        // activity has started; the assertion below fails if it never arrives.
        for (int waited = 0; image.getDrawable() == null && waited < 5000; waited += 100) {
            phone.wait(100);
        }
        assertNotNull(image.getDrawable());

        image.performClick();
        // Gives the close 300 ms to finish, after which no activity is expected on top.
        phone.wait(300);

        assertNull(phone.top());
    }
}
