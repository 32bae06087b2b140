package com.gallarix.minemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhuju.MineTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** minemodule's blacklist, started by its own intent (no built screen has an entry for it). */
public class BlackListActivityTest extends MineTest {

    @Test
    public void aBlockedUserIsListedAndRemovedFromTheBlacklist() {
        JSONObject me = phone.server.find("user", "userId", "10001");
        me.put("blacklist", new JSONArray(new ArrayList<>(List.of("10002"))));
        onMyMineTab();
        BlackListActivity.start(phone.top());
        phone.settle().wait(1000); // the list loads as its pull-down header finishes opening

        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("黑名单", "阿桔")));
        phone.tap("移除");
        assertEquals("10002", phone.server.last("user/chat/blacklist/setting").param("userId"));
        assertEquals(List.of(), me.getJSONArray("blacklist"));
        assertFalse(phone.texts().contains("阿桔"));
    }
}
