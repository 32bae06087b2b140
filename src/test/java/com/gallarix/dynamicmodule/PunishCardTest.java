/*
 * Tests of punishment cards in the game room. Each test enters a new room with the friend 阿桔 and
 * opens the chat menu's punishment dialog. The tests send a shop card to the chosen player, find
 * that a card dearer than the balance opens recharge, and send a custom text card at a chosen
 * price. They also send a random card whose fixed price covers an uploaded picture. Balances set
 * on the server's wallet let the expected charge be worked out from the starting and final candy
 * counts.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.activity.CreatePunishActivity;
import com.gallarix.redpack.GameTransHostActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StandInServer;

/** Punishment cards in the game room: the shop's cards sent to a player, and custom cards. */
public class PunishCardTest extends RoomTest {

    /** In the room with 阿桔, the chat menu's 惩罚 opens the punishment card dialog. */
    private JSONObject punishDialogWithAFriend() {
        JSONObject room = enterANewRoom();
        aFriendJoins(room);
        openTheChatMenu();
        phone.tapId("aurora_fl_menu_item_punish");
        return room;
    }

    @Test
    public void aShopCardIsSentToThePickedPlayerForItsPriceAndShowsInTheChat() {
        JSONObject room = punishDialogWithAFriend();
        // The listed card prices, and the balance shown as "100.0 糖币".
        assertTrue(phone.texts().containsAll(java.util.List.of("10糖币", "20糖币", "50糖币", "100糖币", "100.0 糖币")));

        phone.tapId("tv_punish_send_1");
        // Sending before choosing a target is refused with this toast.
        assertToast("请选择惩罚对象");

        phone.tap("惩罚对象：").top(GameTransHostActivity.class);
        phone.tap("阿桔");
        assertTrue(phone.texts().contains("阿桔"));
        // Waits before the second tap on the same send button so the app does not drop it as a
        // fast repeat.
        pause();
        phone.tapId("tv_punish_send_1").wait(1000);

        StandInServer.Request send = phone.server.last("punish/card/send");
        assertEquals("10002", send.param("userId"));
        assertEquals("1", send.param("punishCardId"));
        assertEquals(room.getString("quickGameId"), send.param("activityId"));
        assertToast("发送惩罚成功！");
        // The balance falls from 100.0 to 90.0, the 10 listed for the first card.
        assertTrue(phone.texts().contains("90.0 糖币"));
        JSONObject inChat = phone.server.records("imMessage").get(phone.server.records("imMessage").size() - 1);
        assertEquals("OCM:GamePunishCard", inChat.getString("objectName"));
        assertEquals(room.getString("rongRoomId"), inChat.getString("targetId"));
    }

    @Test
    public void aCardDearerThanTheCandyLeftOpensRecharge() {
        // A balance of 5 is below the cheapest price listed, 10.
        phone.server.find("wallet", "userId", "10001").put("candyNum", 5);
        punishDialogWithAFriend();
        phone.tap("惩罚对象：").tap("阿桔");

        pause();
        phone.tapId("tv_punish_send_1");
        // Nothing is sent and the balance stays at 5; the recharge dialog is shown instead.
        assertEquals(0, phone.server.records("punishSend").size());
        assertEquals(5, phone.server.find("wallet", "userId", "10001").getIntValue("candyNum"));
        assertTrue(phone.texts().contains("糖币充值"));
    }

    @Test
    public void aCustomCardForAChosenPlayerAtAChosenPriceIsSent() {
        phone.server.find("wallet", "userId", "10001").put("candyNum", 500);
        JSONObject room = punishDialogWithAFriend();
        phone.tap("自定义").top(CreatePunishActivity.class);

        phone.tapId("tv_user_name").top(GameTransHostActivity.class);
        phone.tap("阿桔").tap("确定");
        phone.tapId("tv_price").tap("200").tap("确定");
        phone.tap("发送惩罚牌");
        // A custom card with no content is refused with this toast.
        assertToast("请输入惩罚内容");

        phone.type("et_content", "做十个俯卧撑").tap("发送惩罚牌");
        assertToast("惩罚牌发送成功！");
        JSONObject card = phone.server.records("punishSend").get(0);
        assertEquals("10002", card.getString("targetUserId"));
        assertEquals("做十个俯卧撑", card.getString("txtContent"));
        // contentType 1 is expected for this text-only card; the random card with a picture in the
        // next test expects 2.
        assertEquals(1, card.getIntValue("contentType"));
        assertEquals(room.getString("quickGameId"), card.getString("quickGameId"));
        // 500 − 200 leaves 300.
        assertEquals(300, phone.server.find("wallet", "userId", "10001").getIntValue("candyNum"));
        // Waits so the creation screen can close and return to the room.
        phone.wait(600);
        phone.top(com.gallarix.dynamicmodule.activity.GameActivity1.class);
    }

    @Test
    public void aRandomCardHasAFixedPriceAndCarriesAPictureUploadedToOss() throws Exception {
        phone.server.find("wallet", "userId", "10001").put("candyNum", 500);
        punishDialogWithAFriend();
        phone.tap("自定义").top(CreatePunishActivity.class);

        phone.tapId("tv_model").tap("随机").tap("确定");
        // Choosing "随机" fixes the price at "300" and hides the target row.
        assertEquals("300", ((android.widget.TextView) phone.byId("tv_price")).getText().toString());
        assertFalse(phone.texts().contains("惩罚对象"));

        phone.tapId("img_add");
        File file = new File(phone.app.getCacheDir(), "dare.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        photo.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // Returns the picked PNG as the picker's result, then waits a second for it to be taken in
        // before sending.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(picked)).wait(1000);

        phone.tap("发送惩罚牌");
        JSONObject card = phone.server.records("punishSend").get(0);
        assertEquals(2, card.getIntValue("modelType"));
        // 10002 is expected as the target even though no player was chosen on this screen.
        assertEquals("10002", card.getString("targetUserId"));
        assertEquals(2, card.getIntValue("contentType"));
        // The picture URL without the endpoint and its slash is the stored object's key, which
        // must have content.
        String key = card.getString("attarUrl").substring(phone.server.ossEndpoint().length() + 1);
        assertTrue(phone.server.object(key).length > 0);
        // 500 − 300 leaves 200.
        assertEquals(200, phone.server.find("wallet", "userId", "10001").getIntValue("candyNum"));
    }
}
