package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.gallarix.dynamicmodule.activity.UserDetailActivity;
import com.gallarix.zhuju.activity.AboutUsActivity;
import com.gallarix.zhuju.activity.JoinUsActivity;
import com.gallarix.zhuju.activity.SettingActivity;

import org.junit.Test;

import java.util.List;

/** The main screen's mine tab: my profile header and counts, and its menu. */
public class MineTabTest extends MineTest {

    @Test
    public void theMineTabShowsMyProfileAndItsEntriesOpenTheirPages() {
        phone.server.find("user", "userId", "10002").put("follows", new com.alibaba.fastjson.JSONArray(List.of("10001")));
        onMyMineTab();

        assertEquals("10001", phone.server.last("user/profile/info").param("userId"));
        assertEquals("小橘", text("tvPersonName"));
        assertEquals("0", text("tv_follow_count"));
        assertEquals("1", text("tv_fans_count"));

        phone.tap("设置");
        assertTrue(phone.top() instanceof SettingActivity);
        phone.back().tap("关于我们");
        assertTrue(phone.top() instanceof AboutUsActivity);
        phone.back().tapId("img_join_us");
        assertTrue(phone.top() instanceof JoinUsActivity);
        phone.back().tap("我的动态");
        assertTrue(phone.top() instanceof UserDetailActivity);
        assertEquals("10001", phone.top().getIntent().getStringExtra("userId"));
    }
}
