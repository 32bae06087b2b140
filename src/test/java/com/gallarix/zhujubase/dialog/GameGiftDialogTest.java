package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.gift.GiftManager;

import org.junit.Test;

import stubs.server.StandInServer;

public class GameGiftDialogTest extends AppTest {

    @Test
    public void sendsAGiftToThePlayerPickedFromTheGame() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, HostActivity.class));
        FragmentActivity game = (FragmentActivity) phone.top();
        // The panel reads the gift list and the balance that the app keeps for the whole process
        // (loaded when the chat's gift panel opens); here they were loaded earlier.
        GiftManager.getInstance().getGiftListData();
        GiftBatterManager.getInstance().initDiamond();
        phone.settle();
        Bundle args = new Bundle();
        args.putString("extra_game_id", "501");
        args.putInt("extra_game_type", 1);
        BaseDialog.showDialog(game, GameGiftDialog.class, args);
        phone.settle();

        phone.tap("玫瑰").tap("赠送");
        assertToast("请选择送礼对象");

        phone.tap("选择送礼对象 >");
        phone.top(GameTransHostActivity.class);
        phone.tap("阿桔");
        assertTrue(phone.texts().contains("阿桔"));
        phone.tap("赠送");

        StandInServer.Request send = phone.server.last("gift/send");
        assertEquals("1", send.param("giftId"));
        assertEquals("10002", send.param("userId"));
        assertEquals("501", send.param("activityId"));
        assertEquals("2", send.param("scenarioType"));
        assertToast("赠送成功!");
        assertTrue(phone.texts().contains("90.0糖币"));
    }
}
