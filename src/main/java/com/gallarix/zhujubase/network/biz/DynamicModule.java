/*
 * Wraps the server calls for moments, comments, partner activities, games, red packets, sharing,
 * shops and room operations, with one method per call. Most methods either put their plain
 * arguments into a fastjson JSONObject or take one the caller built. They turn it into an OkHttp
 * RequestBody with getRequestBody from BaseModule. They then pass the rx Observable returned by
 * the matching method of NetLayer's singleton dynamic service to toSubscribe2Filter, along with
 * the caller's Observer and a path string. Every method returns void and the class holds no
 * fields, so results reach the caller only through that Observer.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;
import com.gallarix.zhujubase.network.entity.DynamicCommentBean;

import okhttp3.RequestBody;

import rx.Observer;

/**
 * 动态相关模块
 */

public class DynamicModule extends BaseModule {


    /**
     * 动态详情
     */
    public void dynamicDetail(String momentId, Observer observer) {
        // The id is sent as a string under the single key momentId; like, unlike and delete reuse
        // this same one-key body shape.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicDetail(requestBody), observer, "moment/detail");
    }

    /**
     * 发布动态
     */
    public void dynamicAdd(JSONObject jsonObject, Observer observer) {
        // The caller builds the whole body, so which keys moment/create receives is decided
        // outside this class, and the object is serialized as given.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicAdd(requestBody), observer, "moment/create");
    }

    /**
     * 点赞
     */
    public void dynamicLike(String momentId, Observer observer) {
        // Like and unlike send identical bodies and differ only in the service method and path
        // string, so a caller toggles by choosing which of the two methods to call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicLike(requestBody), observer, "moment/like/create");
    }

    /**
     * 取消点赞
     */
    public void dynamicUnLike(String momentId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicUnLike(requestBody), observer, "moment/like/cancel");
    }

    public void dynamicCommentList(String momentId, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Paging uses current for the page number and pageSize for the count, the same keys used
        // by dynamicList, activityList and scriptList. page and size are passed through without
        // any check, so 0 or negative values reach the request unchanged.
        jsonObject.put("current", page);
        jsonObject.put("momentId", momentId);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicCommentList(requestBody), observer, "moment/comment/list");
    }

    public void dynamicCommentAdd(String momentId, DynamicCommentBean dynamicCommentBean, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        // Only the bean's content is read here; a null bean throws NullPointerException before any
        // request is built.
        jsonObject.put("content", dynamicCommentBean.getContent());
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicCommentAdd(requestBody), observer, "moment/comment/create");
    }

    public void dynamicCommentAddChild(String momentId, DynamicCommentBean dynamicCommentBean, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        jsonObject.put("content", dynamicCommentBean.getContent());
        // A reply adds two fields to the top-level comment body: the parent commentId, and the
        // replied-to user's id, read with getReplyUid and sent as replyUserId. It then goes
        // through the dynamicCommentReply service method while passing the same path string as
        // dynamicCommentAdd.
        jsonObject.put("commentId", dynamicCommentBean.getCommentId());

        jsonObject.put("replyUserId", dynamicCommentBean.getReplyUid());
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicCommentReply(requestBody), observer, "moment/comment/create");
    }

    /**
     * 游戏
     */
    public void createGame(JSONObject jsonObject, Observer observer) {
        // Like most methods here that take a JSONObject, this one forwards the caller's object
        // unchanged, so supplying the required keys is entirely up to the caller.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().createGame(requestBody), observer, "partner/create");
    }

    public void getGameDetail(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getGameDetail(requestBody), observer, "partner/detail");
    }

    public void getGameUserList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getGameUserList(requestBody), observer, "partner/participate/num");
    }

    public void getGameUserNum(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getGameUserNum(requestBody), observer, "red/packet/user/num");
    }

    public void sendChatRoomGame(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().sendChatRoomGame(requestBody), observer, "game/content/send");
    }

    public void getChatRoomGameInfo(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getChatRoomGameInfo(requestBody), observer, "game/content/detail");
    }


    public void getGamePlayUser(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getGamePlayUser(requestBody), observer, "game/play/payer/list");
    }

    /**
     * 加入房间
     */
    public void enterRoom(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().enterRoom(requestBody), observer, "partner/pay/order");
    }

    /**
     * 添加红包
     */
    public void addRedPkg(JSONObject jsonObject, Observer observer) {
        // redType must be present and hold a Boolean. A missing key unboxes null and throws
        // NullPointerException, and any other value type throws ClassCastException, both before a
        // request is made. true selects the random send and false the exclusive send, and the
        // redType key stays in the body in both cases.
        boolean redType = (boolean) jsonObject.get("redType");//是否是拼手气红包
        if (redType) {
            RequestBody requestBody = getRequestBody(jsonObject);
            toSubscribe2Filter(NetLayer.getInstance().getDynamicService().addLuckRedPkg(requestBody), observer, "red/packet/random/send");
        } else {
            RequestBody requestBody = getRequestBody(jsonObject);
            toSubscribe2Filter(NetLayer.getInstance().getDynamicService().addExclusiveRedPkg(requestBody), observer, "red/packet/exclusive/send");

        }

    }

    public void getRedPacketInfo(String redPacketId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // The red packet info, receive and detail calls all send a body holding only redPacketId.
        jsonObject.put("redPacketId", redPacketId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getRedPacketInfo(requestBody), observer, "red/packet/info");
    }

    public void openRedPacketInfo(int redPacketId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // The id is an int here, so redPacketId is serialized as a JSON number, while the info and
        // detail calls send it as a string.
        jsonObject.put("redPacketId", redPacketId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().openRedPacketInfo(requestBody), observer, "red/packet/receive");
    }

    public void getRedPacketGetInfo(String redPacketId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("redPacketId", redPacketId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getRedPacketGetInfo(requestBody), observer, "red/packet/detail");
    }

    public void shareFriend(JSONObject jsonObject, Observer observer) {
        // The three share calls forward the caller's object unchanged and differ only in their
        // service method and path string.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().shareFriend(requestBody), observer, "user/share/friend");
    }

    /**
     * 平台分享邀请好友优惠卷
     */
    public void sharePlatInviteCoupon(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().sharePlatInviteCoupon(requestBody), observer, "mine/coupon/platform/share");
    }

    /**
     * 分享接口
     */
    public void shareOrderInfo(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().shareOrderInfo(requestBody), observer, "mini/share/config");
    }

    public void faceGameCreate(JSONObject jsonObject, Observer observer) {
        // The quick-game calls, from create to quit, forward caller-built bodies unchanged; each
        // one only picks its own service method and quick/game path string.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameCreate(requestBody), observer, "quick/game/create");
    }

    public void faceGameJoin(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameJoin(requestBody), observer, "quick/game/join");
    }

    public void faceGameDetail(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameDetail(requestBody), observer, "quick/game/detail");
    }

    public void faceGameGetPunish(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameGetPunish(requestBody), observer, "quick/game/read/punishment/card");
    }

    public void faceGamePutPunish(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGamePutPunish(requestBody), observer, "quick/game/send/custom/punishment/card");
    }

    public void faceGameUserList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameUserList(requestBody), observer, "quick/game/user/list");
    }

    public void faceGameQuit(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().faceGameQuit(requestBody), observer, "quick/game/user/quit");
    }

    public void getPunishCoin(Observer observer) {
        // This is the only call in the class without a request body, because the service method
        // takes no argument and there is nothing to serialize.
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getPunishCoin(), observer, "quick/game/custom/card/candy/coin");
    }

    public void getPartnerTypeList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getPartnerTypeList(requestBody), observer, "partner/type/list");
    }

    /**
     * 剧本列表
     */
    public void scriptList(String activityId, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // activityId is sent as a string alongside the paging keys, which limits the script list
        // to one activity.
        jsonObject.put("activityId", activityId);
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().scriptList(requestBody), observer, "game/script/list");
    }

    /**
     * 剧本详情
     */
    public void scriptDetail(int gameId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // gameId is an int, so it goes out as a JSON number.
        jsonObject.put("gameId", gameId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().scriptDetail(requestBody), observer, "game/script/detail");
    }

    /**
     * 选择剧本
     */
    public void scriptSelect(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().scriptSelect(requestBody), observer, "game/script/select");
    }

    /**
     * 取消活动
     */
    public void cancelGame(JSONObject jsonObject, Observer observer) {
        // partner/cancel takes the activity's id as partnerId
        jsonObject.put("partnerId", jsonObject.get("activityId"));
        // The put above changes the caller's own object, which keeps activityId as well; if
        // activityId is absent, partnerId is put with a null value.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().cancelGame(requestBody), observer, "partner/cancel");
    }

    /**
     * 动态列表（旧版列表页）
     */
    public void dynamicList(int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Both dynamicList overloads call the same service method with the same path string; this
        // one omits userId, while the other adds it to narrow the list to one user.
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicList(requestBody), observer, "moment/list");
    }

    /**
     * 某个用户的动态列表
     */
    public void dynamicList(String userId, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicList(requestBody), observer, "moment/list");
    }

    /**
     * 删除动态
     */
    public void dynamicDel(String momentId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("momentId", momentId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicDel(requestBody), observer, "moment/delete");
    }

    /**
     * 活动列表（旧版列表页）
     */
    public void activityList(int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // IndexModule.getUserGameList posts to this same service method and path string with a
        // userId added to these paging keys.
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().activityList(requestBody), observer, "partner/list");
    }

    public void homeActivityList(JSONObject jsonObject, Observer observer) {
        // IndexModule.getIndexUserList passes the same path string but goes through the index
        // service instead of this dynamic service.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().homeActivityList(requestBody), observer, "home/activity/list");
    }

    //获取店铺二级分类
    public void getStoreCategory(JSONObject jsonObject, Observer observer) {
        // Each shop call forwards the caller's object unchanged and only picks its service method
        // and path string.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getStoreCategory(requestBody), observer, "shop/type/list");
    }

    //获取店铺列表
    public void getStoreList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getStoreList(requestBody), observer, "shop/list");

    }

    //获取店铺广告栏
    public void getStoreTabBanner(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getStoreTabBanner(requestBody), observer, "shop/banner/list");
    }

    //获取店铺门店内详细
    public void getStoreDetail(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getStoreDetail(requestBody), observer, "shop/room/list");
    }

    //获取店铺门店信息
    public void getStoreDetailInfo(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().getStoreDetailInfo(requestBody), observer, " shop/info/detail");
    }

    //获取门店详情里的信息
    public void operateQueryRoom(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        // The room operation calls likewise forward caller-built bodies, so any room or order
        // identifiers must already be in the object.
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().operateQueryRoom(requestBody), observer, "room/operate/query/room");
    }

    //打开相应的门
    public void operateOpenDoor(JSONObject jsonObject, Observer observer){
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().operateOpenDoor(requestBody), observer, "room/operate/open/lock");
    }

    //获取续时信息
    public void operateRecorderOrderInfo(JSONObject jsonObject, Observer observer){
        RequestBody requestBody = getRequestBody(jsonObject);
        // The order-info, pay and pay-query renewal calls use separate v2 paths and do nothing to
        // enforce an order among themselves. A caller that needs the renewal info before paying
        // and the payment status afterwards must chain the calls through their Observers.
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().operateRecorderOrderInfo(requestBody), observer, "room/operate/order/renew/v2");
    }

    //续时支付请求
    public void operateRecorder(JSONObject jsonObject, Observer observer){
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().operateRecorder(requestBody), observer, "room/operate/reorder/v2");
    }

    //续费请求查询
    public void operateRecorderPayQuery(JSONObject jsonObject, Observer observer){
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().operateRecorderPayQuery(requestBody), observer, "room/operate/reorder/v2/pay/query");
    }

}
