/*
 * The paths of the stores tab (part of the stand-in for the app's server; see StandInServer):
 * shop categories, banners and lists, a shop's detail and rooms, booking a room (its page, the
 * best coupon, the order), opening a booked room's door and renewing it, the member balance
 * (packets, top-up orders, history), group-buy coupons (list, order) and the user's coupons, and
 * the invite share. Its records come from store-seed.json. An order with money to pay is stored
 * unpaid and stays so: no payment ever reaches this server (a booking that its coupon and the
 * member balance cover is paid at once, and uses its coupon).
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class StoreRoutes {
    private StoreRoutes() {
    }

    private static final String PAY_APP = "gh_stand_in_pay";

    static void install(StandInServer s) {
        seed(s);

        // the stores tab
        s.on("POST shop/type/list", r -> {
            JSONObject data = new JSONObject();
            data.put("types", s.records("shopType"));
            return data;
        });
        s.on("POST shop/banner/list", r -> {
            JSONArray banners = new JSONArray();
            for (JSONObject b : s.records("shopBanner")) {
                JSONObject shown = new JSONObject();
                shown.put("url", file(s, b.getString("url")));
                banners.add(shown);
            }
            JSONObject data = new JSONObject();
            data.put("banners", banners);
            return data;
        });
        s.on("POST shop/list", r -> {
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject shop : s.records("shop")) {
                boolean typeOk = !r.body.containsKey("shopCategoryId") || r.param("shopCategoryId").equals(shop.getString("shopTypeId"));
                boolean cityOk = !r.body.containsKey("bdCode") || r.param("bdCode").equals(shop.getString("bdCode"));
                if (typeOk && cityOk) {
                    shown.add(shop(s, shop));
                }
            }
            JSONObject data = new JSONObject();
            data.put("shops", StandInServer.pageOf(r, shown));
            return data;
        });
        s.on("POST mine/coupon/platform/share", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject share = new JSONObject();
            share.put("webpageUrl", s.ossEndpoint() + "/invite?inviterId=" + me.getString("userId"));
            share.put("userName", "gh_stand_in_invite");
            share.put("path", "pages/invite/index?inviterId=" + me.getString("userId"));
            share.put("cover", file(s, "store/invite-cover.png"));
            return share;
        });

        // a shop's detail and rooms
        s.on("POST shop/info/detail", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject shop = shopOf(s, r.param("shopId"));
            JSONObject detail = shop(s, shop);
            detail.put("shopStatus", shop.getIntValue("status"));
            JSONArray photos = new JSONArray();
            for (Object p : shop.getJSONArray("storePhotos")) {
                photos.add(file(s, (String) p));
            }
            detail.put("storePhotos", photos);
            int count = 0;
            for (JSONObject c : s.records("shopConsumption")) {
                if (me.getString("userId").equals(c.getString("userId")) && shop.getString("shopId").equals(c.getString("shopId"))) {
                    count = c.getIntValue("count");
                }
            }
            detail.put("consumptionCount", count);
            return detail;
        });
        s.on("POST shop/room/list", r -> {
            JSONObject shop = shopOf(s, r.param("shopId"));
            List<JSONObject> rooms = new ArrayList<>();
            for (JSONObject room : s.records("room")) {
                boolean typeOk = !r.body.containsKey("shopCategoryId") || r.param("shopCategoryId").equals(room.getString("shopTypeId"));
                if (shop.getString("shopId").equals(room.getString("shopId")) && typeOk) {
                    JSONObject shown = room.clone();
                    shown.put("roomImg", file(s, room.getString("roomImg")));
                    shown.put("shopServicePhone", shop.getString("shopServicePhone"));
                    shown.put("latitude", shop.getString("latitude"));
                    shown.put("longitude", shop.getString("longitude"));
                    JSONObject busy = currentOrder(s, room);
                    if (busy != null) {
                        shown.put("endTime", busy.getString("endTime"));
                    }
                    rooms.add(shown);
                }
            }
            JSONObject data = new JSONObject();
            data.put("rooms", StandInServer.pageOf(r, rooms));
            return data;
        });

        // a booked room: open its door, renew it
        s.on("POST room/operate/query/room", r -> {
            JSONObject me = Routes.current(s, r);
            JSONArray rooms = new JSONArray();
            for (JSONObject o : s.records("roomOrder")) {
                if (mine(me, o) && "paid".equals(o.getString("status")) && r.param("shopId").equals(o.getString("shopId"))
                        && o.getString("endTime").compareTo(now()) > 0) {
                    JSONObject shown = new JSONObject();
                    shown.put("orderId", o.getIntValue("orderId"));
                    shown.put("roomId", o.getIntValue("roomId"));
                    shown.put("roomName", roomOf(s, o.getString("roomId")).getString("roomName"));
                    shown.put("startTime", o.getString("startTime"));
                    shown.put("endTime", o.getString("endTime"));
                    rooms.add(shown);
                }
            }
            JSONObject data = new JSONObject();
            data.put("rooms", rooms);
            return data;
        });
        s.on("POST room/operate/open/lock", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject order = s.find("roomOrder", "orderId", r.param("orderId"));
            if (order == null || !mine(me, order) || !"paid".equals(order.getString("status"))) {
                throw new StandInServer.ApiError(403, "没有可开启的包间");
            }
            JSONObject opened = new JSONObject();
            opened.put("orderId", order.getIntValue("orderId"));
            opened.put("userId", me.getString("userId"));
            opened.put("time", now());
            s.records("doorOpen").add(opened);
            return null;
        });
        s.on("POST room/operate/order/renew/v2", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject order = null;
            for (JSONObject o : s.records("roomOrder")) {
                if (mine(me, o) && "paid".equals(o.getString("status")) && r.param("roomId").equals(o.getString("roomId"))) {
                    order = o;
                }
            }
            if (order == null) {
                throw new StandInServer.ApiError(404, "没有可续费的订单");
            }
            JSONObject room = roomOf(s, order.getString("roomId"));
            JSONObject shop = shopOf(s, room.getString("shopId"));
            JSONObject info = new JSONObject();
            info.put("shopName", shop.getString("shopName"));
            info.put("roomName", room.getString("roomName"));
            info.put("roomImg", file(s, room.getString("roomImg")));
            info.put("roomSizeType", room.getIntValue("roomSizeType"));
            info.put("roomStatus", shop.getIntValue("status"));
            info.put("unitPrice", room.getDoubleValue("unitPrice"));
            info.put("duration", order.getIntValue("duration"));
            info.put("startTime", order.getString("startTime"));
            info.put("endTime", order.getString("endTime"));
            return info;
        });
        s.on("POST room/operate/reorder/v2", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject room = roomOf(s, r.param("roomId"));
            int hours = StandInServer.intParam(r, 0, "duration");
            if (hours < 1) {
                throw new StandInServer.ApiError(400, "请选择续费时长");
            }
            JSONObject renew = new JSONObject();
            renew.put("orderNo", "RN" + s.nextId());
            renew.put("userId", me.getString("userId"));
            renew.put("roomId", room.getIntValue("roomId"));
            renew.put("duration", hours);
            renew.put("amount", money(hours * room.getDoubleValue("unitPrice")));
            renew.put("status", "unpaid");
            s.records("renewOrder").add(renew);
            return payAnswer(renew);
        });
        s.on("POST room/operate/reorder/v2/pay/query", r -> payStatus(s, r, "renewOrder"));

        // booking a room
        s.on("POST room/reserve/page", r -> {
            JSONObject room = roomOf(s, r.param("roomId"));
            JSONObject shop = shopOf(s, room.getString("shopId"));
            JSONObject page = new JSONObject();
            page.put("shopName", shop.getString("shopName"));
            page.put("roomName", room.getString("roomName"));
            page.put("roomImg", file(s, room.getString("roomImg")));
            page.put("roomSizeType", room.getIntValue("roomSizeType"));
            page.put("status", room.getIntValue("status"));
            page.put("roomStatusInfo", room.getIntValue("status") == 1 ? "使用中" : room.getIntValue("status") == 2 ? "空闲" : "待清洁");
            page.put("unitPrice", room.getDoubleValue("unitPrice"));
            page.put("services", room.getJSONArray("roomServices"));
            if (shop.getIntValue("businessHoursType") != 1) {
                page.put("businessHoursStart", shop.getString("businessHoursStart"));
                page.put("businessHoursEnd", shop.getString("businessHoursEnd"));
            }
            JSONArray reserves = new JSONArray();
            String day = r.param("queryDate") == null ? "" : r.param("queryDate");
            for (JSONObject o : s.records("roomOrder")) {
                if (room.getString("roomId").equals(o.getString("roomId")) && o.getString("startTime").startsWith(day)) {
                    JSONObject reserve = new JSONObject();
                    reserve.put("startTime", o.getString("startTime"));
                    reserve.put("duration", o.getIntValue("duration"));
                    reserves.add(reserve);
                }
            }
            page.put("roomReserveInfos", reserves);
            page.put("roomPriceRules", room.getJSONArray("roomPriceRules"));
            return page;
        });
        s.on("POST mine/coupon/select", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject room = roomOf(s, r.param("roomId"));
            JSONObject rule = ruleOf(room, r.param("templateContentId"));
            double price = rule.getDoubleValue("price");
            JSONObject best = null;
            double bestOff = 0;
            for (JSONObject c : s.records("userCoupon")) {
                double off = mine(me, c) ? reduction(c, room, rule) : 0;
                if (off > bestOff) {
                    best = c;
                    bestOff = off;
                }
            }
            double balance = Math.min(balance(s, me).getDoubleValue("balance"), price - bestOff);
            JSONObject pick = new JSONObject();
            pick.put("userCouponId", best == null ? 0 : couponId(best));
            pick.put("couponType", best == null ? 0 : couponType(best));
            pick.put("couponName", best == null ? "" : best.getString("couponName"));
            pick.put("couponAmount", money(bestOff));
            pick.put("balance", money(balance));
            pick.put("payMoney", money(price - bestOff - balance));
            return pick;
        });
        s.on("POST room/reserve/order/v2", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject room = roomOf(s, r.param("roomId"));
            JSONObject rule = ruleOf(room, r.param("templateContentId"));
            String start = r.param("startTime");
            String end = plusHours(start, rule.getIntValue("duration"));
            for (JSONObject o : s.records("roomOrder")) {
                if (room.getString("roomId").equals(o.getString("roomId")) && start.compareTo(o.getString("endTime")) < 0
                        && end.compareTo(o.getString("startTime")) > 0) {
                    throw new StandInServer.ApiError(409, "该时段已被预定");
                }
            }
            double off = 0;
            JSONObject coupon = null;
            if (r.body.containsKey("userCouponId")) {
                coupon = userCouponOf(s, me, r.param("userCouponId"));
                off = reduction(coupon, room, rule);
                if (off <= 0) {
                    throw new StandInServer.ApiError(400, "该优惠券不可用");
                }
            }
            JSONObject order = new JSONObject();
            order.put("orderId", s.nextId());
            order.put("orderNo", "RO" + order.getString("orderId"));
            order.put("userId", me.getString("userId"));
            order.put("shopId", room.getIntValue("shopId"));
            order.put("roomId", room.getIntValue("roomId"));
            order.put("templateContentId", rule.getIntValue("templateContentId"));
            order.put("userCouponId", r.body.getIntValue("userCouponId"));
            order.put("startTime", start);
            order.put("duration", rule.getIntValue("duration"));
            order.put("endTime", end);
            // the member balance pays what the coupon leaves (as mine/coupon/select shows); with
            // nothing left to pay the order is paid at once
            JSONObject wallet = balance(s, me);
            double fromBalance = Math.min(wallet.getDoubleValue("balance"), rule.getDoubleValue("price") - off);
            double due = rule.getDoubleValue("price") - off - fromBalance;
            order.put("payMoney", money(due));
            order.put("status", due <= 0 ? "paid" : "unpaid");
            if (due <= 0) {
                wallet.put("balance", wallet.getDoubleValue("balance") - fromBalance);
                if (coupon != null) {
                    coupon.put("status", 1);
                }
            }
            s.records("roomOrder").add(order);
            return payAnswer(order);
        });
        s.on("POST room/reserve/room/reserve/pay/query/v2", r -> payStatus(s, r, "roomOrder"));

        // the member balance
        s.on("POST platform/vip/balance/recharge/list", r -> {
            JSONObject data = new JSONObject();
            data.put("list", s.records("balancePacket"));
            data.put("balance", balance(s, Routes.current(s, r)).getDoubleValue("balance"));
            return data;
        });
        s.on("POST platform/vip/balance/recharge/order", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject packet = s.find("balancePacket", "packetId", r.param("packetId"));
            if (packet == null) {
                throw new StandInServer.ApiError(404, "充值套餐不存在");
            }
            JSONObject order = new JSONObject();
            order.put("orderNo", "BR" + s.nextId());
            order.put("userId", me.getString("userId"));
            order.put("packetId", packet.getString("packetId"));
            order.put("amount", packet.getString("amount"));
            order.put("status", "unpaid");
            s.records("balanceOrder").add(order);
            return payAnswer(order);
        });
        s.on("POST platform/vip/balance/recharge/query/result", r -> payStatus(s, r, "balanceOrder"));
        s.on("POST platform/vip/balance/details/list", r -> {
            JSONObject me = Routes.current(s, r);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject d : s.records("balanceDetail")) {
                if (mine(me, d)) {
                    mine.add(d);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", StandInServer.pageOf(r, mine));
            return data;
        });

        // coupons
        s.on("POST group/coupon/list", r -> {
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject c : s.records("groupCoupon")) {
                if (!r.body.containsKey("shopId") || r.param("shopId").equals(c.getString("shopId"))) {
                    shown.add(c);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", StandInServer.pageOf(r, shown));
            return data;
        });
        s.on("POST group/coupon/buy/order", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject coupon = s.find("groupCoupon", "groupCouponId", r.param("groupCouponId"));
            if (coupon == null) {
                throw new StandInServer.ApiError(404, "团购券不存在");
            }
            JSONObject order = new JSONObject();
            order.put("orderNo", "GC" + s.nextId());
            order.put("userId", me.getString("userId"));
            order.put("groupCouponId", coupon.getIntValue("groupCouponId"));
            order.put("price", coupon.getString("price"));
            order.put("status", "unpaid");
            s.records("couponOrder").add(order);
            return payAnswer(order);
        });
        s.on("POST group/coupon/pay/query", r -> payStatus(s, r, "couponOrder"));
        s.on("POST mine/coupon/list", r -> {
            JSONObject me = Routes.current(s, r);
            String shopId = r.param("shopId");
            JSONObject room = null;
            JSONObject rule = null;
            if (r.body.getBooleanValue("selected")) {
                for (JSONObject candidate : s.records("room")) {
                    JSONObject found = findRule(candidate, r.param("templateContentId"));
                    if (found != null) {
                        room = candidate;
                        rule = found;
                    }
                }
            }
            JSONArray group = new JSONArray();
            JSONArray welfare = new JSONArray();
            JSONArray invite = new JSONArray();
            JSONObject newcomer = null;
            for (JSONObject c : s.records("userCoupon")) {
                boolean shopOk = c.getString("shopId") == null || shopId == null || "0".equals(shopId) || shopId.equals(c.getString("shopId"));
                if (!mine(me, c) || !shopOk) {
                    continue;
                }
                JSONObject shown = c.clone();
                shown.remove("userId");
                shown.remove("kind");
                shown.put("available", c.getIntValue("status") == 0 && (rule == null || reduction(c, room, rule) > 0));
                shown.put("check", false);
                switch (c.getString("kind")) {
                    case "group":
                        group.add(shown);
                        break;
                    case "welfare":
                        welfare.add(shown);
                        break;
                    case "invite":
                        invite.add(shown);
                        break;
                    default:
                        newcomer = shown;
                }
            }
            JSONObject data = new JSONObject();
            data.put("couponGroupList", group);
            data.put("couponWelfareList", welfare);
            data.put("inviteCouponList", invite);
            data.put("newcomerCoupon", newcomer);
            return data;
        });
    }

    private static void seed(StandInServer s) {
        try {
            JSONObject seed = JSON.parseObject(StandInServer.read(StandInServer.class.getResourceAsStream("store-seed.json")));
            for (String kind : seed.keySet()) {
                for (Object o : seed.getJSONArray(kind)) {
                    s.records(kind).add((JSONObject) o);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A shop as the list and the detail show it. */
    private static JSONObject shop(StandInServer s, JSONObject shop) {
        JSONObject shown = new JSONObject();
        for (String f : new String[]{"shopId", "shopName", "address", "latitude", "longitude", "businessHoursType",
                "businessHoursStart", "businessHoursEnd", "shopServicePhone", "status", "shopServiceList"}) {
            shown.put(f, shop.get(f));
        }
        shown.put("doorImg", file(s, shop.getJSONArray("storePhotos").getString(0)));
        int free = 0;
        for (JSONObject room : s.records("room")) {
            if (shop.getString("shopId").equals(room.getString("shopId")) && room.getIntValue("status") == 2) {
                free++;
            }
        }
        shown.put("leisureRoomNum", free);
        return shown;
    }

    private static JSONObject shopOf(StandInServer s, String shopId) {
        JSONObject shop = s.find("shop", "shopId", shopId);
        if (shop == null) {
            throw new StandInServer.ApiError(404, "门店不存在");
        }
        return shop;
    }

    static JSONObject roomOf(StandInServer s, String roomId) {
        JSONObject room = s.find("room", "roomId", roomId);
        if (room == null) {
            throw new StandInServer.ApiError(404, "包间不存在");
        }
        return room;
    }

    private static JSONObject findRule(JSONObject room, String templateContentId) {
        for (Object o : room.getJSONArray("roomPriceRules")) {
            JSONObject rule = (JSONObject) o;
            if (rule.getString("templateContentId").equals(templateContentId)) {
                return rule;
            }
        }
        return null;
    }

    private static JSONObject ruleOf(JSONObject room, String templateContentId) {
        JSONObject rule = findRule(room, templateContentId);
        if (rule == null) {
            throw new StandInServer.ApiError(404, "套餐不存在");
        }
        return rule;
    }

    /** The paid order using the room now, if any. */
    private static JSONObject currentOrder(StandInServer s, JSONObject room) {
        String now = now();
        for (JSONObject o : s.records("roomOrder")) {
            if (room.getString("roomId").equals(o.getString("roomId")) && "paid".equals(o.getString("status"))
                    && o.getString("startTime").compareTo(now) <= 0 && o.getString("endTime").compareTo(now) > 0) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject userCouponOf(StandInServer s, JSONObject me, String id) {
        for (JSONObject c : s.records("userCoupon")) {
            if (mine(me, c) && String.valueOf(couponId(c)).equals(id)) {
                return c;
            }
        }
        throw new StandInServer.ApiError(404, "优惠券不存在");
    }

    private static int couponId(JSONObject c) {
        switch (c.getString("kind")) {
            case "group":
                return c.getIntValue("groupCouponId");
            case "welfare":
                return c.getIntValue("welfareCouponId");
            case "invite":
                return c.getIntValue("inviteCouponId");
            default:
                return c.getIntValue("userNewcomerCouponId");
        }
    }

    /** The app's coupon types: 1 shop welfare, 2 group-buy, 3 platform invite, 4 newcomer. */
    private static int couponType(JSONObject c) {
        switch (c.getString("kind")) {
            case "welfare":
                return 1;
            case "group":
                return 2;
            case "invite":
                return 3;
            default:
                return 4;
        }
    }

    /**
     * What an unused coupon takes off this package: a group-buy or shop welfare coupon of the
     * room's shop covers a package of at most its hours; a platform coupon takes its amount off a
     * package that costs at least its threshold. 0 when it does not apply.
     */
    private static double reduction(JSONObject c, JSONObject room, JSONObject rule) {
        if (c.getIntValue("status") != 0) {
            return 0;
        }
        double price = rule.getDoubleValue("price");
        String kind = c.getString("kind");
        if ("group".equals(kind) || "welfare".equals(kind)) {
            boolean shopOk = room.getString("shopId").equals(c.getString("shopId"));
            String hours = c.getString("availableExchangeHour") == null ? "0" : c.getString("availableExchangeHour").replaceAll("[^0-9]", "");
            boolean hoursOk = !hours.isEmpty() && rule.getIntValue("duration") <= Integer.parseInt(hours);
            return shopOk && hoursOk ? price : 0;
        }
        double threshold = c.getString("exceedAmount") == null ? 0 : c.getDoubleValue("exceedAmount");
        return price >= threshold ? Math.min(price, c.getDoubleValue("reducedAmount")) : 0;
    }

    private static JSONObject balance(StandInServer s, JSONObject user) {
        JSONObject wallet = s.find("storeWallet", "userId", user.getString("userId"));
        if (wallet == null) {
            wallet = new JSONObject();
            wallet.put("userId", user.getString("userId"));
            wallet.put("balance", 0.0);
            s.records("storeWallet").add(wallet);
        }
        return wallet;
    }

    /** The answer to an order: unless paid, it waits for payment in the pay mini program. */
    private static JSONObject payAnswer(JSONObject order) {
        boolean paid = "paid".equals(order.getString("status"));
        JSONObject pay = new JSONObject();
        pay.put("orderNo", order.getString("orderNo"));
        pay.put("userName", PAY_APP);
        pay.put("path", "pages/pay/index?orderNo=" + order.getString("orderNo"));
        pay.put("orderStatus", paid ? 1 : 0);
        pay.put("payed", paid);
        pay.put("goPayed", !paid);
        return pay;
    }

    /**
     * A payment status query on one of the user's orders of this kind, or on a sign-up or candy
     * order (the activities' payment result asks these paths too): no payment reaches
     * this server.
     */
    private static JSONObject payStatus(StandInServer s, StandInServer.Request r, String kind) {
        JSONObject me = Routes.current(s, r);
        JSONObject order = s.find(kind, "orderNo", r.param("orderNo"));
        if (order != null && !mine(me, order)) {
            order = null;
        } else if (order == null) {
            order = s.find("payOrder", "orderNo", r.param("orderNo"));
            if (order == null) {
                order = s.find("candyOrder", "orderNo", r.param("orderNo"));
            }
        }
        if (order == null) {
            throw new StandInServer.ApiError(404, "订单不存在");
        }
        return payAnswer(order);
    }

    static boolean mine(JSONObject me, JSONObject record) {
        return me.getString("userId").equals(record.getString("userId"));
    }

    static String file(StandInServer s, String name) {
        return s.ossEndpoint() + "/" + name;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", Math.max(0, amount));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String plusHours(String start, int hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(start));
            c.add(Calendar.HOUR_OF_DAY, hours);
            return format.format(c.getTime());
        } catch (ParseException | NullPointerException e) {
            throw new StandInServer.ApiError(400, "参数格式错误：startTime");
        }
    }

}
