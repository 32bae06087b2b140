package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhuju.activity.WalletDetailActivity;
import com.gallarix.zhuju.activity.WalletListActivity;
import com.gallarix.zhuju.activity.WithDrawActivity;
import com.gallarix.zhuju.wallet.AddBankCardActivity;
import com.gallarix.zhuju.wallet.MineBankCardActivity;
import com.gallarix.zhuju.wallet.WalletActivity;
import com.gallarix.zhujubase.activity.AppWebViewActivity;
import com.gallarix.zhujubase.webview.BaseWebView;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My wallet from the mine tab: balances, the transactions and their detail, withdrawing, the bank card. */
public class WalletTest extends MineTest {

    /**
     * Marks the server's wallet record opened and gives it a bank card, then returns that same
     * record; the card test calls it a second time to read the card the server currently holds.
     */
    private JSONObject openedWallet() {
        JSONObject wallet = phone.server.find("wallet", "userId", "10001");
        wallet.put("walletOpenStatus", 1);
        wallet.put("bankCardNo", "6222020200001234");
        return wallet;
    }

    @Test
    public void theWalletShowsMyBalancesAndEachListComesFromItsOwnEndpoint() {
        onMyMineTab();
        phone.tap("我的钱包");

        phone.top(WalletActivity.class);
        // Total 150.00 is the available 120.00 plus the 30.00 not yet available, all formatted
        // with two decimals.
        assertEquals("150.00", text("tv_total_money"));
        assertEquals("120.00", text("tv_available_balance"));
        assertEquals("30.00", text("tv_unavailable_balance"));
        assertEquals("0", text("tv_bank_card"));

        phone.tap("资产明细");
        phone.top(WalletListActivity.class);
        assertTrue(phone.texts().contains("1200糖币"));
        // The asset list only asks the transactions endpoint; the income endpoint stays unused
        // until the income list is opened below.
        assertNotNull(phone.server.last("wallet/transactions/particulars"));
        assertNull(phone.server.last("wallet/income/particulars"));
        assertTrue(phone.texts().contains("2026年12月"));
        phone.tap("活动收益-阿桔");
        phone.top(WalletDetailActivity.class);
        // Tapping a row asks the detail endpoint with that row's transaction id, I7001 for the 阿桔
        // activity income.
        assertEquals("I7001", phone.server.last("wallet/transactions/detail").param("transactionsId"));
        assertTrue(phone.texts().contains("+120.00"));
        assertTrue(phone.texts().contains("已结算"));

        // the income list (收益明细) asks its own path
        WalletListActivity.startSelf(phone.top(), 2);
        phone.settle();
        assertNotNull(phone.server.last("wallet/income/particulars"));
        assertTrue(phone.texts().contains("+30.00"));
    }

    /** The shown page's form sent as the web view sends it: its fields and what was typed, as the page's query. */
    private String sendPageForm(String typed) throws IOException {
        // The web view only records the address it loaded, so the page is fetched again from the
        // server over a real connection.
        String page = shadowOf(((BaseWebView) phone.byId("activity_webview_layout")).getWebView()).getLastLoadedUrl();
        assertTrue(read(page).contains("<input name=\"bankCardNo\">"));
        // Appends the typed fields with "&", which assumes the loaded address already has a query
        // string.
        return read(page + "&" + typed);
    }

    private static String read(String url) throws IOException {
        // try-with-resources closes the connection even when reading fails; readAllBytes needs
        // Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void iOpenMyWalletWithMyCardOnItsPageAndWithdrawWhatIsAvailableToIt() throws IOException {
        // With auth done the withdraw button opens the wallet-opening page instead of the
        // real-name prompt.
        phone.server.find("user", "userId", "10001").put("authState", "done");  // real-name auth done (RealNameTest)
        onMyMineTab();
        phone.tap("我的钱包").tapId("diamonds_withdraw_tv");

        phone.top(AppWebViewActivity.class);
        assertTrue(sendPageForm("bankCardNo=6222020200001234").contains("钱包已开通"));
        phone.back().tapId("diamonds_withdraw_tv");
        phone.top(WithDrawActivity.class);
        assertEquals("6222020200001234", text("tv_bank_card"));
        assertTrue(phone.texts().contains("可提现资产：￥120.00元"));
        // 500 is more than the 120.00 available, so the request is refused before anything is
        // sent.
        phone.type("et_money", "500").tapId("tv_next");
        assertToast("可提现资产不足");

        phone.tap("全部提现");
        // 全部提现 fills in the whole 120.00 and the screen shows a charge of 0.72 for that amount.
        assertEquals("手续费：0.72", text("tv_service_charge"));
        phone.tapId("tv_next");
        assertToast("提现申请已提交！");
        // The server's withdraw record keeps the full 120.00, not the amount less the charge.
        assertEquals("120.00", phone.server.records("withdraw").get(0).getString("amount"));
        phone.top(WalletActivity.class);
        assertEquals("0.00", text("tv_available_balance"));
    }

    @Test
    public void iChangeMyBankCardWithTheCodeSentToMyPhone() {
        // An opened wallet with a card makes the card count open MineBankCardActivity instead of
        // the wallet-opening page.
        openedWallet();
        onMyMineTab();
        phone.tap("我的钱包").tapId("tv_bank_card");

        phone.top(MineBankCardActivity.class);
        // Only the last four digits of 6222020200001234 are shown.
        assertTrue(phone.texts().contains("**** 1234"));
        phone.tap("更换");
        phone.top(AddBankCardActivity.class);
        assertEquals("13800000000", text("et_phone"));
        phone.type("tv_number", "6222020200005678").tap("获取验证码");
        assertEquals("13800000000", phone.server.last("bank/update/code").param("phone"));

        phone.type("tv_verify_code", "000000").tapId("tv_next");
        // A wrong code leaves the server's card unchanged; openedWallet() here just reads the
        // record back and sets the same card again.
        assertEquals("6222020200001234", openedWallet().getString("bankCardNo"));

        // codeFor returns the code the server sent to that phone, so this submit passes.
        phone.type("tv_verify_code", phone.server.codeFor("13800000000")).tapId("tv_next");
        assertToast("编辑成功！");
        assertEquals("6222020200005678", phone.server.find("wallet", "userId", "10001").getString("bankCardNo"));
    }
}
