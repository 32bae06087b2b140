/*
 * Shows a group chat's settings screen, with its name, member grid, mute switch and quit action,
 * all keyed by the group id read from the launching intent. installViews wires the views and click
 * handlers, then calls getPageData. getPageData fetches the group info first and the member list
 * only after that succeeds. The mute switch's selected state mirrors the server's muted flag and
 * sets the notification level of the io.rong group conversation. Quitting posts a QuitGroupEvent
 * on RxBus before the screen closes.
 */
package com.gallarix.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.message.R;
import com.gallarix.message.adapter.GroupInfoUserAdapter;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.message.QuitGroupEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.GroupBaseInfo;
import com.gallarix.zhujubase.network.entity.message.GroupInfoBean;
import com.gallarix.zhujubase.network.entity.message.GroupUserInfo;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群聊信息
 */
public class GroupInfoActivity extends BaseActivity {

    /**
     * Column count of the member grid, so each row holds six member cells.
     */
    public final static int SPANCOUNT = 6;
    /**
     * Group id from the "extra_id" intent extra; every request made here, and every screen started
     * from here, is keyed by it.
     */
    private String groupId;
    private GroupInfoUserAdapter mAdapter;
    private TUIImageView img_status;
    private TextView tv_name,tv_group_name;
    /**
     * Latest group info from getPageData; it stays null until that request succeeds, so a rename
     * tap does nothing before then.
     */
    private GroupInfoBean groupInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void installViews() {
        groupId = getIntent().getStringExtra("extra_id");
        tv_name = findViewById(R.id.tv_name);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        tv_group_name = findViewById(R.id.tv_group_name);
        img_status = findViewById(R.id.img_status);
        TUITextView tv_quit = findViewById(R.id.tv_quit);
        recycler_view.setLayoutManager(new GridLayoutManager(mActivity, SPANCOUNT));
        recycler_view.setAdapter(mAdapter = new GroupInfoUserAdapter());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                GroupUserInfo groupUserInfo = mAdapter.getItem(i);
                // A member whose type is 0 opens that user's personal page; any other type value
                // is passed on, with the group id, to GroupCreateActivity.
                if(groupUserInfo.getType()==0) RouterUser.PersonalDetailActivity(groupUserInfo.getUserId());
                else GroupCreateActivity.startSelf(GroupInfoActivity.this,groupUserInfo.getType(),groupId);
            }
        });

        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Conversation.ConversationType type = Conversation.ConversationType.GROUP;
                // The nested callbacks below capture these local copies of the conversation type
                // and group id.
                String groupId = GroupInfoActivity.this.groupId;
                // Sends the current selected state, and flips the switch only after the server
                // call succeeds. Selected means muted, matching how getPageData sets it from
                // isMuted.
                BizLayer.getInstance().getMessageModule().groupMessageMute(GroupInfoActivity.this.groupId, img_status.isSelected(), new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        img_status.setSelected(!img_status.isSelected());
                        // After the flip, selected blocks push notifications for this conversation
                        // and unselected restores the default level. For example, an unmuted group
                        // that is tapped and confirmed ends selected, with
                        // PUSH_NOTIFICATION_LEVEL_BLOCKED.
                        if(img_status.isSelected()){
                            ChannelClient.getInstance().setConversationNotificationLevel(type, groupId, IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED, new IRongCoreCallback.OperationCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

                                }
                            });
                        }else{
                            ChannelClient.getInstance().setConversationNotificationLevel(type, groupId, IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT, new IRongCoreCallback.OperationCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

                                }
                            });
                        }
                    }
                });
            }
        });

        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BizLayer.getInstance().getMessageModule().groupQuit(GroupInfoActivity.this.groupId, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The event carries the id of the group that was left and is posted before
                        // finish(), so RxBus subscribers receive it as the screen closes.
                        RxBus.getDefault().post(new QuitGroupEvent(GroupInfoActivity.this.groupId));
                        showToast("退出成功！");
                        finish();
                    }
                });
            }
        });

        tv_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renaming is offered only when the loaded info marks the current user as creator;
                // the name now shown is passed along as the starting value.
                if(groupInfoBean!=null && groupInfoBean.isCreated()) GroupEditNameActivity.startSelf(GroupInfoActivity.this,tv_group_name.getText().toString(),groupId);
            }
        });

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getPageData();
    }

    private void getPageData() {
        // The member request is made only inside the group info success callback, so if the first
        // call fails, neither the grid nor the title is filled.
        BizLayer.getInstance().getMessageModule().groupChatInfo(groupId, new AresSubscriber<GroupInfoBean>() {
            @Override
            protected void onSuccess(GroupInfoBean groupInfoBean) {
                GroupInfoActivity.this.groupInfoBean = groupInfoBean;
                tv_group_name.setText(groupInfoBean.getGroupName());
                img_status.setSelected(groupInfoBean.isMuted());
                BizLayer.getInstance().getMessageModule().groupChatUserList(groupId, new AresSubscriber<GroupBaseInfo>() {
                    @Override
                    protected void onSuccess(GroupBaseInfo groupBaseInfo) {
                        // Clearing first makes each load replace the grid instead of adding to
                        // members from an earlier load.
                        mAdapter.getData().clear();
                        List<GroupUserInfo> list = groupBaseInfo.getMemberList();
                        mAdapter.addData(list);
                        // The title joins the group name with the server's total, so name "Team"
                        // and total 12 give "Team(12)". Here groupInfoBean is the outer callback's
                        // argument, not the field.
                        tv_name.setText(groupInfoBean.getGroupName()+"("+groupBaseInfo.getTotal() +")");
                    }
                });
            }
        });
    }
}
