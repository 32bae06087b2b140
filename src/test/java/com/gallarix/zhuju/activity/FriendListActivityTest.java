/*
 * Opens the follows and fans lists from the mine tab's counts, unfollows from one and follows back
 * from the other, then opens a profile. The test seeds user 10001's follows and adds a fan 10003
 * before opening the tab. It checks each tap against the request sent and against the follows
 * array of the server's user record, which the test holds as me.
 */
package com.gallarix.zhuju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.activity.UserDetailActivity;
import com.gallarix.zhuju.MineTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** My follows and fans, opened from the mine tab's counts. */
public class FriendListActivityTest extends MineTest {

    @Test
    public void iUnfollowFromMyFollowsFollowBackAFanAndOpenTheirProfile() throws Exception {
        JSONObject me = phone.server.find("user", "userId", "10001");
        // The list is copied into an ArrayList so the server can change it in place when the user
        // unfollows or follows back.
        me.put("follows", new JSONArray(new ArrayList<>(List.of("10002"))));
        JSONObject fan = new JSONObject();
        fan.put("userId", "10003");
        fan.put("nickName", "阿柚");
        fan.put("follows", new JSONArray(new ArrayList<>(List.of("10001"))));
        phone.server.records("user").add(fan);
        onMyMineTab();

        phone.tapId("ll_follow").wait(1000); // the list loads as its pull-down header finishes opening
        assertEquals("10001", phone.server.last("user/friend/follow/list").param("userId"));
        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("阿桔", "已关注")));
        phone.tap("已关注");
        assertEquals("10002", phone.server.last("user/friend/follow/delete").param("userId"));
        // Unfollowing 10002 leaves my follows empty.
        assertEquals(List.of(), me.getJSONArray("follows"));

        phone.back().tapId("ll_fans").wait(1000);
        assertTrue(phone.screenText(), phone.texts().contains("阿柚"));
        phone.tapId("follow_tv");
        // Following back the fan replaces the empty follows with 10003, and the row then reads
        // 互相关注.
        assertEquals(List.of("10003"), me.getJSONArray("follows"));
        assertTrue(phone.screenText(), phone.texts().contains("互相关注"));

        Thread.sleep(600); // the list drops a second tap within a short time
        phone.tap("阿柚");
        assertEquals("10003", phone.top(UserDetailActivity.class).getIntent().getStringExtra("userId"));
    }
}
