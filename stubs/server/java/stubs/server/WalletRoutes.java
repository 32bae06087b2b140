/*
 * The paths of the mine tab's second part (part of the stand-in for the app's server; see
 * StandInServer): logging in with WeChat, my room orders (list with status and category filters, detail, cancel, end,
 * the share card), my wallet (balances, the candy, income and transaction lists and their
 * details, a filtered history, withdrawing, the bank card), opening the wallet with real-name auth and e-sign. Its
 * records come from wallet-seed.json. Opening the room door, the candy packs and candy orders are
 * StoreRoutes' and Routes' paths; no payment ever reaches this server.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class WalletRoutes {
    private WalletRoutes() {
    }

    /** The app's room order states: 10 booked, 20 door opened (in use), 30 finished, 40 cancelled. */
    static final int BOOKED = 10, IN_USE = 20, FINISHED = 30, CANCELLED = 40;

    static void install(StandInServer s) {
        seed(s);
        installWallet(s);

        // my room orders: newest first, a month header row (orderId 0) before each month's orders
        s.on("POST space/order/list", r -> {
            JSONObject me = Routes.current(s, r);
            int status = StandInServer.intParam(r, 0, "roomOrderStatus");
            int category = StandInServer.intParam(r, 0, "shopCategoryId");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : s.records("roomOrder")) {
                if (StoreRoutes.mine(me, o) && !"unpaid".equals(o.getString("status"))
                        && (status == 0 || status == statusOf(s, o))
                        && (category == 0 || category == shopOf(s, o).getIntValue("shopTypeId"))) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> orderTime(b).compareTo(orderTime(a)));
            List<JSONObject> rows = new ArrayList<>();
            String month = null;
            for (JSONObject o : mine) {
                String m = orderTime(o).substring(0, 4) + "年" + orderTime(o).substring(5, 7) + "月";
                if (!m.equals(month)) {
                    JSONObject header = new JSONObject();
                    header.put("orderId", 0);
                    header.put("itemTitle", m);
                    rows.add(header);
                    month = m;
                }
                rows.add(listRow(s, o));
            }
            JSONObject data = new JSONObject();
            data.put("list", StandInServer.pageOf(r, rows));
            return data;
        });
        // by id, or by number (the pay result and the booking pages know only the number)
        s.on("POST space/order/detail/v2", r -> detail(s, orderOf(s, r)));
        s.on("POST space/order/cancel/v2", r -> {
            JSONObject order = orderOf(s, r);
            if (statusOf(s, order) != BOOKED) {
                throw new StandInServer.ApiError(409, "包间已开启，订单不能取消");
            }
            order.put("status", "cancelled");
            order.put("refundTime", StoreRoutes.now());
            return null;
        });
        s.on("POST space/order/close", r -> {
            JSONObject order = orderOf(s, r);
            if (statusOf(s, order) != IN_USE) {
                throw new StandInServer.ApiError(409, "只有使用中的订单可以结束");
            }
            order.put("status", "closed");
            order.put("closeTime", StoreRoutes.now());
            return null;
        });
        // an order's share card: a mini program page of the booked room
        s.on("POST mini/share/config", r -> {
            JSONObject order = orderOf(s, r);
            JSONObject card = new JSONObject();
            card.put("webpageUrl", s.url() + "/h5/user_agreement.html");
            card.put("userName", "gh_stand_in_share");
            card.put("path", "pages/order/share?orderId=" + order.getString("orderId"));
            card.put("cover", StoreRoutes.file(s, StoreRoutes.roomOf(s, order.getString("roomId")).getString("roomImg")));
            return card;
        });
    }

    /** The fee withdrawing takes, a fraction of the amount. */
    static final double WITHDRAW_RATE = 0.006;

    /**
     * My wallet: candy and gift income (Routes' wallet/mine) and what this part adds: the money
     * from income records (settled ones can be withdrawn, the others are locked until the activity
     * settles) less what I withdrew, the bank card, whether the wallet is opened (0 no, 1 yes,
     * 2 under review) and the withdraw fee.
     */
    static void balances(StandInServer s, JSONObject wallet, JSONObject bean) {
        double available = 0, locked = 0;
        for (JSONObject income : s.records("incomeRecord")) {
            if (StoreRoutes.mine(wallet, income)) {
                if (income.getBooleanValue("settled")) {
                    available += income.getDoubleValue("amount");
                } else {
                    locked += income.getDoubleValue("amount");
                }
            }
        }
        for (JSONObject w : s.records("withdraw")) {
            if (StoreRoutes.mine(wallet, w)) {
                available -= w.getDoubleValue("amount");
            }
        }
        bean.put("availableBalance", money(available));
        bean.put("unavailableBalance", money(locked));
        bean.put("balance", money(available + locked));
        bean.put("bankCardNo", wallet.getString("bankCardNo"));
        bean.put("walletOpenStatus", wallet.getIntValue("walletOpenStatus"));
        bean.put("rate", WITHDRAW_RATE);
    }

    private static void installWallet(StandInServer s) {
        // logging in with WeChat: the code the WeChat app handed the phone, as WeChat's server
        // knows it (records "wxAuthCode": code, userId, used once)
        s.on("POST wechat/login", r -> {
            // The code is looked up in the seeded wxAuthCode records and removed once used, with
            // no time limit and no call out to WeChat. WeChat's own OAuth codes are exchanged at
            // WeChat's server and lapse after five minutes if unused.
            JSONObject grant = s.find("wxAuthCode", "code", r.param("code"));
            if (grant == null) {
                throw new StandInServer.ApiError(4010, "微信授权已失效，请重试");
            }
            s.records("wxAuthCode").remove(grant);
            JSONObject user = s.find("user", "userId", grant.getString("userId"));
            if (user == null) {
                throw new StandInServer.ApiError(302, "账号未注册");
            }
            return Routes.login(s, user);
        });

        // the candy, income and transactions lists, newest first, a month header before each month
        s.on("POST wallet/candy/particulars", r -> {
            JSONObject me = Routes.current(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.records("candyRecord")) {
                if (StoreRoutes.mine(me, c)) {
                    JSONObject row = new JSONObject();
                    row.put("id", c.getString("candyRecordId"));
                    row.put("candyParticularsType", c.getIntValue("type"));
                    row.put("candyParticularsTypeInfo", c.getString("info"));
                    row.put("nickName", c.getString("nickName"));
                    row.put("candyCoin", c.getString("coin"));
                    row.put("plus", c.getBooleanValue("plus"));
                    row.put("particularsDate", c.getString("date"));
                    rows.add(row);
                }
            }
            return list(r, rows, false);
        });
        s.on("POST wallet/income/particulars", r -> {
            JSONObject me = Routes.current(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject income : s.records("incomeRecord")) {
                if (StoreRoutes.mine(me, income)) {
                    rows.add(incomeRow(income));
                }
            }
            return list(r, rows, false);
        });
        s.on("POST wallet/transactions/particulars", r -> {
            JSONObject me = Routes.current(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject income : s.records("incomeRecord")) {
                if (StoreRoutes.mine(me, income) && income.getBooleanValue("settled")) {
                    JSONObject row = incomeRow(income);
                    row.put("transactionsId", "I" + income.getString("incomeId"));
                    rows.add(row);
                }
            }
            for (JSONObject w : s.records("withdraw")) {
                if (StoreRoutes.mine(me, w)) {
                    JSONObject row = new JSONObject();
                    row.put("transactionsId", "W" + w.getString("withdrawId"));
                    row.put("candyParticularsType", 5);
                    row.put("candyParticularsTypeInfo", "提现（" + w.getString("status") + "）");
                    row.put("showIncome", "-" + money(w.getDoubleValue("amount")));
                    row.put("candyCoin", 0);
                    row.put("particularsDate", w.getString("date"));
                    rows.add(row);
                }
            }
            return list(r, rows, true);
        });
        // a record's page: what it is, the amount, its rows
        s.on("POST wallet/income/detail", r -> incomeDetail(incomeOf(s, Routes.current(s, r), r.param("incomeId"))));
        s.on("POST wallet/transactions/detail", r -> {
            JSONObject me = Routes.current(s, r);
            String id = r.param("transactionsId") == null ? "" : r.param("transactionsId");
            if (id.startsWith("I")) {
                return incomeDetail(incomeOf(s, me, id.substring(1)));
            }
            for (JSONObject w : s.records("withdraw")) {
                if (StoreRoutes.mine(me, w) && id.equals("W" + w.getString("withdrawId"))) {
                    JSONObject bean = new JSONObject();
                    bean.put("subject", "提现");
                    bean.put("amount", "-" + money(w.getDoubleValue("amount")));
                    bean.put("itemList", items("状态", w.getString("status"), "手续费", money(w.getDoubleValue("fee")),
                            "到账银行卡", "**** " + last4(w.getString("bankCardNo")), "申请时间", w.getString("date")));
                    return bean;
                }
            }
            throw new StandInServer.ApiError(404, "记录不存在");
        });

        // minemodule's filtered history (assetsType 1 candy, else money; filterId 1 all, 2 income, 3 spending), newest first
        s.on("GET api/user/purse/getFilterList", r -> {
            List<JSONObject> filters = new ArrayList<>();
            for (String name : new String[]{"全部", "收入", "支出"}) {
                JSONObject f = new JSONObject();
                f.put("filterName", name);
                f.put("check", filters.isEmpty());
                filters.add(f);
            }
            return filters;
        });
        s.on("GET api/user/purse/listFlowRecords", r -> {
            JSONObject me = Routes.current(s, r);
            List<JSONObject> rows = new ArrayList<>();
            if (StandInServer.intParam(r, 0, "assetsType") == 1) {
                for (JSONObject c : s.records("candyRecord")) {
                    if (StoreRoutes.mine(me, c)) {
                        boolean plus = c.getBooleanValue("plus");
                        rows.add(flowRow(c.getString("candyRecordId"), plus, c.getString("info"), (plus ? "+" : "-") + c.getString("coin"),
                                c.getString("nickName"), c.getString("date"), "糖果"));
                    }
                }
            } else {
                for (JSONObject i : s.records("incomeRecord")) {
                    if (StoreRoutes.mine(me, i)) {
                        rows.add(flowRow(i.getString("incomeId"), true, i.getString("info"), "+" + money(i.getDoubleValue("amount")),
                                i.getString("nickName"), i.getString("date"), i.getBooleanValue("settled") ? "已结算" : "待结算"));
                    }
                }
                for (JSONObject w : s.records("withdraw")) {
                    if (StoreRoutes.mine(me, w)) {
                        rows.add(flowRow(w.getString("withdrawId"), false, "提现", "-" + money(w.getDoubleValue("amount")),
                                "**** " + last4(w.getString("bankCardNo")), w.getString("date"), w.getString("status")));
                    }
                }
            }
            int filter = StandInServer.intParam(r, 1, "filterId");
            rows.removeIf(row -> filter == 2 && !"income".equals(row.getString("type")) || filter == 3 && "income".equals(row.getString("type")));
            rows.sort((a, b) -> (b.getString("recordDay") + b.getString("recordTime")).compareTo(a.getString("recordDay") + a.getString("recordTime")));
            return StandInServer.pageOf(r, rows, "page", "size");
        });

        // withdrawing what is available to the bank card; the request waits for review
        s.on("POST wallet/withdraw", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject wallet = Routes.wallet(s, me);
            if (wallet.getIntValue("walletOpenStatus") != 1) {
                throw new StandInServer.ApiError(403, "请先开通钱包");
            }
            if (wallet.getString("bankCardNo") == null || wallet.getString("bankCardNo").isEmpty()) {
                throw new StandInServer.ApiError(400, "请先绑定银行卡");
            }
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (NumberFormatException | NullPointerException e) {
                throw new StandInServer.ApiError(400, "请输入正确的金额");
            }
            JSONObject bean = new JSONObject();
            balances(s, wallet, bean);
            if (amount <= 0 || amount > bean.getDoubleValue("availableBalance") + 1e-9) {
                throw new StandInServer.ApiError(400, "可提现资产不足");
            }
            JSONObject w = new JSONObject();
            w.put("withdrawId", s.nextId());
            w.put("userId", me.getString("userId"));
            w.put("amount", money(amount));
            w.put("fee", money(amount * WITHDRAW_RATE));
            w.put("bankCardNo", wallet.getString("bankCardNo"));
            w.put("status", "审核中");
            w.put("date", StoreRoutes.now());
            s.records("withdraw").add(w);
            return new JSONObject();
        });

        // changing the bank card: a code to the card's phone, then the number with the code
        s.on("POST bank/update/code", r -> {
            String phone = r.param("phone");
            Routes.current(s, r).put("bankCodePhone", phone);
            s.issueCode(phone);
            return null;
        });
        s.on("POST bank/update", r -> {
            JSONObject me = Routes.current(s, r);
            if (me.getString("bankCodePhone") == null) {
                throw new StandInServer.ApiError(400, "请先获取验证码");
            }
            s.checkCode(me.getString("bankCodePhone"), r.param("code"));
            String card = r.param("bankCardNo") == null ? "" : r.param("bankCardNo");
            if (!card.matches("[0-9]{12,19}")) {
                throw new StandInServer.ApiError(400, "银行卡号格式不正确");
            }
            Routes.wallet(s, me).put("bankCardNo", card);
            return null;
        });

        // opening the wallet: real-name auth (name and ID number), the vendor's face check and
        // e-sign pages, then the result; then the wallet's own page. "authed" is answered as the app
        // reads it: true while real-name auth is still needed. The face check and signing happen on
        // the vendor's pages, which this server can't be; it takes the name once the signing page
        // came back.
        s.on("POST wallet/open", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject config = new JSONObject();
            config.put("authed", !"done".equals(me.getString("authState")));
            config.put("openUrl", s.url() + "h5/wallet_open.html?token=" + me.getString("token"));
            return config;
        });
        s.on("POST auth/personal/face", r -> {
            JSONObject me = Routes.current(s, r);
            String name = r.param("realName") == null ? "" : r.param("realName").trim();
            if (name.isEmpty()) {
                throw new StandInServer.ApiError(400, "请输入真实姓名");
            }
            if (!idCardOk(r.param("idCard"))) {
                throw new StandInServer.ApiError(400, "身份证号格式不正确");
            }
            me.put("realName", name);
            me.put("idCard", r.param("idCard").toUpperCase(Locale.ROOT));
            me.put("authState", "face");
            JSONObject config = new JSONObject();
            config.put("url", s.url() + "/h5/face_verify.html");
            return config;
        });
        s.on("POST auth/personal/face/result", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject result = new JSONObject();
            if ("face".equals(me.getString("authState")) || "done".equals(me.getString("authState"))) {
                me.put("authState", "done");
                result.put("authFaceStatus", 2);
                result.put("resultUrl", s.url() + "/h5/auth_result.html");
            } else {
                result.put("authFaceStatus", 0);
            }
            return result;
        });
        String[][] pages = {
                {"face_verify", "人脸核身", "<a href=\"esign://demo/signBack?tsignCode=0\">完成签署</a>"},
                {"auth_result", "认证结果", "认证成功。<a href=\"yzt://showWithdrawPop\">去提现</a>"}};
        for (String[] page : pages) {
            s.on("GET h5/" + page[0] + ".html", r -> page(page[1], page[2]));
        }
        // the wallet's page, opened with the session: its form takes the card number, binds it and
        // opens the wallet
        s.on("GET h5/wallet_open.html", r -> {
            JSONObject me = s.find("user", "token", r.param("token"));
            String card = r.param("bankCardNo");
            if (me == null || !"done".equals(me.getString("authState"))) {
                return page("开通钱包", "请先完成实名认证");
            }
            if (card == null || !card.matches("[0-9]{12,19}")) {
                return page("开通钱包", "<form><input type=\"hidden\" name=\"token\" value=\"" + r.param("token")
                        + "\">银行卡号 <input name=\"bankCardNo\"> <button>开通钱包</button></form>");
            }
            Routes.wallet(s, me).fluentPut("bankCardNo", card).put("walletOpenStatus", 1);
            return page("开通钱包", "钱包已开通，银行卡 **** " + last4(card));
        });
    }

    private static StandInServer.Raw page(String title, String body) {
        return new StandInServer.Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A list's page with a month header row before each month's records (by particularsDate). */
    private static JSONObject list(StandInServer.Request r, List<JSONObject> records, boolean transactions) {
        records.sort((a, b) -> b.getString("particularsDate").compareTo(a.getString("particularsDate")));
        List<JSONObject> rows = new ArrayList<>();
        String month = null;
        for (JSONObject row : records) {
            String date = row.getString("particularsDate");
            String m = date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
            if (!m.equals(month)) {
                JSONObject header = new JSONObject();
                header.put("showTitle", true);
                header.put("titleDate", m);
                rows.add(header);
                month = m;
            }
            rows.add(row);
        }
        List<JSONObject> page = StandInServer.pageOf(r, rows);
        JSONObject data = new JSONObject();
        data.put("list", page);
        if (transactions) {
            data.put("transactionsList", page);
        }
        return data;
    }

    private static JSONObject incomeRow(JSONObject income) {
        JSONObject row = new JSONObject();
        row.put("id", income.getString("incomeId"));
        row.put("activityId", income.getString("activityId"));
        row.put("candyParticularsType", income.getIntValue("type"));
        row.put("candyParticularsTypeInfo", income.getString("info"));
        row.put("nickName", income.getString("nickName"));
        row.put("showIncome", "+" + money(income.getDoubleValue("amount")));
        row.put("candyCoin", income.getString("coin"));
        row.put("particularsDate", income.getString("date"));
        return row;
    }

    /** A record of the filtered history: type "income" or "pay", the day and time apart, its state as the message. */
    private static JSONObject flowRow(String id, boolean income, String item, String amount, String target, String date, String state) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("type", income ? "income" : "pay");
        row.put("item", item);
        row.put("amount", amount);
        row.put("targetUsername", target);
        row.put("recordDay", date.substring(0, 10));
        row.put("recordTime", date.substring(11, 16));
        row.put("message", state);
        return row;
    }

    private static JSONObject incomeOf(StandInServer s, JSONObject me, String id) {
        for (JSONObject income : s.records("incomeRecord")) {
            if (StoreRoutes.mine(me, income) && income.getString("incomeId").equals(id)) {
                return income;
            }
        }
        throw new StandInServer.ApiError(404, "记录不存在");
    }

    private static JSONObject incomeDetail(JSONObject income) {
        JSONObject bean = new JSONObject();
        bean.put("subject", income.getString("info"));
        bean.put("amount", "+" + money(income.getDoubleValue("amount")));
        bean.put("itemList", items("来自", income.getString("nickName"), "状态", income.getBooleanValue("settled") ? "已结算" : "待结算",
                "时间", income.getString("date")));
        return bean;
    }

    private static List<JSONObject> items(String... labelsAndInfos) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i + 1 < labelsAndInfos.length; i += 2) {
            JSONObject item = new JSONObject();
            item.put("label", labelsAndInfos[i]);
            item.put("info", labelsAndInfos[i + 1]);
            items.add(item);
        }
        return items;
    }

    /** An 18-character mainland ID number whose last character is its ISO 7064 check character. */
    static boolean idCardOk(String id) {
        if (id == null || !id.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String last4(String card) {
        return card == null || card.length() < 4 ? String.valueOf(card) : card.substring(card.length() - 4);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static void seed(StandInServer s) {
        try {
            JSONObject seed = JSON.parseObject(StandInServer.read(StandInServer.class.getResourceAsStream("wallet-seed.json")));
            for (String kind : seed.keySet()) {
                for (Object o : seed.getJSONArray(kind)) {
                    s.records(kind).add((JSONObject) o);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The state the app shows for a paid order. */
    static int statusOf(StandInServer s, JSONObject order) {
        String status = order.getString("status");
        if ("cancelled".equals(status)) {
            return CANCELLED;
        }
        if ("closed".equals(status) || order.getString("endTime").compareTo(StoreRoutes.now()) <= 0) {
            return FINISHED;
        }
        for (JSONObject opened : s.records("doorOpen")) {
            if (opened.getString("orderId").equals(order.getString("orderId"))) {
                return IN_USE;
            }
        }
        return BOOKED;
    }

    private static JSONObject listRow(StandInServer s, JSONObject o) {
        JSONObject shop = shopOf(s, o);
        JSONObject room = StoreRoutes.roomOf(s, o.getString("roomId"));
        JSONObject row = new JSONObject();
        row.put("orderId", o.getIntValue("orderId"));
        row.put("orderNo", o.getString("orderNo"));
        row.put("shopName", shop.getString("shopName"));
        row.put("phone", shop.getString("shopServicePhone"));
        row.put("roomName", room.getString("roomName"));
        row.put("roomImg", StoreRoutes.file(s, room.getString("roomImg")));
        row.put("orderTime", orderTime(o));
        row.put("startTime", o.getString("startTime"));
        row.put("endTime", o.getString("endTime"));
        row.put("durationStr", o.getIntValue("duration") + "小时");
        row.put("totalPrice", price(s, o, "totalPrice"));
        row.put("realPrice", price(s, o, "payMoney"));
        row.put("roomOrderStatus", statusOf(s, o));
        return row;
    }

    private static JSONObject detail(StandInServer s, JSONObject o) {
        JSONObject shop = shopOf(s, o);
        JSONObject bean = listRow(s, o);
        bean.remove("phone");
        bean.remove("realPrice");
        int status = bean.getIntValue("roomOrderStatus");
        bean.put("roomId", o.getIntValue("roomId"));
        bean.put("shopServicePhone", shop.getString("shopServicePhone"));
        bean.put("latitude", shop.getString("latitude"));
        bean.put("longitude", shop.getString("longitude"));
        bean.put("showOpenLockButton", status == BOOKED || status == IN_USE);
        bean.put("realPayStr", price(s, o, "payMoney"));
        bean.put("payTypeStr", "微信支付");
        bean.put("payTime", orderTime(o));
        bean.put("payStatusStr", status == CANCELLED ? "已退款" : "已支付");
        bean.put("refundTime", o.getString("refundTime"));
        return bean;
    }

    /** One of my orders, by orderId or orderNo. */
    private static JSONObject orderOf(StandInServer s, StandInServer.Request r) {
        JSONObject me = Routes.current(s, r);
        String key = r.param("orderNo") != null ? r.param("orderNo") : r.param("orderId");
        for (JSONObject o : s.records("roomOrder")) {
            if (StoreRoutes.mine(me, o) && !"unpaid".equals(o.getString("status"))
                    && (o.getString("orderId").equals(key) || o.getString("orderNo").equals(key))) {
                return o;
            }
        }
        throw new StandInServer.ApiError(404, "订单不存在");
    }

    private static JSONObject shopOf(StandInServer s, JSONObject order) {
        JSONObject shop = s.find("shop", "shopId", order.getString("shopId"));
        if (shop == null) {
            throw new StandInServer.ApiError(404, "门店不存在");
        }
        return shop;
    }

    private static String orderTime(JSONObject o) {
        return o.getString("orderTime") != null ? o.getString("orderTime") : o.getString("startTime");
    }

    /** An order's price; an order booked without one costs its room's package of its hours. */
    private static String price(StandInServer s, JSONObject o, String field) {
        String p = o.getString(field) != null ? o.getString(field) : o.getString("payMoney");
        if (p != null) {
            return String.format(Locale.US, "%.2f", Double.parseDouble(p));
        }
        JSONObject room = StoreRoutes.roomOf(s, o.getString("roomId"));
        double price = o.getIntValue("duration") * room.getDoubleValue("unitPrice");
        for (Object rule : room.getJSONArray("roomPriceRules")) {
            if (((JSONObject) rule).getIntValue("duration") == o.getIntValue("duration")) {
                price = ((JSONObject) rule).getDoubleValue("price");
            }
        }
        return money(price);
    }
}
