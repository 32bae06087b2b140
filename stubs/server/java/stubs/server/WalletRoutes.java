/*
 * The paths of the mine tab's second part (part of the stand-in for the app's server; see
 * StandInServer): my room orders (list with status and category filters, detail, cancel, end,
 * the share card), my wallet (balances, the candy, income and transaction lists and their
 * details, withdrawing, the bank card), opening the wallet with real-name auth and e-sign. Its
 * records come from wallet-seed.json. Opening the room door, the candy packs and candy orders are
 * StoreRoutes' and Routes' paths; no payment ever reaches this server.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class WalletRoutes {
    private WalletRoutes() {
    }

    /** The app's room order states: 10 booked, 20 door opened (in use), 30 finished, 40 cancelled. */
    static final int BOOKED = 10, IN_USE = 20, FINISHED = 30, CANCELLED = 40;

    static void install(StandInServer s) {
        seed(s);

        // my room orders: newest first, a month header row (orderId 0) before each month's orders
        s.on("POST space/order/list", r -> {
            JSONObject me = Routes.current(s, r);
            int status = StandInServer.intParam(r, 0, "roomOrderStatus");
            int category = StandInServer.intParam(r, 0, "shopCategoryId");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : s.records("roomOrder")) {
                if (mine(me, o) && !"unpaid".equals(o.getString("status"))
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
            data.put("list", pageOf(r, rows));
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
            order.put("refundTime", now());
            return null;
        });
        s.on("POST space/order/close", r -> {
            JSONObject order = orderOf(s, r);
            if (statusOf(s, order) != IN_USE) {
                throw new StandInServer.ApiError(409, "只有使用中的订单可以结束");
            }
            order.put("status", "closed");
            order.put("closeTime", now());
            return null;
        });
        // an order's share card: a mini program page of the booked room
        s.on("POST mini/share/config", r -> {
            JSONObject order = orderOf(s, r);
            JSONObject card = new JSONObject();
            card.put("webpageUrl", s.url() + "/h5/user_agreement.html");
            card.put("userName", "gh_stand_in_share");
            card.put("path", "pages/order/share?orderId=" + order.getString("orderId"));
            card.put("cover", file(s, roomOf(s, order).getString("roomImg")));
            return card;
        });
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
        if ("closed".equals(status) || order.getString("endTime").compareTo(now()) <= 0) {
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
        JSONObject room = roomOf(s, o);
        JSONObject row = new JSONObject();
        row.put("orderId", o.getIntValue("orderId"));
        row.put("orderNo", o.getString("orderNo"));
        row.put("shopName", shop.getString("shopName"));
        row.put("phone", shop.getString("shopServicePhone"));
        row.put("roomName", room.getString("roomName"));
        row.put("roomImg", file(s, room.getString("roomImg")));
        row.put("orderTime", orderTime(o));
        row.put("startTime", o.getString("startTime"));
        row.put("endTime", o.getString("endTime"));
        row.put("durationStr", o.getIntValue("duration") + "小时");
        row.put("totalPrice", price(o, "totalPrice"));
        row.put("realPrice", price(o, "payMoney"));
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
        bean.put("realPayStr", price(o, "payMoney"));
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
            if (mine(me, o) && !"unpaid".equals(o.getString("status"))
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

    private static JSONObject roomOf(StandInServer s, JSONObject order) {
        JSONObject room = s.find("room", "roomId", order.getString("roomId"));
        if (room == null) {
            throw new StandInServer.ApiError(404, "包间不存在");
        }
        return room;
    }

    private static String orderTime(JSONObject o) {
        return o.getString("orderTime") != null ? o.getString("orderTime") : o.getString("startTime");
    }

    private static String price(JSONObject o, String field) {
        String p = o.getString(field) != null ? o.getString(field) : o.getString("payMoney");
        return p == null ? "0.00" : String.format(Locale.US, "%.2f", Double.parseDouble(p));
    }

    static boolean mine(JSONObject me, JSONObject record) {
        return me.getString("userId").equals(record.getString("userId"));
    }

    static String file(StandInServer s, String name) {
        return s.ossEndpoint() + "/" + name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static List<JSONObject> pageOf(StandInServer.Request r, List<JSONObject> all) {
        int page = Math.max(1, StandInServer.intParam(r, 1, "current"));
        int size = Math.max(1, StandInServer.intParam(r, 20, "pageSize"));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
