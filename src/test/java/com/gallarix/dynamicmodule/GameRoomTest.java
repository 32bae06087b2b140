package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.GameActivity1;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

public class GameRoomTest extends AppTest {

    /** Logged in as 小橘 (10001): "+" → 面对面 → 创建房间 → 进入房间, into the room. */
    private JSONObject enterANewRoom() {
        loggedInAs("13800000000");
        RXingUtils.saveLoginAccount(JSON.parseObject("{\"token\":\"token-of-13800000000\",\"userInfo\":{\"uid\":10001}}", UserLoginInfo.class));
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("我的");
        phone.tap("+").tap("面对面");
        phone.tap("创建房间").tap("进入房间").wait(1000);
        phone.top(GameActivity1.class);
        return phone.server.records("quickGame").get(0);
    }

    @Test
    public void theRoomShowsItsPasswordAndPlayersAndItsChatGoesToTheChatRoom() {
        JSONObject room = enterANewRoom();
        String password = room.getString("roomPassword");
        assertTrue(phone.texts().contains("口令暗号:" + password));
        assertTrue(phone.server.find("chatRoom", "roomId", room.getString("rongRoomId")).getJSONArray("memberIds").contains("10001"));

        phone.type("aurora_et_chat_input_1", "开局了").tapId("aurora_menuitem_ib_send");
        assertEquals("4", phone.server.last("im/send").param("type"));
        assertEquals(room.getString("rongRoomId"), phone.server.last("im/send").param("targetId"));
        assertTrue(phone.texts().contains("开局了"));
    }
}
