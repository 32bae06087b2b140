/*
 * Checks that about us shows a newer version label when the server's app config has a higher
 * versionCode than the installed v1.0, and that the join-us form checks for a city first and then
 * sends the typed fields to cooperation/add.
 */
package com.gallarix.zhuju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.zhuju.MineTest;

import org.junit.Test;

import stubs.server.StandInServer;

/** About us (version and update label), the brand story and the join-us form. */
public class AboutUsActivityTest extends MineTest {

    @Test
    public void aboutUsShowsANewerVersionAndJoinUsSendsTheForm() {
        // A versionCode of 2 is what makes the screen show 发现新版本.
        phone.server.records("appSysConfig").get(0).put("versionCode", "2");
        loggedInAs("13800000000");
        phone.launch().tap("同意").tap("我的").tap("关于我们");
        assertTrue(phone.screenText(), phone.texts().contains("发现新版本"));
        assertEquals("v1.0", text("about_us_app_version"));

        phone.tap("品牌故事").tapId("tv_submit");
        phone.tap("提交");
        // Submitting the empty form stops at the first missing field, the city.
        assertEquals("请输入城市信息", phone.toast());
        phone.type("et_city", "杭州").type("et_name", "王小橘").type("et_phone", "13900001111").tap("茶室").tap("提交");
        StandInServer.Request sent = phone.server.last("cooperation/add");
        assertEquals("杭州", sent.param("city"));
        assertEquals("王小橘", sent.param("realName"));
        assertEquals("13900001111", sent.param("phone"));
        // The 茶室 choice is sent as cooperationType "2".
        assertEquals("2", sent.param("cooperationType"));
        assertEquals("信息提交成功～", phone.toast());
    }
}
