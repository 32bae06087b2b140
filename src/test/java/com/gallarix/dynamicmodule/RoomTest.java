package com.gallarix.dynamicmodule;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.GameActivity1;
import com.gallarix.message.ImPeer;
import com.gallarix.zhujubase.arouter.RouterMain;

/** A test in the face-to-face game room: 小橘 (10001) has created it and is inside. */
public abstract class RoomTest extends AppTest {

    /** The room's message manager is one per process; the phone of an earlier test left its own. */
    @org.junit.Before
    public void aFreshProcess() {
        GameManager.instance = null;
    }

    /** Logged in as 小橘 (10001): "+" → 面对面 → 创建房间 → 进入房间, into the room. */
    protected JSONObject enterANewRoom() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("+").tap("面对面");
        phone.tap("创建房间");
        pause();
        phone.tap("进入房间").wait(1000);
        phone.top(GameActivity1.class);
        return phone.server.records("quickGame").get(0);
    }

    /** A person's pause between taps: the app drops a tap (and the room its first look-up) within 500 ms of the last, by the wall clock. */
    protected void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** 阿桔 (10002) joins the room on another phone. */
    protected ImPeer aFriendJoins(JSONObject room) {
        // the room takes no notice of what arrives in its first 2.5 seconds (of the wall clock)
        try {
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        room.getJSONArray("userIds").add("10002");
        ImPeer peer = new ImPeer(phone.server, "10002");
        peer.joinChatRoom(room.getString("rongRoomId"));
        phone.wait(3000);
        return peer;
    }

    /** The chat pane's own "more" button (the room's title bar has one of the same name). */
    protected void openTheChatMenu() {
        android.view.View pane = phone.top().findViewById(com.gallarix.dynamicmodule.R.id.layout_fragment);
        pane.findViewById(com.gallarix.dynamicmodule.R.id.img_more).performClick();
        phone.settle();
    }

}
