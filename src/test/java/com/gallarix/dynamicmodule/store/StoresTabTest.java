/*
 * Drives the main screen's stores tab through phone and checks both what the screens show and what
 * phone.server records or was asked. Every test starts from storesTab, which logs in, opens the
 * main page and switches to the tab. The other tests then open the store 橘子棋牌（文三路店）, dismiss its
 * notice with 我知道了, and follow one path: booking, renewing, topping up, buying or verifying
 * coupons. The helpers text, tapIn and pickPicture read a TextView by id name, click a view inside
 * a list row found by its text, and hand a picture back to a picker screen.
 */
package com.gallarix.dynamicmodule.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.activity.BalanceDetailListActivity;
import com.gallarix.dynamicmodule.activity.CouponActivity;
import com.gallarix.dynamicmodule.activity.InviteGiftActivity;
import com.gallarix.dynamicmodule.activity.StoreAlbumActivity;
import com.gallarix.dynamicmodule.activity.StoreDetailActivity;
import com.gallarix.dynamicmodule.activity.StoreDetailTabActivity;
import com.gallarix.dynamicmodule.activity.StoreRecorderActivity;
import com.gallarix.dynamicmodule.activity.StoreScheduledActivity;
import com.gallarix.dynamicmodule.activity.TuanCouponBuyActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhuju.activity.NewQRScanActivity;
import com.gallarix.zhuju.activity.OrderDetailActivity;
import com.gallarix.zhujubase.arouter.RouterMain;

import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The main screen's stores tab (门店), and what it leads to. */
@Config(qualifiers = "w360dp-h740dp")
public class StoresTabTest extends AppTest {

    /**
     * Runs before every test, so each one begins logged in as the same number on the main page,
     * with img_close dismissed and the stores tab selected; the store list has therefore already
     * been requested once.
     */
    @Before
    public void storesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        phone.tapId("img_close").tap("门店");
    }

    @Test
    public void categoriesCityCallNavigateAndTheInviteBanner() {
        assertTrue(phone.screenText(), phone.texts().contains("橘子棋牌（文三路店）"));
        assertTrue(phone.texts().contains("10:00-次日02:00"));
        // The first list request, made on opening the tab, asks for category 1 before any city is
        // picked.
        assertEquals("1", phone.server.last("shop/list").param("shopCategoryId"));

        // Picking a city refilters the list by its bdCode, so a store of another city must be gone
        // from it.
        phone.tap("城市").tap("杭州");
        assertEquals("330100", phone.server.last("shop/list").param("bdCode"));
        assertFalse(phone.texts().contains("橘子棋牌（徐汇店）"));

        phone.tapId("img_call").tap("门店电话");
        // otherApps collects the intents sent outside the app, so its last entry is the one this
        // tap produced; ACTION_DIAL carries the number as a tel: URI and opens the dialer without
        // placing the call.
        Intent dial = phone.otherApps.get(phone.otherApps.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getDataString());
        // Navigation is checked by its URI only, with the latitude and longitude in location.
        phone.tapId("img_map").tap("百度地图导航");
        assertEquals("baidumap://map/navi?location=30.2797,120.1410&type=TIME",
                phone.otherApps.get(phone.otherApps.size() - 1).getDataString());

        // Changing category keeps the chosen city: the new request carries category 2 and the same
        // bdCode, and a store not yet open is listed with its 待开业 label.
        phone.tap("台球");
        assertEquals("2", phone.server.last("shop/list").param("shopCategoryId"));
        assertEquals("330100", phone.server.last("shop/list").param("bdCode"));
        assertTrue(phone.screenText(), phone.texts().contains("一杆清台球（滨江店）"));
        assertTrue(phone.texts().contains("待开业"));

        // The banner leads to the invite page. The share request is searched for among all
        // requests after a 500 ms wait, rather than through last(), so requests sent after it do
        // not affect the check.
        phone.tapId("banner_iv");
        phone.top(InviteGiftActivity.class);
        phone.tap("立即邀请").wait(500);
        assertTrue(phone.server.requests.stream().anyMatch(r -> r.path.equals("mine/coupon/platform/share")));
    }

    @Test
    public void aStoreShowsRoomsTenCashBackCellsAlbumAndOpensOrRenewsMyRoom() {
        // Opening a store shows a notice, and every test here dismisses it with 我知道了 before it
        // taps the rooms.
        phone.tap("橘子棋牌（文三路店）");
        phone.top(StoreDetailActivity.class);
        assertTrue(phone.screenText(), phone.texts().contains("我知道了"));
        phone.tap("我知道了");
        assertTrue(phone.screenText(), phone.texts().contains("牡丹厅【中包】"));
        // The cash-back strip holds ten cells: three marked 已消费 and seven 未消费, which together
        // account for all ten.
        assertEquals(10, ((RecyclerView) phone.byId("rv_back_money")).getAdapter().getItemCount());
        assertEquals(3, Collections.frequency(phone.texts(), "已消费"));
        assertEquals(7, Collections.frequency(phone.texts(), "未消费"));

        // The album opens its own page with three pictures, and back returns to the store for the
        // door checks.
        phone.tap("相册");
        assertEquals(3, ((RecyclerView) phone.top(StoreAlbumActivity.class).findViewById(R.id.rv_album)).getAdapter().getItemCount());
        phone.back();

        // Opening a door with no room picked only toasts. After 海棠厅 is picked, the first doorOpen
        // record names order 901.
        phone.tap("开门").tap("立即开启");
        assertToast("请先选中要开启的包间");
        phone.tap("海棠厅").tap("立即开启");
        assertToast("开门成功～");
        assertEquals("901", phone.server.records("doorOpen").get(0).getString("orderId"));
        // 取消 closes the door dialog. Renewing the same room then opens StoreRecorderActivity with
        // roomId 12 in its intent.
        phone.tap("取消").tap("续费").tap("海棠厅").tap("立即续费");
        assertEquals(12, phone.top(StoreRecorderActivity.class).getIntent().getIntExtra("roomId", 0));
    }

    @Test
    public void bookARoomWithACouponOfEitherKindAndATopUpTheOrderStaysUnpaid() {
        // tapIn finds the 牡丹厅【中包】 row in common_recyclerview and taps its tv_go_buy. The booking
        // page then shows the group coupon 4小时畅玩券 already applied.
        phone.tap("橘子棋牌（文三路店）").tap("我知道了");
        tapIn("牡丹厅【中包】", "tv_go_buy");
        phone.top(StoreScheduledActivity.class);
        assertTrue(phone.screenText(), phone.texts().contains("预定包间：牡丹厅【中包】"));
        assertEquals("4小时畅玩券", text("tv_tuan_coupon"));

        phone.tapId("tv_coupon");
        phone.top(CouponActivity.class);
        assertEquals("选中1张", text("tv_count"));
        // Selection is single and toggles. 邀请奖励券 selects it, 新人券 replaces it, and tapping 新人券
        // again clears it, which leaves 未选择优惠券.
        phone.tap("邀请奖励券").tap("新人券").tap("新人券");
        assertEquals("未选择优惠券", text("tv_count"));
        // Confirming the platform invite coupon replaces the group coupon: tv_coupon shows 20.0
        // off, tv_tuan_coupon empties and 18.0 remains to pay.
        phone.tap("邀请奖励券").tap("确定");
        assertEquals("-20.0(平台邀请券)", text("tv_coupon"));
        assertEquals("", text("tv_tuan_coupon"));
        assertEquals("18.0", text("tv_bot_money"));

        // The top-up link sits behind the 余额不足 notice. It orders packet v500, and the status then
        // reads 处理中….
        phone.tap("余额不足，去充值").tap("确认充值");
        assertEquals("v500", phone.server.last("platform/vip/balance/recharge/order").param("packetId"));
        assertEquals("处理中…", text("tv_reservation_status"));
        phone.back();

        phone.tap("立即预定").tap("确认预定");
        // The booking carries userCouponId 702 and templateContentId 101 and stays unpaid at
        // 18.00. The page asks the reserve pay query with that order's own number.
        JSONObject order = phone.server.records("roomOrder").get(1);
        assertEquals("702", order.getString("userCouponId"));
        assertEquals("101", order.getString("templateContentId"));
        assertEquals("unpaid", order.getString("status"));
        assertEquals("18.00", order.getString("payMoney"));
        assertEquals("包间预定中…", text("tv_reservation_status"));
        assertEquals(order.getString("orderNo"), phone.server.last("room/reserve/room/reserve/pay/query/v2").param("orderNo"));
    }

    @Test
    public void aBookingTheCouponCoversIsPaidAtOnceAndItsOrderShows() {
        phone.tap("橘子棋牌（文三路店）").tap("我知道了");
        tapIn("牡丹厅【中包】", "tv_go_buy");
        assertEquals("4小时畅玩券", text("tv_tuan_coupon"));
        phone.tap("立即预定").tap("确认预定");

        // With the preselected group coupon left in place, the order is marked paid with no
        // top-up. The user coupon of group coupon 601 gets status 1, and the order detail page
        // opens with the order number as extra_id.
        JSONObject order = phone.server.records("roomOrder").get(1);
        assertEquals("paid", order.getString("status"));
        assertEquals("the coupon is used", 1, phone.server.find("userCoupon", "groupCouponId", 601).getIntValue("status"));
        assertEquals(order.getString("orderNo"), phone.top(OrderDetailActivity.class).getIntent().getStringExtra("extra_id"));
    }

    @Test
    public void renewMyRoomFromTheDoorDialogAndOnItsRouteTheOrderStaysUnpaid() {
        // Renewing from the door dialog opens the renew page for 海棠厅. Its start shows 18:01, just
        // after the booked slot's 18:00 end.
        phone.tap("橘子棋牌（文三路店）").tap("我知道了").tap("续费").tap("海棠厅").tap("立即续费");
        phone.top(StoreRecorderActivity.class);
        assertTrue(phone.screenText(), phone.texts().contains("预定时段：2027-01-09 14:00 - 2027-01-09 18:00"));
        assertEquals("18:01", text("tv_start_time"));

        // Picking 2小时 moves the end from 18:01 to 20:01 and sets the price. The renew record then
        // holds duration 2 and stays unpaid.
        phone.tap("2小时");
        assertEquals("20:01", text("tv_end_time"));
        assertEquals("¥56.00", text("tv_order_price"));
        assertEquals("6.00", text("tv_bot_money"));
        phone.tap("立即续费");
        JSONObject renew = phone.server.records("renewOrder").get(0);
        assertEquals(2, renew.getIntValue("duration"));
        assertEquals("unpaid", renew.getString("status"));
        assertEquals("包间续费中…", text("tv_reservation_status"));

        // The same page is also reached by route: RouterDynamic.StoreRecorderActivity(12) opens it
        // for roomId 12, and once settle has let it start it shows 海棠厅【小包】.
        RouterDynamic.StoreRecorderActivity(12);
        phone.settle();
        assertEquals(12, phone.top(StoreRecorderActivity.class).getIntent().getIntExtra("roomId", 0));
        assertTrue(phone.texts().contains("预定包间：海棠厅【小包】"));
    }

    @Test
    public void membershipTopUpStaysUnpaidAndTheBalanceHistoryLists() {
        // 会员充值 opens StoreDetailTabActivity with a balance of 50.0 and the amount 100 preselected.
        // Tapping ¥300 switches the amount to 300.
        phone.tap("橘子棋牌（文三路店）").tap("我知道了").tap("会员充值");
        phone.top(StoreDetailTabActivity.class);
        assertEquals("50.0", text("tv_balance"));
        assertEquals("100", text("tv_recharge_money"));
        phone.tap("¥300");
        assertEquals("300", text("tv_recharge_money"));
        // Paying before the agreement is ticked is refused with a toast.
        phone.tap("立即充值");
        assertToast("请确定并同意充值协议！");
        // the agreement's check box, in the row of 我已阅读并同意 (the packets have check marks too)
        ((View) phone.byId("tv_recharge_protocol").getParent()).findViewById(R.id.img_check).performClick();
        // With the agreement ticked, the order names packet v300 and its record stays unpaid.
        phone.tap("立即充值");
        assertEquals("v300", phone.server.last("platform/vip/balance/recharge/order").param("packetId"));
        assertEquals("unpaid", phone.server.records("balanceOrder").get(0).getString("status"));
        assertEquals("处理中…", text("tv_reservation_status"));

        // Back returns to the tab page, where 余额明细 lists a +110.00 entry and a 包间消费 line.
        phone.back().tap("余额明细");
        phone.top(BalanceDetailListActivity.class);
        assertTrue(phone.screenText(), phone.texts().contains("+110.00"));
        assertTrue(phone.texts().contains("包间消费"));
    }

    @Test
    public void buyAGroupCouponItsResultCheckAsksTheCouponPayQuery() {
        // The store's group coupons sit in rv_store_coupon, so tapIn is given that list id instead
        // of the default.
        phone.tap("橘子棋牌（文三路店）").tap("我知道了").tap("团购券");
        assertTrue(phone.screenText(), phone.texts().contains("通宵畅玩券"));
        tapIn("4小时畅玩券", "tv_go_buy", "rv_store_coupon");
        phone.top(TuanCouponBuyActivity.class);
        assertEquals("2026-12-01至2027-12-31", text("tv_5"));
        // Paying needs the package com.tencent.mm installed. Without it only a toast appears; once
        // the shadow package manager lists it, the buy order for group coupon 501 is sent and
        // stays unpaid.
        phone.tap("立即支付");
        assertToast("请安装微信进行操作！");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(phone.app.getPackageManager()).installPackage(weChat);
        phone.tap("立即支付");
        assertEquals("501", phone.server.last("group/coupon/buy/order").param("groupCouponId"));
        assertEquals("unpaid", phone.server.records("couponOrder").get(0).getString("status"));
        assertEquals("处理中…", text("tv_reservation_status"));

        // Going back from the processing state keeps TuanCouponBuyActivity on top and checks the
        // result. It asks the coupon pay query with the order's number and toasts 订单未支付～, and no
        // second buy order is sent.
        phone.back();
        phone.top(TuanCouponBuyActivity.class);
        assertToast("订单未支付～");
        assertEquals(phone.server.records("couponOrder").get(0).getString("orderNo"), phone.server.last("group/coupon/pay/query").param("orderNo"));
        assertEquals(1, phone.server.requests.stream().filter(r -> r.path.equals("group/coupon/buy/order")).count());
    }

    @Test
    public void myCouponsAtAStoreExpandAndCollapse() {
        // Adds four copies of the first userCoupon record, each with its own groupCouponId (610 to
        // 613) and name. The store then has more group coupons than the collapsed list shows.
        for (int i = 0; i < 4; i++) {
            JSONObject c = phone.server.records("userCoupon").get(0).clone();
            c.put("groupCouponId", 610 + i);
            c.put("couponName", "畅玩券" + i);
            phone.server.records("userCoupon").add(c);
        }
        phone.tap("橘子棋牌（文三路店）").tap("我知道了").tap("我的券");
        // 我的券 asks for the coupons of shop 1. rv_coupon_tuan shows four rows collapsed, five after
        // 展开, and four again after 收起, with 展开 offered anew.
        assertEquals("1", phone.server.last("mine/coupon/list").param("shopId"));
        RecyclerView tuan = (RecyclerView) phone.byId("rv_coupon_tuan");
        assertEquals(4, tuan.getAdapter().getItemCount());
        assertTrue(phone.screenText(), phone.texts().contains("新人券"));
        phone.tap("展开");
        assertEquals(5, tuan.getAdapter().getItemCount());
        phone.tap("收起");
        assertEquals(4, tuan.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("展开"));
        // Here 去使用 only answers with a toast of the same words.
        phone.tap("去使用");
        assertToast("去使用");
    }

    /**
     * NATIVE graphics give Bitmap real pixels, so the QR code that CodeUtils draws can be read
     * back from the saved PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void verifyAThirdPartyCouponTypedOrScannedAnEmptyCodeIsRefused() throws Exception {
        // 自助验券 opens with ll_meituan selected. Tapping 抖音 moves the selection to ll_doouyin and
        // clears it from ll_meituan.
        phone.tap("橘子棋牌（文三路店）").tap("我知道了").tap("自助验券");
        assertTrue(phone.byId("ll_meituan").isSelected());
        phone.tap("抖音");
        assertTrue(phone.byId("ll_doouyin").isSelected());
        assertFalse(phone.byId("ll_meituan").isSelected());

        // An empty code is refused with 请输入券码.
        phone.tap("立即验券");
        assertToast("请输入券码");
        // the scanner, the camera allowed, decodes a picture from the album: one with no code keeps it open
        shadowOf(phone.app).grantPermissions(android.Manifest.permission.CAMERA);
        phone.tapId("img_scan").tap("相册");
        pickPicture(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertToast("");
        phone.top(NewQRScanActivity.class);
        phone.tap("相册");
        // A PNG holding the QR code DY20261217 is decoded, the scanner closes, and the code lands
        // in et_content.
        pickPicture(CodeUtils.createQRCode("DY20261217", 200));
        assertEquals("DY20261217", text("et_content"));
        // Verifying the decoded code raises no new toast, so the empty-code refusal is not
        // repeated.
        int toasts = ShadowToast.shownToastCount();
        phone.tap("立即验券");
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Hands a picture back to the page that opened the album as if it had been picked. It writes
     * the picture as a PNG in the cache dir and wraps the path in a LocalMedia typed image/png. It
     * then returns the LocalMedia through PictureSelector.putIntentResult with RESULT_OK and waits
     * 1000 ms. The nanoTime in the name gives each pick its own file.
     */
    private void pickPicture(Bitmap picture) throws Exception {
        File file = new File(phone.app.getCacheDir(), "code" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(picked)).wait(1000);
    }

    /**
     * Reads the text of the view whose id name is given; a view that is not a TextView fails with
     * a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) phone.byId(id)).getText().toString();
    }

    /** Taps the view with this id in the list row that shows this text. */
    private void tapIn(String rowText, String id) {
        // common_recyclerview is the list used when no list id is given.
        tapIn(rowText, id, "common_recyclerview");
    }

    private void tapIn(String rowText, String id, String listId) {
        RecyclerView list = (RecyclerView) phone.byId(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, rowText, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.findViewById(phone.app.getResources().getIdentifier(id, "id", phone.app.getPackageName())).performClick();
                phone.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }
}
