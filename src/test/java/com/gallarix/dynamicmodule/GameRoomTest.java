/*
 * Tests of the game room, built on RoomTest's helpers enterANewRoom, aFriendJoins, openTheChatMenu
 * and pause. They cover the room's password dialog, chat through the room's chat room, and leaving
 * the room after confirming. They also cover a friend joining, shaking the phone to draw a
 * punishment card, the chat menu's gift, game and red-packet items, and giving a gift to a chosen
 * player. Each test checks both the screen and the server's records.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.activity.GameActivity1;
import com.gallarix.message.ImPeer;
import com.gallarix.redpack.GameTransHostActivity;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import io.rong.message.TextMessage;
import stubs.server.StandInServer;

/** The face-to-face game room (GameActivity1 on /game/GameActivity). */
public class GameRoomTest extends RoomTest {

    @Test
    public void theRoomShowsItsPasswordAndChatsInItsChatRoomAndIsLeftAfterConfirming() {
        JSONObject room = enterANewRoom();
        String password = room.getString("roomPassword");
        assertTrue(phone.texts().contains("小橘加入了房间"));
        assertTrue(phone.server.find("chatRoom", "roomId", room.getString("rongRoomId")).getJSONArray("memberIds").contains("10001"));
        // The label joins "口令暗号:" and the room's password, so this tap depends on the exact
        // password text.
        phone.tap("口令暗号:" + password);
        assertTrue(phone.texts().contains(password));
        phone.tap("我知道了");

        phone.type("aurora_et_chat_input_1", "开局了").tapId("aurora_menuitem_ib_send");
        // The send request must carry type "4" and the room's rongRoomId as its target; the
        // friend's message in the next test uses the same type number.
        assertEquals("4", phone.server.last("im/send").param("type"));
        assertEquals(room.getString("rongRoomId"), phone.server.last("im/send").param("targetId"));
        assertTrue(phone.texts().contains("开局了"));

        pause();
        phone.tapId("img_more").tap("退出房间").tap("确定");
        assertEquals(room.getString("quickGameId"), phone.server.last("quick/game/user/quit").param("quickGameId"));
        assertFalse(room.getJSONArray("userIds").contains("10001"));
        phone.top(com.gallarix.index.MainActivity.class);
        // Leaving the room must also take 10001 out of the chat room's members.
        assertFalse(phone.server.find("chatRoom", "roomId", room.getString("rongRoomId")).getJSONArray("memberIds").contains("10001"));
    }

    @Test
    public void aFriendWhoJoinsIsAnnouncedAndShownAmongThePlayersAndTheirWordsArrive() {
        JSONObject room = enterANewRoom();
        assertEquals(1, playersShown());

        ImPeer peer = aFriendJoins(room);
        assertTrue(phone.texts().contains("阿桔加入了房间"));
        assertEquals(2, playersShown());

        peer.send(4, room.getString("rongRoomId"), TextMessage.obtain("我来啦"));
        // Waits one second so the peer's message can arrive before the screen is checked.
        phone.wait(1000);
        assertTrue(phone.texts().contains("我来啦"));
        // a chat room is no conversation: no new-message popup over the room
        assertFalse(phone.screenText(), phone.texts().contains(room.getString("rongRoomId")));
    }

    @Test
    public void shakingThePhoneDrawsAPunishmentCard() {
        // The accelerometer is added before the room opens; sendSensorEventToListeners reaches
        // only listeners registered with the shadowed manager.
        SensorManager sensors = (SensorManager) phone.app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        JSONObject room = enterANewRoom();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{35f, 2f, 9.8f}).build());
        phone.settle().tap("翻开");

        JSONObject drawn = phone.server.records("punishDraw").get(0);
        assertEquals(room.getString("quickGameId"), drawn.getString("quickGameId"));
        String text = phone.server.find("punishCard", "punishCardId", drawn.getString("punishCardId")).getString("txtContent");
        assertTrue(phone.texts().contains(text));
    }

    @Test
    public void theChatMenuOpensGiftsAndRedPacketsWithTheRoomsCountsAndSendsAGame() {
        JSONObject room = enterANewRoom();

        openTheChatMenu();
        phone.tapId("aurora_fl_menu_item_gift");
        // The balance reads 100.0 here and 90.0 after the rose is given in the gift test, so the
        // rose costs 10 by these numbers.
        assertTrue(phone.texts().containsAll(java.util.List.of("玫瑰", "爱心", "100.0糖币")));

        openTheChatMenu();
        phone.tapId("aurora_fl_menu_item_game").wait(1000);
        assertToast("游戏发送成功～");
        // The last recorded IM message must be the game card, sent to the room's chat room.
        JSONObject sent = phone.server.records("imMessage").get(phone.server.records("imMessage").size() - 1);
        assertEquals("OCM:gameContent", sent.getString("objectName"));
        assertEquals(room.getString("rongRoomId"), sent.getString("targetId"));

        openTheChatMenu();
        phone.tapId("rl_base_redpack_container");
        // The red-packet count request must carry the room's quickGameId as its relationId.
        assertEquals(room.getString("quickGameId"), phone.server.last("red/packet/user/num").param("relationId"));
        // the packet reaches the room's chat, where it is grabbed
        phone.type("et_count", "1").type("et_total", "5").type("et_msg", "开局红包").tap("塞进红包");
        assertToast("红包发送成功");
        phone.wait(1000).tap("开局红包").tapId("view_open");
        // The sender grabs the packet, so 10001 is its first receiver.
        assertEquals("10001", phone.server.records("redPacket").get(0).getJSONArray("receivers").getJSONObject(0).getString("userId"));
    }

    @Test
    public void aGiftFromTheChatMenuGoesToThePlayerPickedAmongTheRoomsPlayers() {
        JSONObject room = enterANewRoom();
        aFriendJoins(room);
        openTheChatMenu();
        phone.tapId("aurora_fl_menu_item_gift");

        phone.tap("玫瑰").tap("赠送");
        // Giving a gift before choosing a recipient is refused with this toast.
        assertToast("请选择送礼对象");
        phone.tap("选择送礼对象 >");
        phone.top(GameTransHostActivity.class);
        phone.tap("阿桔");
        assertTrue(phone.texts().contains("阿桔"));
        phone.tap("赠送");

        StandInServer.Request send = phone.server.last("gift/send");
        // Joins four request params into one string so a single assertion checks them all: gift 1,
        // recipient 10002, the room's quickGameId as activityId, and scenarioType 4.
        assertEquals("1 10002 " + room.getString("quickGameId") + " 4",
                send.param("giftId") + " " + send.param("userId") + " " + send.param("activityId") + " " + send.param("scenarioType"));
        assertToast("赠送成功!");
        assertTrue(phone.texts().contains("90.0糖币"));
    }

    private int playersShown() {
        // The number of players shown is the avatar list adapter's item count.
        return ((androidx.recyclerview.widget.RecyclerView) phone.byId("recycler_avatar")).getAdapter().getItemCount();
    }
}
