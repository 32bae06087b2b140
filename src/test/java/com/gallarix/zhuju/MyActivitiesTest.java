package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallarix.dynamicmodule.activity.GameDetailActivity;
import com.gallarix.zhuju.activity.MineActivityHistoryActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** My activities (the ones I created or joined) from the mine tab. */
public class MyActivitiesTest extends MineTest {

    /** Taps the more button of the activity with this title (the title bar has a hidden one too). */
    private void tapMore(String title) {
        ViewGroup list = (ViewGroup) phone.byId("common_recyclerview");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                row.findViewById(R.id.img_more).performClick();
                phone.settle();
                return;
            }
        }
        throw new AssertionError("no activity " + title);
    }

    @Test
    public void myActivitiesListWhatICreatedAndJoinedAndTheMoreButtonCancelsChatsAndQuits() {
        // I created 301 and joined 302 (created by 10002)
        phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds").add("10001");
        onMyMineTab();
        phone.tap("我的活动");

        phone.top(MineActivityHistoryActivity.class);
        assertEquals("true", phone.server.last("partner/list").param("showMePartner"));
        assertTrue(phone.texts().contains("周末剧本杀"));
        assertTrue(phone.texts().contains("2人已报名"));

        phone.tap("周日羽毛球");
        assertEquals("302", phone.top(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        phone.back();

        // 301 is mine: its more button cancels it, and a cancelled activity has no more button
        tapMore("周末剧本杀");
        assertFalse(phone.texts().contains("退出活动"));
        phone.tap("取消活动").tap("确定取消");
        assertToast("取消成功～");
        assertTrue(phone.server.find("partner", "id", "301").getBooleanValue("canceled"));

        // 302: chat with its creator, then quit it
        tapMore("周日羽毛球");
        phone.tap("联系发起人");
        assertEquals("10002", phone.top().getIntent().getStringExtra("mHisAccid"));
        phone.back();
        tapMore("周日羽毛球");
        phone.tap("退出活动").tap("确定退出");
        assertToast("退出成功～");
        assertFalse(phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds").contains("10001"));
        assertFalse(phone.texts().contains("周日羽毛球"));
    }
}
