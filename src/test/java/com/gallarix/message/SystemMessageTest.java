/*
 * Seeds system notices for user 10001 on the server and checks how they are listed and opened. One
 * test enters from the messages tab's pinned row. It checks that the first page is requested, that
 * all notices are marked read, and that dragging loads later pages down to the oldest notice. The
 * other opens one notice by its route and checks the detail request and what it shows.
 */
package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.message.activity.SystemMessageActivity;
import com.gallarix.message.activity.SystemMessageDetailActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

/** System notices: the pinned row of the messages tab opens them, a page at a time; one opens in full. */
public class SystemMessageTest extends AppTest {

    /**
     * Notice i gets id sys-i, title 通知i, an HTML body and a zero-padded day in its time, so 25
     * notices run from sys-1 to sys-25.
     */
    private void noticesFor10001(int n) {
        for (int i = 1; i <= n; i++) {
            JSONObject notice = new JSONObject();
            notice.put("sysMsgId", "sys-" + i);
            notice.put("userId", "10001");
            notice.put("type", 2);
            notice.put("title", "通知" + i);
            notice.put("content", "<p>第" + i + "条通知</p>");
            notice.put("msgTime", String.format("2026-12-%02d 10:00", i));
            phone.server.records("systemNotice").add(notice);
        }
    }

    @Test
    public void thePinnedNoticeOpensTheNoticesPageByPageAndMarksThemRead() {
        noticesFor10001(25);
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息").wait(1000);

        phone.tap("系统通知").top(SystemMessageActivity.class);
        assertTrue(phone.texts().contains("系统消息"));
        // 通知25 must show on the first page, requested with current=1, and opening the page marks
        // every seeded notice read on the server.
        assertTrue(phone.texts().contains("通知25"));
        assertEquals("1", phone.server.last("system/notice/list").param("current"));
        assertNotNull(phone.server.last("system/notice/read"));
        assertTrue(phone.server.records("systemNotice").stream().allMatch(n -> n.getBooleanValue("read")));

        // A large upward drag scrolls to the end and requests page 2; after the second drag the
        // oldest notice, 通知1, must be visible.
        phone.drag("recycler_view", -6000);
        assertEquals("2", phone.server.last("system/notice/list").param("current"));
        phone.drag("recycler_view", -6000);
        assertTrue(phone.texts().toString(), phone.texts().contains("通知1"));
    }

    @Test
    public void aNoticeOpensInFullOnItsRoute() {
        noticesFor10001(2);
        loggedInAs("13800000000");
        // The route's msgId must reach the server as sysMsgId on the detail request, and the title
        // and time of that notice must show.
        ARouter.getInstance().build(RouterMessage.ACTIVITY_SYSMSG_DETAIL).withString("msgId", "sys-2").navigation();
        phone.settle().top(SystemMessageDetailActivity.class);
        assertEquals("sys-2", phone.server.last("system/notice/detail").param("sysMsgId"));
        assertTrue(phone.texts().contains("通知2"));
        assertTrue(phone.texts().contains("2026-12-02 10:00"));
    }
}
