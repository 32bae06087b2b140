/*
 * Reorders the conversation list in place so that ordinary conversations come first and the
 * official announcement conversation is pinned at index 0. One pass packs ordinary items toward
 * the front and pulls out the item whose sender id is the fixed announcement id. That item is then
 * rewritten to show a readable summary, or, if none was found, a local placeholder is built. The
 * placeholder needs ReceiptHandlerContainer.mContext to be set beforehand. The same list is
 * returned, or null when the input is null or empty.
 */
package com.gallarix.message.conversation;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.gallarix.message.R;
import com.gallarix.message.custom.BroadcastMessageContent;
import com.gallarix.p_base.AppUtils;
import com.gallarix.zhujubase.network.entity.message.CompanyNoticeData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description 系统公告消息处理
 **/
public class CustomConversationReceiptHandler implements IReceiptHandler {

    /**
     * Counts calls only for the log line below and has no effect on ordering.
     */
    private int handleData = 0;

    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 3, TimeUnit.SECONDS, new SynchronousQueue<>());

    public CustomConversationReceiptHandler() {
    }

    @Override
    public List<BaseUiConversation> handleReceipt(List<BaseUiConversation> conversationList) {
        handleData++;
        Log.e("自定义处理消息，涉及数据排序", "自定义处理消息，涉及数据排序---->" + handleData);
        BaseUiConversation conversationInfo = null;
        if (conversationList != null && !conversationList.isEmpty()) {
            threadPoolExecutor.purge();
            int i = 0;
            for (BaseUiConversation item : conversationList) {
                Conversation conversation = item.mCore;
                String SendUserId = conversation.getSenderUserId();

                //将普通会话消息，添加到指定位置
                if (!"fbff36a5b04c4daa9fd418eee5133ecc".equals(conversation.getTargetId()) && !(item instanceof GatheredConversation)) {
                    // Moves each ordinary item (target not the announcement id, not a
                    // GatheredConversation) to index i, packing these items at the front in their
                    // original order. For [G, A, B] with G gathered, A moves to 0, giving [A, G,
                    // B], then B moves to 1, giving [A, B, G].
                    conversationList.remove(item);
                    conversationList.add(i++, item);
                }
                //找到官方公告会话，之后放到列表最顶部
                if ("fbff36a5b04c4daa9fd418eee5133ecc".equals(SendUserId)) {
                    //移除本地已保存的会话，后面的代码重新处理
                    conversationList.remove(item);
                    // The match here uses the sender id, not the target id checked above. If
                    // several items match, each is removed and only the last one is kept.
                    conversationInfo = item;
                }
            }

            //如果之前没有保存"官方公告"会话,这里手动创建一个会话,添加到列表第一的位置
            if (conversationInfo == null) {
                // The id is set as both sender and target, so the placeholder matches both checks
                // in the loop above.
                String targetId="fbff36a5b04c4daa9fd418eee5133ecc";
                Conversation conversation = Conversation.obtain(Conversation.ConversationType.PRIVATE,
                        targetId, "系统通知");
                conversation.setSenderUserId(targetId);
                conversation.setTargetId(targetId);
                conversation.setLatestMessage(TextMessage.obtain(AppUtils.getApp().getString(R.string.official_announcement)));
                conversation.setObjectName("RX:ServerNoticeMsg");
                conversationInfo = new SingleConversation(ReceiptHandlerContainer.mContext, conversation);
            } else {
                //有信息，更新置顶的那条最新消息，这里是官方公告的代理会话会话
                if (conversationInfo.mCore.getLatestMessage() instanceof BroadcastMessageContent) {
                    // A broadcast's extra holds the notice JSON, and its title becomes both the
                    // latest message and the list summary. If parsing fails, the error is only
                    // printed and the item keeps its earlier content.
                    try {
                        //获取原消息data
                        CompanyNoticeData mCompanyNoticeData = JSON.parseObject(conversationInfo.mCore.getLatestMessage().getExtra(), CompanyNoticeData.class);
                        TextMessage textMessage = TextMessage.obtain(mCompanyNoticeData.getTitle());//创建新消息，内容为公告标题
                        conversationInfo.mCore.setLatestMessage(textMessage);
                        conversationInfo.onConversationUpdate(conversationInfo.mCore);
                        //Content是会话列表的摘要信息,替换成标题
                        if (!TextUtils.isEmpty(mCompanyNoticeData.getTitle())) {
                            conversationInfo.mConversationContent = new SpannableString(mCompanyNoticeData.getTitle());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (conversationInfo.mCore.getLatestMessage() instanceof TextMessage) {
                    TextMessage localMessage = (TextMessage) conversationInfo.mCore.getLatestMessage();
                    if (!TextUtils.isEmpty(localMessage.getContent())) {
                        conversationInfo.mConversationContent = new SpannableString(localMessage.getContent());
                    }
                }
            }
            // The item is pinned and inserted at index 0 after the loop, so it sits above the
            // ordinary items packed at the front.
            conversationInfo.mCore.setTop(true);
            conversationList.add(0, conversationInfo);
            return conversationList;
        } else {
            return null;
        }
    }
}
