/*
 * Removes group conversations from the list and fills in missing user info for the rest. For items
 * with no sender id but a target id, cached Rong user info is attached through a placeholder
 * latest message. When nothing is cached, the user's basic info is fetched from the server and
 * pushed into Rong's cache, and a RongYunMessageChangeEvent is posted. The passed list is returned
 * after these in-place changes, or null for null input.
 */
package com.gallarix.message.conversation;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.gallarix.message.util.MessageInfoUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RongYunMessageChangeEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.BasicUserInfoResponse;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 会话列表用户信息处理
 */
public class SystemConversationReceiptHandler implements IReceiptHandler {

    @Override
    public List<BaseUiConversation> handleReceipt(List<BaseUiConversation> readReceiptMessages) {
        if (readReceiptMessages == null) {
            return null;
        }
        // Iterating over a copy lets items be removed from the original list without disturbing
        // the loop.
        for (BaseUiConversation conversation : new ArrayList<>(readReceiptMessages)) {
            Conversation conversationCore = conversation.mCore;
            if (conversationCore.getConversationType() == Conversation.ConversationType.GROUP) {
                readReceiptMessages.remove(conversation);
                continue;
            }
            String senderId = conversationCore.getSenderUserId();


            try {
                //更新头像
                if (TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(conversationCore.getTargetId())) {
                    // Only items that lack a sender id are touched; items that have one keep their
                    // current display.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversationCore.getTargetId());
                    if (userInfo != null) {
                        //不为空就设置到会话的最新消息中并刷新会话
                        MessageContent messageContent = new MessageContent() {
                            @Override
                            public byte[] encode() {
                                return new byte[0];
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                            }
                        };
                        // The anonymous content encodes to zero bytes and writes nothing to a
                        // Parcel. It only carries the user info as the latest message before
                        // onConversationUpdate redraws the item.
                        messageContent.setUserInfo(userInfo);
                        conversationCore.setLatestMessage(messageContent);
                        conversation.onConversationUpdate(conversationCore);
                    } else {
                        //为空就重新请求网络拿
                        if (!MessageInfoUtil.isNeedFilter(conversationCore.getTargetId())) {
                            // Ids matched by MessageInfoUtil.isNeedFilter get no request. The
                            // request is asynchronous, so this pass leaves the item unchanged and
                            // the later refresh depends on the posted event.
                            BizLayer.getInstance().getAccountModule().getBasicUserInfoRequest(conversationCore.getTargetId(), new AresSubscriber<BasicUserInfoResponse>() {
                                @Override
                                protected void onSuccess(BasicUserInfoResponse basicUserInfoResponse) {
                                    // A null user name becomes an empty string, and the portrait
                                    // URL is passed through url2webp with 150 before it is parsed.
                                    UserInfo mUserInfo = new UserInfo(conversationCore.getTargetId(), basicUserInfoResponse.getUserName() != null ? basicUserInfoResponse.getUserName() : "", Uri.parse(ImageLoadUtil.url2webp(basicUserInfoResponse.getPortraitUrl(), 150)));
                                    RongIM.getInstance().refreshUserInfoCache(mUserInfo);//通知融云刷新头像
                                    RxBus.getDefault().post(new RongYunMessageChangeEvent());
                                }
                            });
                        }
                        continue;
                    }
                }
            } catch (Exception exception) {
                // An exception skips only that item, so one bad entry does not stop processing of
                // the rest of the list.
                continue;
            }
        }
        return readReceiptMessages;
    }
}
