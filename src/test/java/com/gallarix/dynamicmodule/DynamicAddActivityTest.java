/*
 * Robolectric tests of publishing a moment through the phone set up by AppTest. Each test logs in
 * as a seeded user, moves through the screens by tapping ids and visible labels, and returns
 * picked media as PictureSelector's result intent. It then checks the server's records and the
 * screen. photo() writes a real 30×30 PNG into the cache directory so that uploads have bytes to
 * send.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.adapter.DynamicAddImgAdapter;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportPhotoBean;
import com.gallarix.dynamicmodule.activity.CameraEditActivity;
import com.gallarix.dynamicmodule.activity.DynamicAddActivity;
import com.gallarix.dynamicmodule.activity.DynamicAddTextActivity;
import com.gallarix.index.MainActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicAddActivityTest extends AppTest {

    /**
     * PictureSelector drops an open within 600 ms of the last one by SystemClock, kept in a static
     * field; Robolectric's clock starts over in every test, so an earlier test's time is forgotten.
     */
    @Before
    public void forgetTheLastPickerOpen() throws Exception {
        // JUnit 4 runs AppTest's @Before before this one, so the static field ends at 0 for each
        // test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void aMomentWithAPhotoIsPublishedAndShowsInTheAuthorsMoments() throws Exception {
        loggedInAs("13800000000");
        // top(DynamicAddActivity.class) is given the activity expected in front once the taps have
        // run.
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("动态").tap("+").tap("发动态").top(DynamicAddActivity.class);

        phone.type("tv_content", "湖边散步").tapId("photo_riv");
        // The tap on photo_riv opened the picker, and finishWith hands it one picked file as the
        // result.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo("lake.png")))));
        phone.tap("发布");

        assertToast("发布成功");
        // Index 1 is the new record; aVideoMomentIsPublishedOnce shows that one publish leaves two
        // moments, so one already exists.
        JSONObject moment = phone.server.records("moment").get(1);
        assertEquals("湖边散步", moment.getString("content"));
        String url = moment.getJSONArray("contentUrlList").getJSONObject(0).getString("fileUrl");
        // Strips the endpoint and the slash that follows it to get the object key, then checks
        // that an object with that key was stored. For example, an endpoint E and the url
        // "E/moment/a.png" give the key "moment/a.png".
        assertNotNull(phone.server.object(url.substring(phone.server.ossEndpoint().length() + 1)));
        phone.top(MainActivity.class);
        // The screen text is the failure message, which shows what was visible if the text is
        // missing.
        assertTrue(phone.screenText(), phone.texts().contains("湖边散步"));
    }

    @Test
    public void aVideoMomentIsPublishedOnce() throws Exception {
        loggedInAs("13800000000");
        // Unlike the photo test, this route reaches "+" without first tapping "动态".
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("+").tap("发动态").top(DynamicAddActivity.class);

        phone.type("tv_content", "湖边的视频").tapId("photo_riv");
        // The file has a .mp4 name but holds PNG bytes.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo("lake.mp4")))));
        phone.tap("发布");

        assertToast("发布成功");
        assertEquals(2, phone.server.records("moment").size());
        // fileType 2 is expected for this file; the pager test adds a .png picture with fileType
        // 1.
        assertEquals(2, phone.server.records("moment").get(1).getJSONArray("contentUrlList").getJSONObject(0).getIntValue("fileType"));
    }

    @Test
    public void photosPickedOnTheCameraScreenArriveInThePhotoList() throws Exception {
        loggedInAs("13800000000");
        LocalMedia a = photo("a.png"), b = photo("b.png");
        phone.start(new Intent(phone.app, CameraEditActivity.class)).tapId("img_album");
        // Two photos are picked from the album opened on the camera screen.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(a, b))));

        phone.top(DynamicAddActivity.class);
        RecyclerView photos = (RecyclerView) phone.byId("recycler_view");
        List<ReportPhotoBean> tiles = ((DynamicAddImgAdapter) photos.getAdapter()).getData();
        // After the two picked paths comes a third tile whose path is empty.
        assertEquals(List.of(a.getPath(), b.getPath(), ""), List.of(tiles.get(0).getPathUrl(), tiles.get(1).getPathUrl(), tiles.get(2).getPathUrl()));
    }

    @Test
    public void aTextCardIsPublishedFromTheCameraScreensTextTab() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, CameraEditActivity.class)).tap("文字");
        phone.top(DynamicAddTextActivity.class);

        phone.type("tv_title", "周末有人一起打球吗").tap("紫色").tap("发布");

        assertToast("发布成功");
        JSONObject moment = phone.server.records("moment").get(1);
        assertEquals("周末有人一起打球吗", moment.getString("content"));
        // Choosing "紫色" must send the background colour "#E1C4EF".
        assertEquals("#E1C4EF", moment.getString("bgColor"));
    }

    /**
     * The file's name sets its extension only; its content is always a 30×30 PNG.
     */
    private LocalMedia photo(String name) throws Exception {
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
