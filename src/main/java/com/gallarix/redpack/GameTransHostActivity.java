/*
 * Shows a list of game players or group members and returns the one the user picks to the calling
 * screen as a result intent. installViews reads the intent extras first, because extraType sets
 * the title, whether a confirm button appears and how taps behave. gameType and extraType then
 * choose which of three server lists getHttpData loads into the adapter. With extraType 2 a tap
 * returns that row at once; in the other modes taps move a single check mark and the title bar
 * button returns the checked row. Results carry the user id, avatar and name under extra_data,
 * extra_avatar and extra_user_name.
 */
package com.gallarix.redpack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.zhujubase.adapter.GameTransHostAdapter;
import com.gallarix.zhujubase.mvp.CommonPresenter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameDetailBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceUserListInfo;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.network.entity.message.GroupBaseInfo;
import com.gallarix.zhujubase.network.entity.message.GroupUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 转移给谁
 */
public class GameTransHostActivity extends MVPActivity<CommonPresenter> {

    /**
     * Shared by the click handlers and the network callbacks; the checked flags on its rows are
     * the whole selection state.
     */
    private GameTransHostAdapter adapter;
    /**
     * Sent as the game activity id or the quick game id depending on gameType, and for extraType 3
     * passed to the group chat member lookup instead.
     */
    private String activityId;
    /**
     * Read only when extraType is 2, to pre-check the row whose user id matches it.
     */
    private String userId;
    private int extraType = 1;//转移对象类型 1转移给谁  2指定领取人  3指定领取人(群成员) 4指定惩罚人
    /**
     * A value of 1 loads players through getGamePlayUser; any other value loads them through
     * faceGameUserList.
     */
    private int gameType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trans_host;
    }

    @Override
    public void installViews() {
        // Both int extras fall back to 1 when absent, so a launch without them behaves as the
        // transfer mode for a type 1 game.
        gameType = getIntent().getIntExtra("extra_game_type", 1);
        extraType = getIntent().getIntExtra("extra_type", 1);
        activityId = getIntent().getStringExtra("extra_id");
        userId = getIntent().getStringExtra("extra_user_id");//选中的用户
        // Values outside 1 to 4 leave the title unset but still get the confirm button and the
        // single-check behaviour.
        if (extraType == 1) {
            mTitleBar.setTitle("转移给谁");
        } else if (extraType == 2) {
            mTitleBar.setTitle("指定领取人");
        } else if (extraType == 3) {
            mTitleBar.setTitle("指定领取人");
        } else if (extraType == 4) {
            mTitleBar.setTitle("指定惩罚人");
        }
        // Mode 2 needs no confirm button because tapping a row returns it directly.
        if (extraType != 2) {
            mTitleBar.setRightContent("确定");
            mTitleBar.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String returnUser = "";
                    String returnUserAvatar = "";
                    String returnUserName = ""; // 返回的用户name
                    // The last checked row wins; taps in these modes leave at most one row
                    // checked.
                    for (GameUserListBean item : adapter.getData()) {
                        if (item.isChecked()) {
                            returnUser = item.getUserId();
                            returnUserAvatar = item.getAvatar();
                            returnUserName = item.getNickName();
                        }
                    }
                    // With nothing checked the id stays empty, so the tap is ignored and the
                    // screen stays open.
                    if (returnUser.equals("")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("extra_data", returnUser);
                    intent.putExtra("extra_avatar", returnUserAvatar);
                    intent.putExtra("extra_user_name", returnUserName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        RecyclerView mRecyclerView = findViewById(R.id.blacklist_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new GameTransHostAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In mode 2 the tapped row is returned immediately, regardless of check marks,
                // including the one pre-set from userId.
                if (extraType == 2) {
                    Intent intent = new Intent();
                    String returnUser = GameTransHostActivity.this.adapter.getItem(position).getUserId();
                    String returnUserAvatar = GameTransHostActivity.this.adapter.getItem(position).getAvatar();
                    String returnUserName = GameTransHostActivity.this.adapter.getItem(position).getNickName();
                    intent.putExtra("extra_data", returnUser);
                    intent.putExtra("extra_avatar", returnUserAvatar);
                    intent.putExtra("extra_user_name", returnUserName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Clearing every row before checking the tapped one keeps a single selection:
                    // tapping row 3 after row 1 leaves only row 3 checked, and the full refresh
                    // redraws both rows.
                    for (GameUserListBean item : GameTransHostActivity.this.adapter.getData()) {
                        item.setChecked(false);
                    }
                    GameTransHostActivity.this.adapter.getItem(position).setChecked(true);
                    GameTransHostActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // Runs after the adapter is created, since every success callback writes into it.
        getHttpData();
    }

    /**
     * Picks one of three requests from extraType and gameType and replaces the adapter's rows with
     * the response.
     */
    public void getHttpData() {
        JSONObject params = new JSONObject();
        // Mode 3 lists group members and ignores gameType.
        if (extraType == 3) {
            BizLayer.getInstance().getMessageModule().groupChatUserList(activityId, false, new AresSubscriber<GroupBaseInfo>() {
                @Override
                protected void onSuccess(GroupBaseInfo data) {
                    // Each member is copied into the same row type the game lists use, with the
                    // member alias as the display name; the checked flag is never set here, so no
                    // row starts selected.
                    List<GroupUserInfo> memberList = data.getMemberList();
                    List<GameUserListBean> data_list = new ArrayList<>();
                    for (GroupUserInfo res : memberList) {
                        GameUserListBean bean = new GameUserListBean();
                        bean.setAvatar(res.getAvatar());
                        bean.setGender(res.getGender());
                        bean.setNickName(res.getMemberAlias());
                        bean.setUserId(res.getUserId());
                        data_list.add(bean);
                    }
                    adapter.setList(data_list);
                }

                @Override
                protected void onError(int state, String message) {
                    super.onError(state, message);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                }
            });
        } else {
            if (gameType == 1) {
                params.put("activityId", activityId);
                // Both game lists send oneself as false.
                params.put("oneself", false);
                BizLayer.getInstance().getDynamicModule().getGamePlayUser(params, new AresSubscriber<GameDetailBean>() {
                    @Override
                    protected void onSuccess(GameDetailBean data) {
                        // Pre-checks only in mode 2 with a known user; every row's flag is
                        // assigned, so a row whose id differs ends up unchecked.
                        if (extraType == 2 && userId != null) {
                            for (GameUserListBean bean : data.getList()) {
                                bean.setChecked(userId.equals(bean.getUserId()));
                            }
                        }
                        adapter.setList(data.getList());
                    }
                });
            } else {
                // Non-1 game types send the id under quickGameId and read rows from getPlayers
                // instead of getList.
                params.put("quickGameId", activityId);
                params.put("oneself", false);
                BizLayer.getInstance().getDynamicModule().faceGameUserList(params, new AresSubscriber<GameFaceUserListInfo>() {
                    @Override
                    protected void onSuccess(GameFaceUserListInfo data) {
                        if (extraType == 2 && userId != null) {
                            for (GameUserListBean bean : data.getPlayers()) {
                                bean.setChecked(userId.equals(bean.getUserId()));
                            }
                        }
                        adapter.setList(data.getPlayers());
                    }
                });
            }
        }
    }

}
