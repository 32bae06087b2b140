/*
 * Exercises the one-to-one chat screen reached from the messages tab after peer 10002 writes.
 * Helpers answer the picture picker with a real PNG file of a given MIME type, and dispatch
 * touches at a view's center for the hold-to-talk button. Tests check the server's im/send records
 * for texts, images, videos, emoji and voice, and the draft kept on leaving. They also cover the
 * red-packet dialog and the tap above a half-screen chat that closes it.
 */
package com.gallarix.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallarix.AppTest;
import com.gallarix.message.ImPeer;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ConversationActivityTest extends AppTest {

    /** PictureSelector drops an open within 600 ms of the last (a static SystemClock time). */
    @Before
    public void forgetTheLastPickerOpen() throws Exception {
        // The static last-click time is reset by reflection before each test, so a picker open
        // soon after another, including one from an earlier test, is not dropped.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Logged in as 小橘 (10001), on the messages tab, where 阿桔 (10002) has written. */
    private ImPeer chatFromTheMessagesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        // Stores an account with the current token and uid 10001 so the local login matches the
        // server-side user.
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
        ImPeer peer = new ImPeer(phone.server, "10002");
        peer.sendText("10001", "在吗");
        phone.wait(1000).wait(1000);
        phone.tap("阿桔");
        phone.top(ConversationActivity.class);
        return peer;
    }

    /** The picker (or camera) answers with one file of this type. */
    private void pick(String name, String mimeType) throws Exception {
        // Fails at once, naming the top screen's class, when no picture-selector screen is
        // showing.
        assertTrue(phone.top().getClass().getName(), phone.top().getClass().getName().startsWith("com.luck.picture"));
        File file = new File(phone.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 30x30 PNG so the sent file can be decoded; the 4000 ms duration is set
            // on every pick and matters for the video case.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        media.setDuration(4000);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns the one-item list as the picker's OK result; the wait lets the chosen file be
        // sent.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(picked)).wait(1000);
    }

    private void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // Both down time and event time are now, and the point is the view's center in screen
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    @Test
    public void aTextIsSentAndTheOtherUsersReplyArrivesWhileThePageIsOpen() {
        ImPeer peer = chatFromTheMessagesTab();
        assertTrue(phone.texts().contains("在吗"));

        phone.type("aurora_et_chat_input_1", "在的，晚上打球吗").tapId("aurora_menuitem_ib_send");

        // The sent content must carry the typed text, and targetId must be the peer, 10002.
        assertTrue(phone.server.last("im/send").body.getString("content").contains("在的，晚上打球吗"));
        assertEquals("10002", phone.server.last("im/send").param("targetId"));
        assertTrue(phone.texts().contains("在的，晚上打球吗"));

        peer.sendText("10001", "好啊，七点见");
        phone.wait(1000);
        assertTrue(phone.texts().contains("好啊，七点见"));
    }

    @Test
    public void anUnsentTextIsKeptAsADraft() {
        chatFromTheMessagesTab();

        // Leaving with unsent text keeps it: the list row shows it prefixed with [草稿], and
        // reopening the chat restores it into the input.
        phone.type("aurora_et_chat_input_1", "还没写完").back().wait(1000);
        assertTrue(phone.texts().contains("[草稿] 还没写完"));

        phone.tap("阿桔");
        assertEquals("还没写完", ((EditText) phone.byId("aurora_et_chat_input_1")).getText().toString());
    }

    @Test
    public void theTitleIsThePeersProfileNameAndAPhotoAndAnEmojiGoOutUnderMyName() throws Exception {
        chatFromTheMessagesTab();
        // The title comes from the profile request for 10002.
        assertEquals("10002", phone.server.last("user/profile/info").param("userId"));
        assertEquals("阿桔", ((TextView) phone.byId("toolbar_title")).getText().toString());

        phone.tapId("img_more").tapId("aurora_fl_menu_item_photo");
        pick("lake.png", "image/png");
        assertEquals("RC:ImgMsg", phone.server.last("im/send").param("objectName"));

        // The chosen emoji is inserted as its bracketed code, which the sent content must contain;
        // the user's own nickname must show on the page.
        phone.tapId("aurora_fl_menu_item_emoji").tap("[大笑]").tapId("aurora_menuitem_ib_send");
        assertTrue(phone.server.last("im/send").param("content").contains("[大笑]"));
        assertTrue(phone.texts().contains("小橘"));
    }

    @Test
    public void theRedPacketButtonOpensTheRedPacketDialog() {
        chatFromTheMessagesTab();

        phone.tapId("img_more").tapId("rl_base_redpack_container");
        assertTrue(phone.texts().contains("塞进红包"));
    }

    @Test
    public void aCameraShotAndAVideoGoOutAsTheirOwnMessageKinds() throws Exception {
        chatFromTheMessagesTab();

        phone.tapId("img_more").tapId("aurora_fl_menu_item_camera");
        pick("shot.png", "image/png");
        assertEquals("RC:ImgMsg", phone.server.last("im/send").param("objectName"));

        // The 700 ms wait keeps this open outside the 600 ms window the picker library enforces.
        phone.wait(700).tapId("img_more").tapId("aurora_fl_menu_item_photo");
        // A video MIME type must go out as RC:SightMsg rather than RC:ImgMsg.
        pick("clip.mp4", "video/mp4");
        assertEquals("RC:SightMsg", phone.server.last("im/send").param("objectName"));
    }

    @Test
    public void holdingToTalkForThreeSecondsSendsAVoiceMessageAndAShortOneOnlyWarns() throws Exception {
        chatFromTheMessagesTab();
        phone.tapId("aurora_fl_menu_item_voice");
        View button = phone.byId("aurora_rvb_recordvoice_record");

        // A one-second hold is too short: it only warns. before keeps the last send record for the
        // identity check below.
        touch(button, MotionEvent.ACTION_DOWN);
        phone.wait(1000);
        touch(button, MotionEvent.ACTION_UP);
        assertToast("说话时间太短");
        Object before = phone.server.last("im/send");

        touch(button, MotionEvent.ACTION_DOWN);
        // the microphone's part: the recorder fills its file
        File recording = ReflectionHelpers.getField(button, "mFile");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        phone.wait(3000);
        touch(button, MotionEvent.ACTION_UP);
        phone.wait(1000);
        // A new send record must exist, of kind RC:HQVCMsg, with duration 3 from the three-second
        // hold.
        assertNotSame(before, phone.server.last("im/send"));
        assertEquals("RC:HQVCMsg", phone.server.last("im/send").param("objectName"));
        assertEquals(3, JSON.parseObject(phone.server.last("im/send").param("content")).getIntValue("duration"));
    }

    @Test
    public void inHalfScreenModeATapAboveTheChatClosesIt() {
        chatFromTheMessagesTab();
        phone.back();
        // Reopens the chat with 10002 through its route with the arguments 1 and false. Per the
        // test's name this opening is half-screen, so a down-event at y=10 above the chat must
        // finish it.
        RouterMessage.ConversationActivity("10002", "阿桔", 1, false);
        phone.settle();
        ConversationActivity chat = phone.top(ConversationActivity.class);

        long now = SystemClock.uptimeMillis();
        chat.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));

        assertTrue(chat.isFinishing());
    }
}
