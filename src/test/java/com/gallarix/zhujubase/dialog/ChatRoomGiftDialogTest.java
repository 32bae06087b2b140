package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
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
    private FragmentActivity chat;

    @Before
    public void openChat() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, HostActivity.class));
        chat = (FragmentActivity) phone.top();
        // The panel shows GiftManager's process-wide list as it stands when it opens (each opening
        // refreshes it for the next): here an earlier opening has loaded it.
        GiftManager.getInstance().getGiftListData();
        phone.settle();
    }

    /** What the chat screen does when the person taps its gift button. */
    private void openGifts() {
        Bundle args = new Bundle();
        args.putString("intent_user_id", "10002");
        BaseDialog.showDialog(chat, ChatRoomGiftDialog.class, args);
        phone.settle();
    }

    private GiftAnimShowDialog animation() {
        return (GiftAnimShowDialog) chat.getSupportFragmentManager().findFragmentByTag(GiftAnimShowDialog.class.getName());
    }

    @Test
    public void sendsTheChosenGiftAndPlaysItsAnimation() {
        openGifts();
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("玫瑰", "10 糖币", "爱心", "跑车", "520 糖币", "100.0糖币")));

        phone.tap("玫瑰").tap("赠送");

        StandInServer.Request send = phone.server.last("gift/send");
        assertEquals("1", send.param("giftId"));
        assertEquals("10002", send.param("userId"));
        assertToast("赠送成功！");
        assertTrue(phone.texts().contains("90.0糖币"));
        ViewGroup stage = (ViewGroup) animation().getView().findViewById(com.gallarix.zhujubase.R.id.rlt_animation_layout);
        SVGAImageView svga = (SVGAImageView) stage.getChildAt(0);
        assertNotNull("the animation plays", svga.getDrawable());

        phone.wait(2500);
        assertNull(animation());
    }

    @Test
    public void aGiftTheServerFindsTooDearOpensRecharge() {
        phone.server.find("wallet", "userId", "10001").put("candyNum", 30);
        openGifts();

        phone.tap("爱心").tap("赠送");
        phone.wait(1500);
        phone.tap("赠送");

        assertToast("余额不足，请先充值");
        assertEquals(1, phone.server.records("giftSend").size());
        assertEquals(10, phone.server.find("wallet", "userId", "10001").getIntValue("candyNum"));
        assertTrue(phone.texts().contains("糖币充值"));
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
        assertTrue(new File(phone.app.getFilesDir(), "doki/gift/car.mp4").exists());
        phone.wait(2500);
        assertNull(animation());
    }
}
