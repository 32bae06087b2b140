package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.PayResultInfoActivity;
import com.gallarix.zhujubase.utils.RechargeUtil;

import org.junit.Before;
import org.junit.Test;

public class CandyRechargeDialogTest extends AppTest {
    private FragmentActivity host;

    @Before
    public void openScreen() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, HostActivity.class));
        host = (FragmentActivity) phone.top();
    }

    @Test
    public void listsThePacksAndOrdersTheChosenOneWhichStaysUnpaid() {
        RechargeUtil.toRecharge(host, false);
        phone.settle();
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("糖币充值", "60糖币", "¥6", "300糖币", "¥30", "980糖币", "确认支付（6)")));

        phone.tap("300糖币");
        phone.tap("确认支付（30)");

        assertEquals("p30", phone.server.last("candy/recharge/order").param("packId"));
        assertPaymentPending();
    }

    @Test
    public void theWalletDialogShowsTheBalanceAndOrdersToo() {
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("dark", true);
        BaseDialog.showDialog(host, DiamondRechargeDialog.class, args);
        phone.settle();
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("余额：100.0糖币", "60糖币", "确认支付（6)")));

        phone.tap("980糖币").tap("确认支付（98)");

        assertEquals("p98", phone.server.last("candy/recharge/order").param("packId"));
        assertPaymentPending();
    }

    /** The order's status page, which asks the server how the payment went: not paid. */
    private void assertPaymentPending() {
        phone.top(PayResultInfoActivity.class);
        assertTrue(phone.screenText(), phone.texts().containsAll(java.util.Arrays.asList("糖币充值", "处理中…", "重新支付")));
    }
}
