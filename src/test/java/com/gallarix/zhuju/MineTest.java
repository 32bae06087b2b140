package com.gallarix.zhuju;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** A test of the mine tab's pages: I (10001, 小橘) am logged in and the main screen shows the mine tab. */
@Config(qualifiers = "w360dp-h740dp")
public abstract class MineTest extends AppTest {

    /** Logs in as 10001 as the login pages leave it, and opens the mine tab of the main screen. */
    protected void onMyMineTab() {
        loggedInAs("13800000000");
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        open(RouterMain.ACTIVITY_MAIN);
        phone.tap("我的");
    }

    protected String text(String id) {
        return ((TextView) phone.byId(id)).getText().toString();
    }

    /** A picture in the phone's gallery, as the picker hands it back. */
    protected LocalMedia photo(String name) throws Exception {
        File file = new File(phone.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }
}
