/*
 * Wraps the conversation-side server calls: red packet status; group detail, rename, member list,
 * mute, create, quit, invite and kick; and the system notice list, status, detail and read. Each
 * method builds its own JSONObject from plain arguments and turns it into a RequestBody with
 * getRequestBody. It then passes the message service's Observable, the caller's Observer and a
 * path string to toSubscribe2Filter. Groups are addressed by their rongGroupId string, and the
 * class holds no state between calls.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observer;

/**
 * 会话相关
 */
public class MessageModule extends BaseModule {

    public void getRedPkgStatus(String redPkgId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Sends the same redPacketId key that DynamicModule's red packet calls use, with the value
        // taken from redPkgId.
        jsonObject.put("redPacketId", redPkgId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().getRedPkgStatus(requestBody), observer, "red/packet/status");
    }

    public void groupChatInfo(String rongGroupId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rongGroupId", rongGroupId);

        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupChatInfo(requestBody), observer, "group/detail");
    }

    public void groupChatNameEdit(String groupName, String rongGroupId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // groupName is sent exactly as given, with no trimming or length check in this method.
        jsonObject.put("groupName", groupName);
        jsonObject.put("rongGroupId", rongGroupId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupChatNameEdit(requestBody), observer, "group/edit");
    }

    public void groupChatUserList(String rongGroupId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rongGroupId", rongGroupId);
        // Page 1 with pageSize 1000 fetches the members in a single page, so at most one page of
        // up to 1000 entries is requested.
        jsonObject.put("current", 1);
        jsonObject.put("pageSize", 1000);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupChatUserList(requestBody), observer, "group/member/list");
    }

    /**
     * 获取群聊天成员列表，请求中 oneself 固定为 false
     *
     * @param is 未使用
     */
    public void groupChatUserList(String rongGroupId, boolean is, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rongGroupId", rongGroupId);
        jsonObject.put("current", 1);
        jsonObject.put("pageSize", 1000);
        // This differs from the two-argument overload only by the extra oneself key; both use the
        // same service method and path string.
        jsonObject.put("oneself", false);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupChatUserList(requestBody), observer, "group/member/list");
    }

    public void groupMessageMute(String rongGroupId, boolean noDisturb, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rongGroupId", rongGroupId);
        jsonObject.put("current", noDisturb);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupMessageMute(requestBody), observer, "group/mute");
    }

    /**
     * Creates a group named groupName with the chosen friends (the creator joins it on the server).
     */
    public void groupChatCreate(String groupName, List<String> userIds, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupName", groupName);
        // The userIds list is put into the object, and fastjson writes it out as a JSON array, so
        // an empty list still sends the request.
        jsonObject.put("userIds", userIds);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupChatCreate(requestBody), observer, "group/create");
    }

    public void groupQuit(String rongGroupId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Quitting carries only the group id; the body does not name the leaving user.
        jsonObject.put("rongGroupId", rongGroupId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupQuit(requestBody), observer, "group/quit");
    }


    public void groupInvite(String rongGroupId, List<String> userIds, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Invite and kick send the same rongGroupId plus userIds body and differ only in their
        // service method and path string.
        jsonObject.put("rongGroupId", rongGroupId);
        jsonObject.put("userIds", userIds);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupInvite(requestBody), observer, "group/invite");
    }


    public void groupKick(String rongGroupId, List<String> userIds, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rongGroupId", rongGroupId);
        jsonObject.put("userIds", userIds);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().groupKick(requestBody), observer, "group/kicking");
    }

    public void getSystemNotifyMessages(int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Notices are paged with the same current and pageSize keys as the other list calls.
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().getSystemNotifyMessages(requestBody), observer, "system/notice/list");
    }

    public void getSystemNotifyStatus(Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // Status and read send an empty JSON object, because their service methods still take a
        // request body.
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().getSystemNotifyStatus(requestBody), observer, "system/notice/status");
    }

    public void getSystemNotifyDetail(String sysId, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        // The sysId argument is sent under the key sysMsgId.
        jsonObject.put("sysMsgId", sysId);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().getSystemNotifyDetail(requestBody), observer, "system/notice/detail");
    }

    public void getMessageRead(Observer observer) {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getMessageService().getMessageRead(requestBody), observer, "system/notice/read");
    }


}
