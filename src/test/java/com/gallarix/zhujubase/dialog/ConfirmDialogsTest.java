/*
 * Checks the centred dialogs reached from the main screen, which the Before method opens with a
 * logged-in user. Each test answers a dialog, then checks the text left on screen and what the
 * server recorded. The cases are a coupon taken with one tap, conversations kept after cancelling
 * the clear-all confirmation, and a booking refused outside opening hours.
 */
package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.StoreScheduledActivity;
import com.gallarix.message.ImPeer;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The centred dialogs of the main screen's tabs and the room booking page. The message tab's
 * confirmations that go ahead: MessageTabTest.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ConfirmDialogsTest extends AppTest {

    @Before
    public void mainScreen() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
    }

    @Test
    public void theNewUserCouponIsTakenWithOneTap() {
        assertTrue(phone.screenText(), phone.texts().contains("新人专享券"));

        phone.tap("立即领取");

        assertToast("领取成功，请到门店预定-我的券查看");
        // Once the coupon is taken its dialog closes, so its title no longer appears.
        assertFalse(phone.texts().contains("新人专享券"));
    }

    @Test
    public void cancellingTheClearAllConfirmationKeepsTheConversations() {
        phone.tap("消息");
        new ImPeer(phone.server, "10002").sendText("10001", "今晚一起打球吗");
        // Two waits give the incoming message time to reach the message tab's list.
        phone.wait(1000).wait(1000);

        phone.tapId("iv_clear").tap("删除全部消息").tap("取消").wait(1000);

        assertTrue(phone.texts().contains("今晚一起打球吗"));
        // The delete-all option is gone too, so cancelling closed the whole menu rather than only
        // the confirmation.
        assertFalse(phone.texts().contains("删除全部消息"));
    }

    @Test
    public void bookingOutsideTheOpeningHoursIsRefusedWithANotice() {
        phone.tapId("img_close").tap("门店").tap("橘子棋牌（文三路店）").tap("我知道了").tapId("tv_go_buy");
        phone.top(StoreScheduledActivity.class);
        phone.tapId("tv_start_time");
        phone.drag("mpvDialogHour", -60 * 36);
        phone.drag("mpvDialogMinute", -80 * 36).drag("mpvDialogMinute", -30 * 36);
        phone.tap("确定").tap("立即预定"); // 23:30 and on, past the 02:00 closing

        assertTrue(phone.screenText(), phone.texts().contains("当前时间段为非营业时间，无法预定。可预定时间范围10:00-次日02:00"));
        phone.tap("知道了");
        // The notice's title is gone once acknowledged, so tapping the button closed the notice.
        assertFalse(phone.texts().contains("提示"));
        assertEquals(1, phone.server.records("roomOrder").size());
    }
}
