package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Test;

import java.util.List;

public class FaceToFaceTest extends AppTest {

    @Test
    public void aRoomIsCreatedWithAPasswordAndAFriendJoinsItByThePassword() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("+").tap("面对面").top(FaceToFaceCreateActivity.class);
        phone.tap("创建房间").top(TokenJoinActivity.class);
        JSONObject room = phone.server.records("quickGame").get(0);
        String password = room.getString("roomPassword");
        assertEquals(password, ((TextView) phone.byId("tv_token")).getText().toString());
        assertTrue(password.matches("\\d{6}"));

        // entering the room: joined at the server, the room looked up by its chat room id, then on to the game room
        phone.tap("进入房间");
        assertEquals(List.of("10001"), room.getJSONArray("userIds"));
        assertEquals(1, lookupsByChatRoomId(room));
        phone.top(GameActivity1.class);

        phone.server.find("user", "userId", "10002").put("phone", "13800000002");
        loggedInAs("13800000002");
        open(RouterDynamic.ACTIVITY_FACE_TO_FACE).tap("输入口令加入").top(TokenJoinActivity.class);
        phone.type("edit_security_code", "000000".equals(password) ? "111111" : "000000");
        assertTrue(phone.byId("tv_error").isShown());
        phone.type("edit_security_code", password);
        assertEquals(List.of("10001", "10002"), room.getJSONArray("userIds"));
        assertEquals(2, lookupsByChatRoomId(room));
    }

    /** TokenJoinActivity's look-ups of the room by its chat room id (the game room then looks it up by its own id). */
    private long lookupsByChatRoomId(JSONObject room) {
        return phone.server.requests.stream().filter(q -> q.path.equals("quick/game/detail")
                && room.getString("rongRoomId").equals(q.param("rongRoomId"))).count();
    }
}
