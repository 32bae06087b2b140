/*
 * Edits the nickname, the avatar and the photo album from the mine tab's edit button. Each picture
 * is picked by finishing the picker with a PictureSelector result holding a test photo. The test
 * then checks the server's user record and its stored objects and what the mine tab shows
 * afterwards.
 */
package com.gallarix.zhuju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhuju.MineTest;
import com.luck.picture.lib.basic.PictureSelector;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PersonalEditActivityTest extends MineTest {

    @Test
    public void myNicknameAndAvatarAreSavedAtTheServerAndShownOnTheMineTab() throws Exception {
        onMyMineTab();
        phone.tapId("img_edit");
        assertTrue(phone.top() instanceof PersonalEditActivity);
        assertEquals("13800000000", text("tv_phone"));

        // Tapping the current nickname opens the name editor.
        phone.tap("小橘");
        phone.type("edit_name_info", "大橘子").tap("保存");
        JSONObject me = phone.server.find("user", "userId", "10001");
        assertEquals("大橘子", me.getString("nickName"));
        assertEquals("大橘子", text("tv_nickname"));

        phone.tapId("photo_riv");
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo("avatar.png")))));
        String avatar = me.getString("avatar");
        // The avatar is stored as the OSS endpoint followed by "/" and the object key; the key
        // after that prefix must name a stored object.
        assertTrue(avatar, avatar.startsWith(phone.server.ossEndpoint()));
        assertNotNull(phone.server.object(avatar.substring(phone.server.ossEndpoint().length() + 1)));
        assertEquals("修改成功！", phone.toast());

        RecyclerView album = (RecyclerView) phone.byId("rv_photo");
        album.getChildAt(0).performClick();
        phone.settle().tap(phone.app.getString(com.gallarix.zhuju.R.string.pick_from_album));
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo("album.png")))));
        // One saved photo on the server gives the album two items, one more than the photos.
        assertEquals(1, me.getJSONArray("photos").size());
        assertEquals(2, album.getAdapter().getItemCount());

        phone.back();
        // Going back shows the new nickname on the mine tab.
        assertEquals("大橘子", text("tvPersonName"));
    }
}
