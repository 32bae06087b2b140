/*
 * Sends the user-centre requests: wallet overview and details, withdrawal, order lists, details
 * and cancellation, candy, balance and coupon payments, punish cards, real-name checks, share
 * parameters and cooperation forms. A method either puts its fields into a fastjson JSONObject and
 * converts it with getRequestBody, or passes plain arguments, then asks the mine service of the
 * NetLayer singleton for an Observable. That Observable, the caller's Observer and an endpoint
 * path string go to toSubscribe2Filter inherited from BaseModule; only getWalletDetail has a path
 * that skips this step. No fields are declared here, so calls share no state and need no order.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;

import rx.Observable;
import rx.Observer;

/**
 * Declares no fields; every method reads only its arguments and the NetLayer singleton.
 */
public class MineModule extends BaseModule {
    /**
     * 获取锦鲤钱包总览
     *
     * @param observer
     */
    public void wallet(Observer observer) {
        // No body and no parameters: the service method alone decides what is requested.
        Observable observable = NetLayer.getInstance().getMineService().wallet();

        toSubscribe2Filter(observable, observer, "wallet/mine");
    }

    /**
     * 获取钱包里收益和余额的开关
     */
    public void walletConfig(Observer observer) {
        Observable observable = NetLayer.getInstance().getMineService().walletConfig();

        toSubscribe2Filter(observable, observer, "wallet/open");
    }


    /**
     * 提现
     *
     * @param amount
     * @param observer
     */
    public void withDraw(String amount, Observer observer) {
        // The amount stays a String and is sent unchanged under "amount"; no parsing or range
        // check happens here, so a value like "10.50" reaches the server as typed.
        JSONObject jo = new JSONObject();
        jo.put("amount", amount);
        Observable observable = NetLayer.getInstance().getMineService().withDraw(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "wallet/withdraw");
    }

    /**
     * 钱包 糖果/收益/交易明细
     *
     * @param type      1:糖果 2:收益 其他:交易
     * @param pageIndex
     * @param observer
     */
    public void walletList(int type, int pageIndex, int pageSize, Observer observer) {
        // Builds one paging body that all three branches share; pageIndex goes out under the key
        // "current", not "pageIndex".
        JSONObject jo = new JSONObject();
        jo.put("current", pageIndex);
        jo.put("pageSize", pageSize);
        // Branch on type: 1 posts to walletCandy, 2 to walletIncome, and any other value, such as
        // 0, 3 or -1, falls through to walletTrans, each with its own path string.
        if (type == 1) {
            Observable observable = NetLayer.getInstance().getMineService().walletCandy(getRequestBody(jo));
            toSubscribe2Filter(observable, observer, "wallet/candy/particulars");
        } else if (type == 2) {
            Observable observable = NetLayer.getInstance().getMineService().walletIncome(getRequestBody(jo));
            toSubscribe2Filter(observable, observer, "wallet/income/particulars");
        } else {
            Observable observable = NetLayer.getInstance().getMineService().walletTrans(getRequestBody(jo));
            toSubscribe2Filter(observable, observer, "wallet/transactions/particulars");
        }
    }

    /**
     * 钱包明细的筛选条件
     *
     * @param assetsType 1:糖果 其他:收益
     */
    public void getFilterList(int assetsType, Observer observer) {
        // assetsType is handed to the service as a plain argument rather than in a JSON body.
        Observable observable = NetLayer.getInstance().getMineService().getFilterList(assetsType);
        toSubscribe2Filter(observable, observer, "api/user/purse/getFilterList");
    }

    /**
     * 钱包明细 按筛选条件
     *
     * @param filterId   1:全部 2:收入 3:支出
     * @param assetsType 1:糖果 其他:收益
     */
    public void walletList(String filterId, int assetsType, int page, int size, Observer observer) {
        // This overload is told apart from the paged walletList above by its leading String; all
        // four values go to the service as separate arguments, with no JSON body.
        Observable observable = NetLayer.getInstance().getMineService().walletList(filterId, assetsType, page, size);
        toSubscribe2Filter(observable, observer, "api/user/purse/listFlowRecords");
    }


    /**
     * 我的订单列表
     *
     * @param current     页码
     * @param pageSize    每页条数
     * @param observer
     */
    public void orderList(int roomOrderStatus, int shopCategoryId, int current, int pageSize, Observer observer) {
        // The paging keys are always sent; the two filters are optional.
        JSONObject jo = new JSONObject();
        jo.put("current", current);
        jo.put("pageSize", pageSize);
        // Zero means no filter, so the key is left out instead of being sent as 0; any other
        // value, negatives included, is sent. Example: orderList(0, 5, 1, 20, observer) posts
        // current 1, pageSize 20 and shopCategoryId 5, with no roomOrderStatus.
        if (roomOrderStatus != 0) {
            jo.put("roomOrderStatus", roomOrderStatus);
        }
        if (shopCategoryId != 0) {
            jo.put("shopCategoryId", shopCategoryId);
        }
        Observable observable = NetLayer.getInstance().getMineService().orderList(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "space/order/list");
    }

    /**
     * 订单详情
     *
     * @param orderNoAndId
     * @param observer
     */
    public void getOrderDetail(String orderNoAndId, Observer observer) {
        JSONObject jo = new JSONObject();
        // One string carries either an order number or an id, told apart by length alone: 10 or
        // more characters go out as "orderNo", fewer as "orderId", never both. Example: "123456"
        // (6 chars) is sent as orderId, and "ABCDEFGHIJ" (10 chars) as orderNo. A null argument
        // throws NullPointerException here, before any request is made.
        if (orderNoAndId.length() >= 10) {
            jo.put("orderNo", orderNoAndId);
        } else {
            jo.put("orderId", orderNoAndId);
        }

        Observable observable = NetLayer.getInstance().getMineService().getOrderDetail(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "space/order/detail/v2");
    }


    /**
     * 想聊天时的 发送消息免费次数
     *
     * @param targetUids  对方uid列表
     * @param message     消息字符串
     * @param observer
     */
    public void messageContent(String targetUids, String message, Observer observer) {
        // targetUids is sent as one string exactly as given; the caller must already have joined
        // any list of several uids.
        JSONObject jo = new JSONObject();
        jo.put("targetUids", targetUids);
        jo.put("message", message);

        Observable observable = NetLayer.getInstance().getMineService().messageContent(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "api/user/relation/messageContent");

    }


    /**
     * 调起糖果支付弹框
     */
    public void createPayOrder(String packId, Observer observer) {
        JSONObject jo = new JSONObject();
        // The candy endpoint takes the pack under the key "packId".
        jo.put("packId", packId);

        Observable observable = NetLayer.getInstance().getMineService().createCandyOrder(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "candy/recharge/order");

    }

    /**
     * 余额支付-创建订单
     */
    public void createBalancePayOrder(String packetId, Observer observer) {
        JSONObject jo = new JSONObject();
        // The balance endpoint names its key "packetId", unlike "packId" in createPayOrder, so
        // each method must keep its own key.
        jo.put("packetId", packetId);

        Observable observable = NetLayer.getInstance().getMineService().createBalancePayOrder(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "platform/vip/balance/recharge/order");

    }


    /**
     * 余额支付-确认支付
     */
    public void createBalancePayQuery(String orderNo, Observer observer) {
        JSONObject jo = new JSONObject();
        // Only the order number is sent; couponPayQuery below uses the same single-key body shape.
        jo.put("orderNo", orderNo);

        Observable observable = NetLayer.getInstance().getMineService().createBalancePayQuery(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "platform/vip/balance/recharge/query/result");

    }

    /**
     * 套餐卡支付后-确认支付
     */
    public void couponPayQuery(String orderNo, Observer observer) {
        JSONObject jo = new JSONObject();
        jo.put("orderNo", orderNo);

        Observable observable = NetLayer.getInstance().getMineService().couponPayQuery(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "group/coupon/pay/query");

    }

    /**
     * 获取充值列表
     */
    public void getPaymentList(Observer observer) {
        JSONObject jo = new JSONObject();
        // payType is fixed at 0; callers cannot choose another type through this method.
        jo.put("payType", 0);
        Observable observable = NetLayer.getInstance().getMineService().getPaymentList(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "candy/buy/list");
    }


    /**
     * 摇一摇
     */
    public void punishShark(String activityId,int gameId, Observer observer) {

        JSONObject jo = new JSONObject();
        jo.put("activityId", activityId);
        // The gameId argument is sent under the key "gameType".
        jo.put("gameType", gameId);

        Observable observable = NetLayer.getInstance().getMineService().punishShark(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "punish/card/shake");
    }

    /**
     * 惩罚卡片抽取
     */
    public void openPunishCard(int id, Observer observer) {

        JSONObject jo = new JSONObject();
        // The int id is sent under the key "readPunishCardId".
        jo.put("readPunishCardId", id);
        Observable observable = NetLayer.getInstance().getMineService().openPunishCard(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "quick/game/read/punishment/card");


    }

    /**
     * 通用订单详情
     *
     * @param id
     * @param type 1交易2收益
     */
    public void getWalletDetail(String id, int type, Observer observer) {
        JSONObject jo = new JSONObject();
        // Type 1 sends id as "transactionsId" to getWalletDetail, and type 2 sends it as
        // "incomeId" to getIncomeDetail. Any other type leaves the object empty and returns
        // without a request, so the observer gets no callback at all.
        if (type == 1) {
            jo.put("transactionsId", id);
            Observable observable = NetLayer.getInstance().getMineService().getWalletDetail(getRequestBody(jo));
            toSubscribe2Filter(observable, observer, "wallet/transactions/detail");
        } else if (type == 2) {
            jo.put("incomeId", id);
            Observable observable = NetLayer.getInstance().getMineService().getIncomeDetail(getRequestBody(jo));
            toSubscribe2Filter(observable, observer, "wallet/income/detail");
        }
    }

    /**
     * 实名认证
     */
    public void userAuth(String realName, String idCardNo, Observer observer) {
        JSONObject jo = new JSONObject();
        jo.put("realName", realName);
        // The idCardNo parameter is sent under the shorter key "idCard".
        jo.put("idCard", idCardNo);
        Observable observable = NetLayer.getInstance().getMineService().userAuth(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "auth/personal/face");
    }

    /**
     * 获取实名认证、人脸识别结果
     */
    public void getESignResult(Observer observer) {
        JSONObject jo = new JSONObject();
        // An empty JSON object is still posted as the body.
        Observable observable = NetLayer.getInstance().getMineService().getESignResult(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "auth/personal/face/result");
    }


    /**
     * 获取分享参数
     * @param jo
     * @param observer
     */
    public void shareParams(JSONObject jo,Observer observer){

        // The body is whatever the caller put in jo; no keys are added or checked here.
        Observable observable = NetLayer.getInstance().getMineService().shareParams(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "user/share/mini/params");
    }

    /**
     * 我的惩罚卡
     * @param observer
     */
    public void punishList(Observer observer){


        // No body; the service call takes no arguments.
        Observable observable = NetLayer.getInstance().getMineService().punishList();
        toSubscribe2Filter(observable, observer, "punish/card/list");

    }


    /**
     * 取消订单
     * @param jo
     * @param observer
     */
    public void cancelOrder(JSONObject jo,Observer observer){

        // As with shareParams, the caller builds the whole body, and this method only picks the
        // cancel endpoint.
        Observable observable = NetLayer.getInstance().getMineService().cancelOrder(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "space/order/cancel/v2");

    }

    /**
     * 手动结束
     * @param jo
     * @param observer
     */
    public void endOrder(JSONObject jo,Observer observer){

        // The caller builds the body here too; only the service method and path differ from
        // cancelOrder.
        Observable observable = NetLayer.getInstance().getMineService().endOrder(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "space/order/close");

    }

    /**
     * 退出活动
     * @param jo
     * @param observer
     */
    public void quitActivity(JSONObject jo,Observer observer){

        // The caller supplies every key in jo; nothing is added before posting.
        Observable observable = NetLayer.getInstance().getMineService().quitActivity(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "partner/quit");

    }

    /**
     * 取消活动
     * @param jo
     * @param observer
     */
    public void cancelActivity(JSONObject jo,Observer observer){

        // Same pattern as quitActivity, against the cancel service method.
        Observable observable = NetLayer.getInstance().getMineService().cancelActivity(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "partner/cancel");

    }

    /**
     * APP查询余额变动明细列表
     * @param jo
     * @param observer
     */
    public void getBalanceDetailList(JSONObject jo,Observer observer){

        // Any keys this endpoint needs must already be in the caller's jo.
        Observable observable = NetLayer.getInstance().getMineService().getBalanceDetailList(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "platform/vip/balance/details/list");

    }

    /**
     * 购买团购券-创建订单
     */
    public void buyTuanCouponCreateOrder(String productId,  Observer observer){
        JSONObject jo = new JSONObject();
        // productId is sent under the key "groupCouponId".
        jo.put("groupCouponId",productId);
        Observable observable = NetLayer.getInstance().getMineService().buyTuanCouponCreateOrder(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "group/coupon/buy/order");

    }

    /**
     * 加入我们-信息提交
     * @param remark
     * @param realName
     * @param phone
     * @param cooperationType
     * @param observer
     */
    public void joinUsInfoSubmit(String remark, String realName, String phone, String cooperationType,Observer observer){
        // All four strings go into the body as given, with no null or format checks.
        JSONObject jo = new JSONObject();
        jo.put("remark",remark);
        jo.put("city",remark);
        jo.put("realName",realName);
        jo.put("phone",phone);
        jo.put("cooperationType",cooperationType);
        Observable observable = NetLayer.getInstance().getMineService().joinUsInfoSubmit(getRequestBody(jo));
        toSubscribe2Filter(observable, observer, "cooperation/add");

    }

}
