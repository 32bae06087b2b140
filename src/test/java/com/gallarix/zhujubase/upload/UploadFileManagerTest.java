/*
 * Uploads a generated JPEG through UploadFileManager as a logged-in user and checks that the
 * server stored exactly the same bytes under the path it answered with. The callback stores the
 * FileBean on success. waitForUpload() settles the phone until that bean arrives or 20 seconds
 * pass, so it must come after upload(). The failure callback records nothing, so a failed upload
 * shows up as the null assertion in waitForUpload().
 */
package com.gallarix.zhujubase.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.network.entity.mine.FileBean;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class UploadFileManagerTest extends AppTest {
    /**
     * Null until uploadSuccess runs; the wait loop polls it.
     */
    private FileBean uploaded;

    private final UploadFileManager.UploadCallback callback = new UploadFileManager.UploadCallback() {
        @Override
        public void uploadSuccess(FileBean fileBean) {
            uploaded = fileBean;
        }

        @Override
        public void uploadFail(int response, String msg) {
        }
    };

    @Before
    public void login() {
        loggedInAs("13800000000");
    }

    private void waitForUpload() {
        for (long end = System.currentTimeMillis() + 20000; uploaded == null && System.currentTimeMillis() < end; ) {
            phone.settle();
        }
        assertNotNull(uploaded);
    }

    /** The file the server keeps under the URL it answered. */
    private byte[] stored() {
        // The answered path is the storage endpoint, a slash, then the object key, so skipping the
        // endpoint's length plus one leaves the key; for an 8-character endpoint the key starts at
        // index 9.
        return phone.server.object(uploaded.getPath().substring(phone.server.ossEndpoint().length() + 1));
    }

    @Test
    public void aPictureIsUploadedAndItsAddressComesBack() throws Exception {
        File picture = new File(phone.app.getCacheDir(), "feedback.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        UploadFileManager.getInstance().upload(picture.getPath(), 0, callback);
        waitForUpload();

        assertArrayEquals(Files.readAllBytes(picture.toPath()), stored());
        // The second argument to upload(), 0 here, is sent as the gender query parameter.
        assertEquals("0", phone.server.last("upload/file").query.get("gender"));
    }
}
