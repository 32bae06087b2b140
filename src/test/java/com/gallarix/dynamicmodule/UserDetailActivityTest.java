/*
 * Drives the profile page in two cases. On another user's profile, the follow button toggles, and
 * the fan count on screen and the follow list on the server move with it. On the logged-in user's
 * own profile, a photo picked from the album goes through the picker's result into object storage
 * and into the user's photo list. photo() writes a small 30×30 PNG into the app cache, so the
 * picker result points at a real file that can be uploaded.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.adapter.UserDetailPhotoAdapter;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UserDetailActivityTest extends AppTest {

    @Test
    public void anotherUsersProfileShowsTheirMomentsAndIsFollowedAndUnfollowed() throws Exception {
        loggedInAs("13800000000");
        RouterUser.PersonalDetailActivity("10002", 1, "index");
        phone.settle();
        // Before any tap, 10002 shows zero follows and zero fans, and their moment is listed.
        assertTrue(phone.texts().containsAll(List.of("阿桔", "关注 0| 粉丝 0", "今天天气真好，一起去爬山吧")));

        phone.tapId("img_follow");
        assertTrue(phone.texts().contains("关注 0| 粉丝 1"));
        assertTrue(phone.server.find("user", "userId", "10001").getJSONArray("follows").contains("10002"));
        Thread.sleep(600); // the app drops a second tap within 500 ms (FastClickUtils)
        phone.tapId("img_follow");
        assertTrue(phone.texts().contains("关注 0| 粉丝 0"));
    }

    @Test
    public void onMyOwnProfileAnAlbumPhotoIsUploadedAndSaved() throws Exception {
        loggedInAs("13800000000");
        RouterDynamic.UserDetailActivity("10001");
        RecyclerView strip = (RecyclerView) phone.settle().byId("recycler_view");
        // The add tile sits at the end of the strip, as the last check shows with the path "add"
        // after the uploaded photo.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        phone.settle().tap("从相册选择");
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo()))));

        JSONArray photos = phone.server.find("user", "userId", "10001").getJSONArray("photos");
        assertEquals(1, photos.size());
        // The stored URL is the storage endpoint, a slash, then the object key. For an endpoint E
        // and a URL "E/k", cutting E's length plus one leaves "k", which must name an uploaded
        // object.
        assertNotNull(phone.server.object(photos.getString(0).substring(phone.server.ossEndpoint().length() + 1)));
        UserDetailPhotoAdapter tiles = (UserDetailPhotoAdapter) strip.getAdapter();
        assertEquals(List.of(photos.getString(0), "add"), List.of(tiles.getItem(0).getPath(), tiles.getItem(1).getPath()));
    }

    private LocalMedia photo() throws Exception {
        File file = new File(phone.app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }
}
