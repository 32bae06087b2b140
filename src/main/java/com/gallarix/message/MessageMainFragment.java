/*
 * Top-level messages screen. It hosts the message list in a one-tab pager, offers a bulk-action
 * menu whose confirmed choice is broadcast on RxBus as a MessageListAction, and opens group
 * creation. It also listens on RxBus for red-packet, red-packet-claimed and gift events. It turns
 * each into a custom Rong message content with a bean of details, and sends it to the event's
 * target as a private or group message.
 */
package com.gallarix.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gallarix.message.activity.GroupCreateActivity;
import com.gallarix.message.custom.RXGiftMessageContent;
import com.gallarix.message.custom.RXRedPkgMessageContent;
import com.gallarix.message.custom.RedPackageTipMessageContent;
import com.gallarix.message.fragment.MessageListSettingDialog;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.DefaultDialog;
import com.gallarix.zhujubase.dialog.NewBaseBottomDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RedPkgEvent;
import com.gallarix.zhujubase.event.im.SendGiftEvent;
import com.gallarix.zhujubase.event.im.SendRedPkgEvent;
import com.gallarix.zhujubase.event.message.MessageListAction;
import com.gallarix.zhujubase.network.entity.message.GiftInfoBean;
import com.gallarix.zhujubase.network.entity.message.RedBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterMessage.FRAGMENT_MESSAGE)
public class MessageMainFragment extends BaseFragment {
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private DefaultDialog defaultDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_father;
    }

    @Override
    public void installViews() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.iv_clear).setOnClickListener(v -> {
            // Menu types 1, 2 and 3 each open a confirmation dialog with matching text. Any other
            // type just closes the menu.
            MessageListSettingDialog dialog = (MessageListSettingDialog) NewBaseBottomDialog.showDialog(getActivity(), MessageListSettingDialog.class);
            dialog.setListener(type -> {
                switch (type) {
                    case 1:
                        showDialog(getString(R.string.ignore_unread_msg), getString(R.string.clear_pop_and_msg_not_lose), type);
                        break;
                    case 2:
                        showDialog(getString(R.string.del_stranger_msg), getString(R.string.del_stranger_msg_desc), type);
                        break;
                    case 3:
                        showDialog(getString(R.string.del_all_msg), getString(R.string.del_all_msg_desc), type);
                        break;
                }
                dialog.dismiss();
            });
        });

        findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GroupCreateActivity.class);
                startActivity(intent);
            }
        });
        addFragment();
        loadObserverRxBus();
    }

    private void loadObserverRxBus() {
        // The tip's conversation type depends only on the target id's length. An id longer than 10
        // characters is treated as a group and any shorter one as private; for example, 12
        // characters gives GROUP and 8 gives PRIVATE.
        observerRxBus(RedPkgEvent.class, redPkgEvent -> {
            RedPackageTipMessageContent content = new RedPackageTipMessageContent();
            content.setContent("「红包领取」");
            RedBean bean = new RedBean();
            bean.setSendTxt(redPkgEvent.getSendTxt());
            bean.setReceiveTxt(redPkgEvent.getReceiveTxt());
            content.setMessageExtra(bean);
            if (redPkgEvent.getTargetUid().length() > 10) {
                Message newMsg = Message.obtain(redPkgEvent.getTargetUid(), Conversation.ConversationType.GROUP, content);
                // Push content, push data and callback are all null, so the send result is not
                // observed here.
                RongIM.getInstance().sendMessage(newMsg, null, null, null);
            } else {
                Message newMsg = Message.obtain(redPkgEvent.getTargetUid(), Conversation.ConversationType.PRIVATE, content);
                RongIM.getInstance().sendMessage(newMsg, null, null, null);
            }
        });
        observerRxBus(SendRedPkgEvent.class, sendRedPkgEvent -> {
            RXRedPkgMessageContent content = new RXRedPkgMessageContent();
            content.setContent("「红包」");
            RedBean bean = new RedBean();
            bean.setDes(sendRedPkgEvent.getDsc());
            bean.setCandyCoin(sendRedPkgEvent.getCandyCoin());
            bean.setRedPacketId(sendRedPkgEvent.getRedPacketId());
            bean.setRedPackageStatus(sendRedPkgEvent.getRedPackageStatus());
            content.setMessageExtra(bean);
            Conversation.ConversationType type;
            // Only type 2 maps to a private chat. Every other value, including 1, sends to a
            // group.
            if (sendRedPkgEvent.getType() == 2) {
                type = Conversation.ConversationType.PRIVATE;
            } else {
                type = Conversation.ConversationType.GROUP;
            }
            Message newMsg = Message.obtain(sendRedPkgEvent.getTargetUid(), type, content);
            RongIM.getInstance().sendMessage(newMsg, null, null, null);
        });
        observerRxBus(SendGiftEvent.class, sendGiftEvent -> {
            // Gift events of any type other than 1 are dropped without sending.
            if (sendGiftEvent.getType() == 1) {//单聊才有礼物
                RXGiftMessageContent content = new RXGiftMessageContent();
                content.setContent("「礼物」");
                GiftInfoBean bean = new GiftInfoBean();
                bean.setGiftIcon(sendGiftEvent.getGiftIcon());
                bean.setCandyCoin(sendGiftEvent.getCandyCoin());
                bean.setGiftName(sendGiftEvent.getGiftName());
                bean.setGiftId(sendGiftEvent.getGiftId());
                content.setMessageExtra(bean);
                // the chat's gift item shows these
                content.setGiftName(sendGiftEvent.getGiftName());
                content.setGiftIcon(sendGiftEvent.getGiftIcon());
                Conversation.ConversationType type;
                type = Conversation.ConversationType.PRIVATE;
                Message newMsg = Message.obtain(sendGiftEvent.getTargetUid(), type, content);
                RongIM.getInstance().sendMessage(newMsg, null, null, null);
            }
        });
    }


    @Override
    public void netWorkRequest() {
    }

    //fragment为消息列表fragment
    public void addFragment() {
        // 初始化ViewPager
        //将fragment装进列表中
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MessageListFragment());
        List<String> mTitles = new ArrayList<>();
        mTitles.add("消息");
        //将名称加载tab_layout上
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),mFragments,mTitles));
        // The limit equals the page count, so every page stays alive when off screen.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * The bundle keys are the ones DefaultDialog reads for its buttons, body and title. Confirming
     * posts the menu type unchanged inside a MessageListAction.
     */
    private void showDialog(String title, String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", getString(R.string.cancel));
        bundle.putString("intent_submit", getString(R.string.sure));
        bundle.putString("intent_content", content);
        bundle.putString("intent_title", title);
        // The field is replaced on each show. The listener reads the field when clicked, so it
        // dismisses whichever dialog was shown last.
        defaultDialog = BaseDialog.showDialog(getActivity(), DefaultDialog.class, bundle);
        defaultDialog.setListener(new DefaultDialog.OnSelectOnClickListener() {
            @Override
            public void selectSubmit() {
                RxBus.getDefault().post(new MessageListAction(type));
                defaultDialog.dismiss();
            }

            @Override
            public void selectCancel() {
                defaultDialog.dismiss();
            }
        });
    }
}
