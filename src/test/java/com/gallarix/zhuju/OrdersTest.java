package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.activity.StoreRecorderActivity;
import com.gallarix.zhuju.activity.MineOrderActivity;
import com.gallarix.zhuju.activity.OrderDetailActivity;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import stubs.server.StandInServer;

/** My orders (room bookings) from the mine tab, and an order's detail. */
public class OrdersTest extends MineTest {

    /** A paid booking of room 11 (牡丹厅) that I made earlier. */
    private JSONObject booked(int id, String start, String end, String status) {
        // The shop, room and prices are the same for every booking; the detail page's "¥78.00" in
        // the detail test can only come from payMoney here, since totalPrice is 88.
        JSONObject o = JSONObject.parseObject("{\"userId\":\"10001\",\"shopId\":1,\"roomId\":11,\"duration\":4,"
                + "\"totalPrice\":\"88\",\"payMoney\":\"78\",\"orderTime\":\"2026-11-02 10:00:00\"}");
        o.put("orderId", id);
        // The order number is "RO" plus the id, so booking 904 has "RO904", the value the
        // payment-result route is given below.
        o.put("orderNo", "RO" + id);
        o.put("startTime", start);
        o.put("endTime", end);
        o.put("status", status);
        // The record goes straight into the server's roomOrder list, so the next list request
        // returns it without any call from the app.
        phone.server.records("roomOrder").add(o);
        return o;
    }

    @Test
    public void myOrdersListMyBookingsByMonthAndFilterThem() {
        // A cancelled booking, so it still shows under the 已取消 filter while the open-room button
        // stays hidden.
        booked(902, "2026-11-03 14:00:00", "2026-11-03 18:00:00", "cancelled");
        onMyMineTab();
        phone.tap("我的订单");

        phone.top(MineOrderActivity.class);
        assertTrue(phone.texts().contains("预定包间：牡丹厅"));
        assertTrue(phone.texts().contains("2026年11月"));

        // The status dropdown's 已取消 choice reloads the list, and the request carries it as
        // roomOrderStatus "40".
        phone.tapId("ll_order_status").tap("已取消");
        assertEquals("40", phone.server.last("space/order/list").param("roomOrderStatus"));
        assertTrue(phone.texts().contains("预定包间：牡丹厅"));
        assertFalse(phone.texts().contains("开启包间"));

        // The type filter 台球 is sent as shopCategoryId "2", and the booking of room 11 no longer
        // appears in the reloaded list.
        phone.tapId("ll_order_type").tap("台球");
        assertEquals("2", phone.server.last("space/order/list").param("shopCategoryId"));
        assertFalse(phone.texts().contains("预定包间：牡丹厅"));
    }

    @Test
    public void theRefreshStopsWhenTheOrdersFailToLoad() {
        onMyMineTab();
        phone.tap("我的订单");
        // Only installed after the list has loaded once, so opening the screen works and just the
        // next list POST fails with a 500.
        phone.server.on("POST space/order/list", r -> {
            throw new StandInServer.ApiError(500, "服务繁忙");
        });
        SmartRefreshLayout refresh = (SmartRefreshLayout) phone.byId("refreshLayout");
        refresh.autoRefresh();
        // Gives the failed request time to come back before checking; if the failure path never
        // finished the refresh, the header would still be Refreshing.
        phone.wait(1500);
        assertNotEquals(RefreshState.Refreshing, refresh.getState());
    }

    @Test
    public void anOrdersDetailOpensTheDoorEndsAndBooksAgain() {
        // The end time in 2099 keeps the paid booking unfinished, which is what lets the detail
        // offer 取消订单 and 开启包间.
        booked(903, "2026-12-01 10:00:00", "2099-12-01 14:00:00", "paid");
        onMyMineTab();
        // The row is found by its end-time text, which the list prints as "结束时间：" followed by the
        // stored endTime.
        phone.tap("我的订单").tap("结束时间：2099-12-01 14:00:00");

        phone.top(OrderDetailActivity.class);
        assertEquals("903", phone.server.last("space/order/detail/v2").param("orderId"));
        assertTrue(phone.texts().contains("取消订单"));
        assertTrue(phone.texts().contains("¥78.00"));

        // Once the room is open the cancel button is gone, so an opened order can no longer be
        // cancelled from the detail.
        phone.tap("开启包间");
        assertToast("包间开启成功～");
        assertFalse(phone.texts().contains("取消订单"));

        phone.tap("再次预约");
        // Booking again reuses the order's roomId 11 as the intent extra, with 0 only as the
        // fallback if the extra is absent.
        assertEquals(11, phone.top(StoreRecorderActivity.class).getIntent().getIntExtra("roomId", 0));
        phone.back();

        phone.tapId("img_call");
        // phone.otherApps collects the intents the app hands to other apps; the last one is the
        // dial intent with the shop's number.
        assertEquals("tel:057188880001", phone.otherApps.get(phone.otherApps.size() - 1).getDataString());
        phone.tapId("img_map").tapId("tv_go_map");
        Intent map = phone.otherApps.get(phone.otherApps.size() - 1);
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The map button opens a chooser whose go button sends a BaiduMap navi intent whose
        // location starts with the shop's latitude and longitude.
        assertTrue(map.getDataString().startsWith("baidumap://map/navi?location=30.2797,120.1410"));
        phone.tap("分享");
        assertEquals("903", phone.server.last("mini/share/config").param("orderId"));

        // Ending needs the confirm step; afterwards the server record is closed and the open-room
        // button disappears.
        phone.tap("结束订单").tap("确定结束");
        assertToast("订单已结束！");
        assertEquals("closed", phone.server.find("roomOrder", "orderId", 903).getString("status"));
        assertFalse(phone.texts().contains("开启包间"));
    }

    @Test
    public void aBookedOrderCanBeCancelledFromThePaymentResultsLink() {
        booked(904, "2099-12-01 10:00:00", "2099-12-01 14:00:00", "paid");
        onMyMineTab();
        // The detail route is opened with the order number, not the numeric orderId, as a payment
        // result would pass it.
        RouterMine.OrderDetailActivity("RO904");
        phone.settle();

        phone.top(OrderDetailActivity.class);
        phone.tap("取消订单").tap("确定取消");
        assertToast("订单已取消！");
        assertEquals("cancelled", phone.server.find("roomOrder", "orderId", 904).getString("status"));
        assertFalse(phone.texts().contains("取消订单"));
    }
}
