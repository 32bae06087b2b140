/*
 * Opens the pay-status page for one unpaid order, once for each result type. Each type must poll
 * its own query path with the order number and show its own waiting text and retry button.
 */
package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterDynamic;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GamePayActivityTest extends AppTest {

    @Test
    public void eachResultTypeFindsItsOrderStillUnpaid() {
        loggedInAs("13800000000");
        JSONObject order = new JSONObject(Map.of("orderNo", "PO301", "partnerId", "301", "status", "unpaid"));
        phone.server.records("payOrder").add(order);

        String[][] types = {{"1", "room/reserve/room/reserve/pay/query/v2", "包间预定中…", "重新预定"},
                {"2", "room/operate/reorder/v2/pay/query", "包间续费中…", "重新续费"},
                {"3", "pay/query/result", "处理中…", "重新支付"},
                {"4", "platform/vip/balance/recharge/query/result", "处理中…", "重新支付"},
                {"6", "group/coupon/pay/query", "处理中…", "重新支付"}};
        // Each row holds a type code, a query path, a waiting text and a retry label. Retry then
        // back closes the page before the next type opens it again.
        for (String[] type : types) {
            RouterDynamic.StoreReservationStatusInfoActivity(Integer.parseInt(type[0]), "PO301", "gh_stand_in_pay", "pages/pay/index?orderNo=PO301");
            phone.settle();
            assertEquals(type[1], "PO301", phone.server.last(type[1]).param("orderNo"));
            assertTrue(phone.screenText(), phone.texts().containsAll(List.of(type[2], type[3])));
            phone.tap(type[3]).back();
        }
        // Type 3 is the only row polling pay/query/result, and its last call sends payBusinessType
        // 2. The order stays unpaid through every poll.
        assertEquals("2", phone.server.last("pay/query/result").param("payBusinessType"));
        assertEquals("unpaid", order.getString("status"));
    }
}
