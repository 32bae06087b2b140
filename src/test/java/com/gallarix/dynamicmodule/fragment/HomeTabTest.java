/*
 * Drives the main screen's home tab as 10001 on a fixed screen size. It covers the coupon popup
 * and the countdown to the next joined activity, and the type, city and date filters with what
 * they send to partner/list. It also covers paging by pull-down and by scrolling to the end, and
 * the moment actions: like, blacklist, report and opening the author. The setup joins 10001 to 302
 * and moves that record to the front, so the countdown must pick by start time, not by record
 * order. text() reads a TextView's text by id.
 */
package com.gallarix.dynamicmodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.UserDetailActivity;
import com.gallarix.loginmodule.report.ReportActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** The main screen's home tab: activities (找搭子) and moments (动态). */
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabTest extends AppTest {

    @Before
    public void mainScreen() {
        loggedInAs("13800000000");
        // I have joined 302 too, which starts after 301 and comes first in record order
        JSONObject later = phone.server.find("partner", "id", "302");
        later.getJSONArray("partnerUserIds").add("10001");
        // Removing the record and then adding it at index 0 puts it first without a duplicate.
        phone.server.records("partner").remove(later);
        phone.server.records("partner").add(0, later);
        open(RouterMain.ACTIVITY_MAIN);
    }

    private String text(String id) {
        return ((TextView) phone.byId(id)).getText().toString();
    }

    @Test
    public void theHomeTabShowsTheCouponPopupActivitiesAndMyNextOneCountingDown() throws Exception {
        assertTrue(phone.screenText(), phone.texts().contains("新人专享券"));
        phone.tapId("img_close");

        assertFalse(phone.texts().contains("新人专享券"));
        assertTrue(phone.screenText(), phone.texts().contains("周日羽毛球"));
        assertTrue(phone.screenText(), phone.texts().contains("2人已报名"));
        // The countdown names the other joined activity, not 302 (周日羽毛球), even though 302 sits
        // first in the records.
        assertEquals("周末剧本杀", text("tv_title_game"));
        // Seconds from now until the start are compared with h*3600+m*60+s read off the screen,
        // allowing 2 s of drift; for example, 1 h 2 min 3 s gives 3723.
        long left = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2027-01-09 14:00:00").getTime()
                - System.currentTimeMillis()) / 1000;
        long shown = Long.parseLong(text("tv_hh_game")) * 3600 + Long.parseLong(text("tv_mm_game")) * 60
                + Long.parseLong(text("tv_ss_game"));
        assertTrue(shown + " shown, " + left + " left", Math.abs(shown - left) <= 2);
        String seconds = text("tv_ss_game");
        // A second of wall clock passes and the main loop then runs, so the seconds field has
        // ticked since it was read.
        Thread.sleep(1100);
        phone.wait(1000);
        assertNotEquals(seconds, text("tv_ss_game"));
    }

    @Test
    public void typeChipsCityAndDateNarrowTheList() {
        phone.tapId("img_close").tap("运动");
        // The "运动" chip sends type id 1, and the Hangzhou activity's line drops out.
        assertEquals("1", phone.server.last("partner/list").param("activityTypeId"));
        assertTrue(phone.screenText(), phone.texts().contains("周日羽毛球"));
        assertFalse(phone.texts().contains("周六 2027-01-09 14:00:00 | 杭州市西湖区文三路1号"));

        phone.tap("全部").tap("城市").tap("杭州");
        assertEquals("杭州", text("tv_city"));
        // Picking 杭州 sends bdCode 330100, and 周日羽毛球 is no longer listed.
        assertEquals("330100", phone.server.last("partner/list").param("bdCode"));
        assertFalse(phone.texts().contains("周日羽毛球"));

        Calendar today = Calendar.getInstance();
        // Today's date cell is found by its 年月日 text, and the request sends the same day as
        // yyyy-MM-dd.
        phone.tap("日期").tap(new SimpleDateFormat("yyyy年M月d日", Locale.US).format(today.getTime())).tap("确定");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime()),
                phone.server.last("partner/list").param("startDate"));
        assertFalse(phone.texts().contains("周六 2027-01-09 14:00:00 | 杭州市西湖区文三路1号"));
    }

    @Test
    public void pullingDownReloadsAndTheEndOfAlongListLoadsTheNextPage() {
        // Adds 20 activities with ids from 600 and 20 moments with ids from 700, so both lists run
        // past one page.
        for (int i = 0; i < 20; i++) {
            JSONObject p = new JSONObject();
            p.put("id", String.valueOf(600 + i));
            p.put("title", "活动" + i);
            p.put("startTime", "2027-02-01 10:00:00");
            p.put("partnerUserIds", new JSONArray());
            phone.server.records("partner").add(p);
            JSONObject m = new JSONObject();
            m.put("momentId", 700 + i);
            m.put("userId", "10002");
            m.put("content", "动态" + i);
            m.put("createTime", "2026-12-01 10:00:00");
            m.put("likes", new JSONArray());
            m.put("contentUrlList", new JSONArray());
            phone.server.records("moment").add(m);
        }
        phone.tapId("img_close");
        // The request count before the pull shows that the refresh asked the server again.
        int asked = phone.server.requests.size();
        assertTrue(((SmartRefreshLayout) phone.byId("common_smart_refresh_layout")).autoRefresh());
        phone.wait(1000);
        assertEquals("1", phone.server.last("partner/list").param("current"));
        assertTrue(phone.server.requests.size() > asked);

        phone.drag("common_recyclerview", -3000);
        assertEquals("2", phone.server.last("partner/list").param("current"));
        // The 2 seeded activities plus the 20 added make 22 once page 2 arrives, and the load-more
        // has finished.
        assertEquals(22, ((RecyclerView) phone.byId("common_recyclerview")).getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) phone.byId("common_smart_refresh_layout")).isLoading());
        // a type chip tapped after paging lists from the first page again
        phone.tap("运动");
        assertEquals("1", phone.server.last("partner/list").param("current"));
        phone.tap("全部");

        phone.tap("动态").wait(1000).drag("common_recyclerview", -3000);
        assertEquals("2", phone.server.last("moment/list").param("current"));
        // The one seeded moment plus the 20 added make 21.
        assertEquals(21, ((RecyclerView) phone.byId("common_recyclerview")).getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) phone.byId("common_smart_refresh_layout")).isLoading());
    }

    @Test
    public void theMomentsTabLikesReportsBlacklistsAndOpensTheAuthor() {
        phone.tapId("img_close").tap("动态").wait(1000);
        assertTrue(phone.screenText(), phone.texts().contains("今天天气真好，一起去爬山吧"));

        phone.tapId("tv_like_count");
        // The first tap puts 10001 in moment 401's likes, and the second takes it out.
        assertEquals("[\"10001\"]", phone.server.find("moment", "momentId", 401).getJSONArray("likes").toJSONString());
        phone.tapId("tv_like_count");
        assertTrue(phone.server.find("moment", "momentId", 401).getJSONArray("likes").isEmpty());

        phone.tapId("img_more").tap("拉黑").tap("加入黑名单");
        assertToast("已加入黑名单");
        // Blacklisting from the moment's menu stores its author, 10002, on 10001's blacklist.
        assertEquals("[\"10002\"]", phone.server.find("user", "userId", "10001").getJSONArray("blacklist").toJSONString());

        phone.tapId("img_more").tap("举报");
        phone.top(ReportActivity.class);
        phone.back().tapId("ll_user_info");
        assertEquals("10002", phone.top(UserDetailActivity.class).getIntent().getStringExtra("userId"));

        // pulled down, the list leaves out the blacklisted author's moments
        phone.back();
        ArrayList<View> found = new ArrayList<>();
        // The moments list is found by walking up from the moment's text view to the first
        // SmartRefreshLayout that holds it.
        phone.top().getWindow().getDecorView().findViewsWithText(found, "今天天气真好，一起去爬山吧", View.FIND_VIEWS_WITH_TEXT);
        View list = found.get(0);
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        assertTrue(((SmartRefreshLayout) list).autoRefresh());
        phone.wait(1000);
        assertFalse(phone.screenText(), phone.texts().contains("今天天气真好，一起去爬山吧"));
    }
}
