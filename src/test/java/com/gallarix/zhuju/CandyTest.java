/*
 * Walks the wallet's candy page. It checks the balance and the packs shown, then picks a pack,
 * which creates a recharge order and opens the pay-result page. The result query leaves the order
 * unpaid and the balance unchanged. The candy detail list then shows the seeded credit.
 */
package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gallarix.dynamicmodule.activity.PayResultInfoActivity;
import com.gallarix.zhuju.activity.WalletListActivity;
import com.gallarix.zhuju.wallet.MineCandyActivity;

import org.junit.Test;

/** My candy from the wallet: the balance, the packs, paying (which stays unpaid), the candy list. */
public class CandyTest extends MineTest {

    @Test
    public void myCandyShowsTheBalanceAndPacksAndPayingLeavesAnUnpaidOrder() {
        onMyMineTab();
        phone.tap("我的钱包").tapId("tv_candy");

        phone.top(MineCandyActivity.class);
        assertEquals("100.0", text("tv_candy_num"));
        // The confirm label carries the price of the selected pack, 6 when the page opens.
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("60糖币", "300糖币", "980糖币", "确认支付（6)")));

        // Picking the 300-candy pack changes the label's price to 30.
        phone.tap("300糖币").tap("确认支付（30)");
        assertEquals("p30", phone.server.last("candy/recharge/order").param("packId"));
        phone.top(PayResultInfoActivity.class);
        String orderNo = phone.server.records("candyOrder").get(0).getString("orderNo");
        assertEquals(orderNo, phone.server.last("pay/query/result").param("orderNo"));
        assertEquals("unpaid", phone.server.records("candyOrder").get(0).getString("status"));
        phone.back();
        // Back on the candy page the balance is still 100.0, since the order was never paid.
        assertEquals("100.0", text("tv_candy_num"));

        phone.tap("糖币明细");
        phone.top(WalletListActivity.class);
        assertTrue(phone.texts().contains("+100糖币"));
        assertNotNull(phone.server.last("wallet/candy/particulars"));
    }
}
