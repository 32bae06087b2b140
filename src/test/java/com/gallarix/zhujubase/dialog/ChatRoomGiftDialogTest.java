/*
 * Sends gifts from a private chat and checks the server calls, the balance shown and the animation
 * dialog that plays each gift. The Before method logs in, opens the main screen, then user 10002's
 * profile and the chat from its greeting button. It keeps the chat activity so animation() can
 * find the GiftAnimShowDialog by its class-name tag; a null result means the animation has closed.
 * The tests cover the SVGA, GIF and VAP kinds of animation, a send the server refuses for lack of
 * balance, and a video the file host only serves on a second attempt.
 */
package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.PayResultInfoActivity;
import com.gallarix.message.ImPeer;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.gift.GiftAnimShowDialog;
import com.gallarix.zhujubase.gift.GiftManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatRoomGiftDialogTest extends AppTest {
    /**
     * The conversation activity opened in the Before method; its fragment manager holds the
     * animation dialog.
     */
    private FragmentActivity chat;

    /** Logged in as 小橘 (10001), the app just started, in the private chat with 阿桔 opened from 阿桔's profile. */
    @Before
    public void openChat() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        RouterDynamic.UserDetailActivity("10002");
        phone.settle().tapId("img_say_hi");
        chat = phone.top(ConversationActivity.class);
    }

    /** The chat's gift button: its first opening since the app started lists the gifts. */
    private void openGifts() {
        phone.tapId("img_more").tapId("aurora_fl_menu_item_gift");
    }

    private GiftAnimShowDialog animation() {
        return (GiftAnimShowDialog) chat.getSupportFragmentManager().findFragmentByTag(GiftAnimShowDialog.class.getName());
    }

    @Test
    public void sendsTheChosenGiftAndPlaysItsAnimation() {
        openGifts();
        // The sheet lists each gift with its price plus the wallet balance; sending the 10-coin
        // rose takes 100.0 down to the 90.0 checked below.
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("玫瑰", "10 糖币", "爱心", "跑车", "520 糖币", "100.0糖币")));

        phone.tap("玫瑰").tap("赠送");

        // The send request carries the gift's id and the id of the user receiving it.
        StandInServer.Request send = phone.server.last("gift/send");
        assertEquals("1", send.param("giftId"));
        assertEquals("10002", send.param("userId"));
        assertToast("赠送成功！");
        assertTrue(phone.texts().contains("90.0糖币"));
        ViewGroup stage = (ViewGroup) animation().getView().findViewById(com.gallarix.zhujubase.R.id.rlt_animation_layout);
        // The rose plays as an SVGA animation in the first child of the stage layout.
        SVGAImageView svga = (SVGAImageView) stage.getChildAt(0);
        assertNotNull("the animation plays", svga.getDrawable());
        // the gift's message goes into the chat, to 阿桔
        assertTrue(phone.texts().toString(), phone.texts().contains("·赠送 玫瑰·"));
        // ImPeer reads what user 10002 received; the gift arrives as a custom message starting
        // with the GameGift tag and naming the gift.
        assertTrue(new ImPeer(phone.server, "10002").received().stream().anyMatch(m -> m.startsWith("OCM:GameGift") && m.contains("玫瑰")));

        // After 2.5 s of phone time the SVGA animation has ended and its dialog is gone from the
        // fragment manager.
        phone.wait(2500);
        assertNull(animation());
    }

    @Test
    public void aGiftTheServerFindsTooDearOpensRechargeWhoseChosenPackIsOrderedAndStaysUnpaid() {
        // With 30 coins the first heart goes through and leaves 10, so a heart costs 20 here, and
        // the second send of 20 is refused: one giftSend record.
        phone.server.find("wallet", "userId", "10001").put("candyNum", 30);
        openGifts();

        phone.tap("爱心").tap("赠送");
        // Waits out the first heart's animation before the send button is tapped again.
        phone.wait(1500);
        phone.tap("赠送");

        assertToast("余额不足，请先充值");
        assertEquals(1, phone.server.records("giftSend").size());
        assertEquals(10, phone.server.find("wallet", "userId", "10001").getIntValue("candyNum"));
        // The recharge sheet opens with the first pack chosen, so the confirm button shows 6;
        // picking the 300 pack changes it to 30.
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("糖币充值", "60糖币", "¥6", "300糖币", "¥30", "980糖币", "确认支付（6)")));

        phone.tap("300糖币").tap("确认支付（30)");
        // The order names the chosen pack by its id; no payment is ever reported, so the status
        // page shows the order as processing with a retry button.
        assertEquals("p30", phone.server.last("candy/recharge/order").param("packId"));
        // the order's status page asks the server how the payment went: not paid
        phone.top(PayResultInfoActivity.class);
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("糖币充值", "处理中…", "重新支付")));
    }

    @Test
    public void playsGifAndVapGiftsTooAndClosesAfterThem() {
        phone.server.find("wallet", "userId", "10001").put("candyNum", 1000);
        openGifts();

        phone.tap("爱心").tap("赠送");
        ViewGroup stage = (ViewGroup) animation().getView().findViewById(com.gallarix.zhujubase.R.id.rlt_animation_layout);
        assertTrue(((ImageView) stage.getChildAt(0)).getDrawable() instanceof GifDrawable);
        phone.wait(1000);
        assertNull(animation());

        phone.tap("跑车").tap("赠送");
        AnimView vap = animation().getView().findViewById(com.gallarix.zhujubase.R.id.room_anim_vap);
        assertTrue(vap.isShown() && vap.getChildAt(0).isShown());
        // Before it plays, the VAP video is kept under the app's files directory at doki/gift/
        // with its file name.
        assertTrue(new File(phone.app.getFilesDir(), "doki/gift/car.mp4").exists());
        phone.wait(2500);
        assertNull(animation());
    }

    @Test
    public void aVapGiftTheFileHostDoesNotHaveYetPlaysOnceItIsThere() throws Exception {
        phone.server.find("wallet", "userId", "10001").put("candyNum", 2000);
        // Points gift 3 at a path the file host does not hold yet.
        phone.server.find("gift", "giftId", 3).put("giftPlayUrl", "gift/new-car.mp4");
        // the app's gift list as it loads it after the change (each opening of the gifts reloads it)
        GiftManager.getInstance().getGiftListData();
        // Lets the reloaded gift list arrive before the gift sheet opens.
        phone.settle();
        openGifts();

        // the file host answers not found: nothing plays and nothing is kept as the gift's file
        phone.tap("跑车").tap("赠送");
        phone.wait(2500);
        assertNull(animation());
        // A failed download leaves no file under the gift's name.
        assertFalse(new File(phone.app.getFilesDir(), "doki/gift/new-car.mp4").exists());

        // Puts the car video on the file host under the new path; the next send now has a file to
        // fetch and play.
        phone.server.putObject("gift/new-car.mp4", StandInServer.class.getResourceAsStream("files/gift/car.mp4").readAllBytes());
        // The gift sheet is still open with the car chosen, so only the send button needs a tap.
        phone.tap("赠送");
        AnimView vap = animation().getView().findViewById(com.gallarix.zhujubase.R.id.room_anim_vap);
        assertTrue(vap.isShown() && vap.getChildAt(0).isShown());
        phone.wait(2500);
        assertNull(animation());
    }
}
