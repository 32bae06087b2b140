/*
 * Runs a friend or member picker in one of several modes chosen by the type extra: creating a
 * group, inviting friends, removing group members, or sharing with friends. installViews sets the
 * title and button text for the mode and wires row clicks, the action button and search. It then
 * calls getHttpData, which fills the shared adapter with rows for that mode. Each row's checked
 * flag is the selection state: row clicks toggle it, and the action button collects the checked
 * user ids and sends them to the call that matches the type. Create mode hands off to a second
 * step and closes when that step returns OK.
 */
package com.gallarix.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.adapter.GameTransHostAdapter;
import com.gallarix.zhujubase.mvp.CommonPresenter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.network.entity.message.GroupBaseInfo;
import com.gallarix.zhujubase.network.entity.message.GroupUserInfo;
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean;
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Type values: 0 create group, -1 invite friends, -2 remove members, 8/9 share to friends.
 */
public class GroupCreateActivity extends MVPActivity<CommonPresenter> {

    /**
     * Holds the rows in every mode. setList replaces them whenever a load or a search finishes,
     * and both click handlers read the checked flags from it.
     */
    private GameTransHostAdapter adapter;
    /**
     * Group id for invite and remove. For share types 8 and 9 it carries the id of the shared
     * item, which is sent as shareId.
     */
    private String groupId;
    /**
     * Read once in installViews, defaulting to 0 (create) when the extra is missing.
     */
    private int type;
    TUITextView tv_create;

    public static void startSelf(Context context, int type, String groupId) {
        context.startActivity(new Intent(context, GroupCreateActivity.class)
                .putExtra("extra_type", type).putExtra("extra_groupId", groupId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void installViews() {
        type = getIntent().getIntExtra("extra_type", 0);
        groupId = getIntent().getStringExtra("extra_groupId");
        LinearLayout ll_search = (LinearLayout) findViewById(R.id.ll_search);
        TUIEditText etContent = (TUIEditText) findViewById(R.id.et_content);
        TextView tv_search = (TextView) findViewById(R.id.tv_search);
        tv_create = (TUITextView) findViewById(R.id.tv_create);
        // Only create mode makes the search row visible.
        if (type == 0) {
            mTitleBar.setTitle("创建群聊");
            ll_search.setVisibility(View.VISIBLE);
            tv_create.setText("发起群聊");
        } else if (type == -1) {
            mTitleBar.setTitle("邀请好友");
            tv_create.setText("邀请好友");

        } else if (type == 9 || type == 8) {
            mTitleBar.setTitle("分享好友");
            tv_create.setText("分享好友");

        } else {
            // This branch covers -2 and any value not matched above, so an unknown type gets the
            // remove labels.
            mTitleBar.setTitle("移除成员");
            tv_create.setText("移除成员");
        }
        RecyclerView blacklist_rv = (RecyclerView) findViewById(R.id.blacklist_rv);

        blacklist_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        blacklist_rv.setAdapter(adapter = new GameTransHostAdapter());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GameUserListBean item = this.adapter.getItem(position);
            // Rows flagged as showed cannot be toggled, so a tap on them is ignored.
            if (item.isShowed())
                return;
            item.setChecked(!item.isChecked());
            this.adapter.notifyItemChanged(position);
            // Recounts every checked row after each toggle instead of keeping a running total. For
            // example, three rows with two checked label invite mode as 邀请好友(2).
            int i1 = 0;
            for (Object o : this.adapter.getData()) {
                GameUserListBean userListBean = (GameUserListBean) o;
                if (userListBean.isChecked()) {
                    i1++;
                }
            }

            if (type == 0) {
                tv_create.setText("发起群聊(" + i1 + ")");
            } else if (type == -1) {
                tv_create.setText("邀请好友(" + i1 + ")");
            } else if (type == 9 || type == 8) {
                // Share mode keeps a plain label with no count.
                tv_create.setText("分享好友");
            } else {
                tv_create.setText("移除成员(" + i1 + ")");
            }

        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                for (Object userListBean : adapter.getData()) {
                    GameUserListBean data = (GameUserListBean) userListBean;
                    if (data.isChecked())
                        strings.add(data.getUserId());
                }
                // With nothing checked the click only shows a toast and sends no request.
                if (strings.size() == 0) {
                    showToast("请选择用户对象");
                } else {
                    if (type == 9 || type == 8) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("shareId", groupId);
                        // Type 8 maps to shareType 1, and type 9 maps to 2.
                        jsonObject.put("shareType", type == 8 ? 1 : 2);
                        jsonObject.put("userIds", strings);
                        BizLayer.getInstance().getDynamicModule().shareFriend(jsonObject, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                Toast.makeText(GroupCreateActivity.this, "分享成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                        // Share ends here, so the calls below run only for 0 (create), -2 and -1.
                        return;
                    }
                    if (type == 0) {
                        // on to step 2 for the group's name; its OK result closes this screen too
                        GroupCreateStep2Activity.start(GroupCreateActivity.this, strings, 10000);
                    } else if (type == -2) {
                        // Sends the checked member ids to be removed. The screen closes only in
                        // onSuccess, so a call that does not succeed leaves the selection in
                        // place.
                        BizLayer.getInstance().getMessageModule().groupKick(groupId, strings, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast("移除成功！");
                                finish();
                            }
                        });
                    } else if (type == -1) {
                        // Invites the checked friends to groupId. As with removal, finish runs
                        // only in onSuccess.
                        BizLayer.getInstance().getMessageModule().groupInvite(groupId, strings, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast("邀请成功！");
                                finish();
                            }
                        });
                    }
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query is sent untrimmed; only a completely empty field is rejected.
                String s = etContent.getText().toString();
                if (s.equals("")) {
                    showToast("请输入搜索内容");
                    return;
                }
                // Searches the current user's friends by keyword, asking for page 1 with a size of
                // 10000 so one page holds the whole result. The new rows then replace the current
                // list.
                BizLayer.getInstance().getAccountModule().friendList(s, RXingUtils.getUserId(), 1, 10000, new AresSubscriber<FriendBaseBean>() {

                    @Override
                    protected void onSuccess(FriendBaseBean friendBaseBean) {
                        List<FriendUserBean> list = friendBaseBean.getList();
                        List<GameUserListBean> gameUserListBeans = new ArrayList<>();
                        // The beans are built fresh, so earlier checked flags are lost; showed is
                        // copied from each result.
                        for (FriendUserBean friendUserBean : list) {
                            GameUserListBean gameUserListBean = new GameUserListBean();
                            gameUserListBean.setAvatar(friendUserBean.getAvatar());
                            gameUserListBean.setGender(friendUserBean.getGender());
                            gameUserListBean.setNickName(friendUserBean.getNickName());
                            gameUserListBean.setUserId(friendUserBean.getUserId());
                            gameUserListBean.setShowed(friendUserBean.isShowed());
                            gameUserListBeans.add(gameUserListBean);
                        }
                        adapter.setList(gameUserListBeans);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        super.onError(code, message);
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });
            }
        });
        // Loads the initial list only after all handlers are wired.
        getHttpData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code passed to GroupCreateStep2Activity.start, so an OK result from
        // that step closes this screen as well.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    public void getHttpData() {
        // Picks the data source by mode: -2 lists the current group members, 0, 8 and 9 list all
        // friends, and any other type (invite) lists the friends returned for groupId.
        if (type == -2) {
            BizLayer.getInstance().getMessageModule().groupChatUserList(groupId, new AresSubscriber<GroupBaseInfo>() {
                @Override
                protected void onSuccess(GroupBaseInfo response) {
                    List<GroupUserInfo> groupUserInfos = response.getMemberList();
                    List<GameUserListBean> gameUserListBeans = new ArrayList<>();
                    for (GroupUserInfo groupUserInfo : groupUserInfos) {
                        // the list's add (-1) and remove (-2) cells are no members
                        if (groupUserInfo.getType() != 0) continue;
                        GameUserListBean gameUserListBean = new GameUserListBean();
                        gameUserListBean.setAvatar(groupUserInfo.getAvatar());
                        gameUserListBean.setGender(groupUserInfo.getGender());
                        // Members are shown by their group alias rather than their nickname. No
                        // showed flag is copied here, unlike the friend lists.
                        gameUserListBean.setNickName(groupUserInfo.getMemberAlias());
                        gameUserListBean.setUserId(groupUserInfo.getUserId());
                        gameUserListBeans.add(gameUserListBean);
                    }
                    adapter.setList(gameUserListBeans);
                }

                @Override
                protected void onError(int code, String message) {
                    super.onError(code, message);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                }
            });
        } else if (type == 0 || type == 9 || type == 8) {
            // An empty keyword asks for the full friend list, with the same page settings as
            // search.
            BizLayer.getInstance().getAccountModule().friendList("", RXingUtils.getUserId(), 1, 10000, new AresSubscriber<FriendBaseBean>() {
                @Override
                protected void onSuccess(FriendBaseBean friendBaseBean) {
                    List<FriendUserBean> list = friendBaseBean.getList();
                    List<GameUserListBean> gameUserListBeans = new ArrayList<>();
                    for (FriendUserBean friendUserBean : list) {
                        GameUserListBean gameUserListBean = new GameUserListBean();
                        gameUserListBean.setAvatar(friendUserBean.getAvatar());
                        gameUserListBean.setGender(friendUserBean.getGender());
                        gameUserListBean.setNickName(friendUserBean.getNickName());
                        gameUserListBean.setUserId(friendUserBean.getUserId());
                        gameUserListBean.setShowed(friendUserBean.isShowed());
                        gameUserListBeans.add(gameUserListBean);
                    }
                    adapter.setList(gameUserListBeans);
                }

                @Override
                protected void onError(int code, String message) {
                    super.onError(code, message);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                }
            });
        } else {
            BizLayer.getInstance().getAccountModule().groupInviteFriendList(groupId, new AresSubscriber<FriendBaseBean>() {
                @Override
                protected void onSuccess(FriendBaseBean response) {
                    // This response carries its rows in getFriends rather than getList.
                    List<FriendUserBean> list = response.getFriends();
                    List<GameUserListBean> gameUserListBeans = new ArrayList<>();
                    for (FriendUserBean friendUserBean : list) {
                        GameUserListBean gameUserListBean = new GameUserListBean();
                        gameUserListBean.setAvatar(friendUserBean.getAvatar());
                        gameUserListBean.setGender(friendUserBean.getGender());
                        gameUserListBean.setNickName(friendUserBean.getNickName());
                        gameUserListBean.setUserId(friendUserBean.getUserId());
                        // The showed flag comes from the server here, so any friend it flags
                        // cannot be picked in invite mode.
                        gameUserListBean.setShowed(friendUserBean.isShowed());
                        gameUserListBeans.add(gameUserListBean);
                    }
                    adapter.setList(gameUserListBeans);
                }

                @Override
                protected void onError(int code, String message) {
                    super.onError(code, message);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                }
            });
        }
    }
}
