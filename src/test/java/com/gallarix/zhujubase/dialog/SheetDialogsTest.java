/*
 * Drives the bottom sheets of an activity page and of a user profile, logged in through the Before
 * method. openActivity() opens an activity page by id through the router and settles the phone so
 * its buttons can be tapped. Which sheet appears depends on the viewer's role: in activity 301 the
 * user is the host and sees cancel but no quit. The user is added to activity 302 and its group to
 * get the member sheet with contact and quit. Each test checks the server's records as well as the
 * screen.
 */
package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.R;
import com.gallarix.loginmodule.report.ReportActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.host.Phone;

/**
 * The bottom sheets of an activity's page (GameDetailActivity) and of a moment on a user's profile
 * (UserDetailActivity). The stores tab's call and map sheets: StoresTabTest; the home tab's moment
 * sheet: HomeTabTest.
 */
@Config(qualifiers = "w360dp-h740dp")
public class SheetDialogsTest extends AppTest {

    @Before
    public void login() {
        loggedInAs("13800000000");
    }

    @Test
    public void theHostCancelsTheActivityAfterConfirming() {
        openActivity("301").tapId("img_more");
        assertTrue(phone.texts().contains("取消活动"));
        assertFalse(phone.texts().contains("退出活动"));

        phone.tap("取消活动").tap("确定取消");

        assertToast("取消成功～");
        assertTrue(phone.server.find("partner", "id", "301").getBooleanValue("canceled"));
        assertFalse(phone.top().findViewById(R.id.img_more).isShown());
    }

    @Test
    public void aMemberThinksAgainThenQuitsTheActivity() throws Exception {
        // Makes user 10001 a member of activity 302 both in its partner list and in its chat
        // group; quitting must remove the user from both.
        phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds").add("10001");
        // Keeps this member array so the assertion below can read the server's change to it
        // directly.
        JSONArray group = phone.server.find("group", "groupName", "周日羽毛球").getJSONArray("memberIds");
        group.add("10001");
        openActivity("302").tapId("img_more");
        assertTrue(phone.texts().containsAll(List.of("联系发起人", "退出活动")));

        phone.tap("退出活动").tap("再想想");
        // Choosing to think again sends no quit request.
        assertNull(phone.server.last("partner/quit"));
        Thread.sleep(600); // the page drops a second tap within 500 ms (FastClickUtils)
        phone.tapId("img_more").tap("退出活动").tap("确定退出");

        assertToast("退出成功～");
        assertEquals(List.of("10002"), phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds"));
        assertEquals(List.of("10002"), group);
        // After quitting, only 10002 remains in the list and the page offers the enter button
        // again.
        assertTrue(phone.byId("tv_enter_game").isShown());
    }

    @Test
    public void theActivitysAddressHandsItsSpotToBaiduMaps() {
        openActivity("301").tapId("img_map_to").tap("百度地图导航");

        Intent maps = phone.otherApps.get(0);
        // The intent carries the spot's latitude then longitude and names the map app's package,
        // so it goes to that app directly.
        assertEquals("baidumap://map/navi?location=30.2741,120.1551&type=TIME", maps.getDataString());
        assertEquals("com.baidu.BaiduMap", maps.getPackage());
    }

    @Test
    public void aMomentOnAProfileBlacklistsOrReportsItsAuthor() {
        RouterDynamic.UserDetailActivity("10002");
        phone.settle().tapId("img_more").tap("拉黑").tap("加入黑名单");

        assertToast("已加入黑名单");
        // The blacklist is stored on the logged-in user's server record.
        assertEquals(List.of("10002"), phone.server.find("user", "userId", "10001").getJSONArray("blacklist"));

        phone.tapId("img_more").tap("举报");
        // The report page receives the profile's user id as an extra.
        assertEquals("10002", phone.top(ReportActivity.class).getIntent().getStringExtra("mUserId"));
    }

    private Phone openActivity(String id) {
        RouterDynamic.GameDetailActivity(id);
        return phone.settle();
    }
}
