/*
 * Creates a new activity from the main screen's "+" menu. Two album photos are picked and
 * uploaded, and the form fields are filled through their pickers and text boxes. An over-limit fee
 * is refused before a valid one posts. The result is checked on the server record, its group chat
 * and the home list. The before step zeroes the picture library's static last-click time so that
 * no earlier click stands against opening the picker. photo() writes a real small PNG under each
 * name.
 */
package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.adapter.GameAddPhotoAdapter;
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo;
import com.gallarix.index.MainActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GameAddActivityTest extends AppTest {

    @Before
    public void forgetTheLastPickerOpen() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the target object is null; zero puts the last click far in the
        // past.
        last.setLong(null, 0);
    }

    @Test
    public void anActivityWithPhotosIsCreatedAndShowsInTheHomeList() throws Exception {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("+").tap("发起活动").top(GameAddActivity.class);

        phone.tapId("img_photo");
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo("a.png"), photo("b.png")))));
        RecyclerView photos = (RecyclerView) phone.byId("rv_photo");
        List<UserPhotoInfo> tiles = ((GameAddPhotoAdapter) photos.getAdapter()).getData();
        // Two picked photos give three tiles, and tile 2 carries an uploaded URL whose key names a
        // stored object.
        assertEquals(3, tiles.size());
        assertNotNull(phone.server.object(tiles.get(2).getPath().substring(phone.server.ossEndpoint().length() + 1)));
        // the preview opens at the tapped photo
        photos.findViewHolderForAdapterPosition(2).itemView.performClick();
        phone.settle();
        // A tap on adapter position 2 opens the preview at the second of the two photos, shown as
        // "2/2".
        assertTrue(phone.screenText(), phone.texts().contains("2/2"));
        phone.back();

        phone.type("et_title", "周五桌游").type("et_content", "新手友好").tapId("tv_address").tap("杭州");
        phone.type("et_address", "西湖区文二路2号").tapId("tv_start_time");
        // Each drag moves a wheel by 40*36 = 1440 px. The day wheel goes one way and back before
        // the hour wheel moves.
        phone.drag("mpvDialogDay", -40 * 36).drag("mpvDialogDay", 40 * 36).drag("mpvDialogHour", -40 * 36);
        phone.tapId("tv_end_time").drag("mpvDialogDay", -40 * 36).tap("确定");
        phone.tapId("tv_activity_type").tap("剧本杀").tap("确定");
        phone.type("tv_user_num", "6").tapId("tv_gender").tap("仅限女生");
        phone.type("tv_price", "1000.5").tapId("tv_post");
        // A fee of 1000.5 is over the per-person cap of 1000, so the post is refused with a toast
        // and the fee is typed again.
        assertToast("参与费上限每人1000元");
        phone.type("tv_price", "30").tapId("tv_post");

        assertToast("发布组局成功！");
        JSONObject created = phone.server.find("partner", "title", "周五桌游");
        // The city picked as 杭州 is stored as bdCode 330100, the chosen type as id 2, and "仅限女生" as
        // sexType 3.
        assertEquals("330100", created.getString("bdCode"));
        assertEquals("2", created.getString("activityTypeId"));
        assertEquals(3, created.getIntValue("sexType"));
        assertEquals(2, created.getJSONArray("partnerImages").size());
        // its group chat, for those who sign up
        assertEquals(List.of("10001"), phone.server.find("group", "groupId", created.getString("groupId")).getJSONArray("memberIds"));
        phone.top(MainActivity.class);
        phone.drag("common_recyclerview", -3000);
        assertTrue(phone.screenText(), phone.texts().contains("周五桌游"));
    }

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
