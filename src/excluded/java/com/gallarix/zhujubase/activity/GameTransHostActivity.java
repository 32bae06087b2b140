/*
 * Lets the user pick one player from a list and returns that player's ID, avatar and nickname to
 * the caller as an OK result. installViews reads the mode, game kind, target ID and current user
 * from the intent, sets the title and handlers, then getHttpData fills the shared adapter from one
 * of three requests. In mode 2 a tap returns the tapped row at once; in the other modes a tap
 * moves a single check mark and the confirm button returns the checked row.
 */
package com.gallarix.zhujubase.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.R;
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

public class GameTransHostActivity extends MVPActivity<CommonPresenter> {
    /**
     * Read by the tap handler, the confirm button and every request callback, so it must exist
     * before getHttpData runs.
     */
    private GameTransHostAdapter adapter;

    /**
     * Read from extra_type; besides the title it decides whether taps return at once (2), whether
     * the confirm button appears (all but 2) and whether group members load (3).
     */
    private int extraType = 1;//1 转移 2 指定领取人 3 群组 4 指定惩罚人
    private String activityId;
    /**
     * Only consulted outside mode 3: 1 sends the activityId request, any other value the
     * quickGameId request.
     */
    private int gameType = 1;//1 正常游戏 其他 快速游戏
    /**
     * Used only in mode 2 to pre-check the row with this ID; null leaves rows as the server sent
     * them.
     */
    private String userId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trans_host;
    }

    /**
     * Extras are read first because the title and handlers branch on extraType; loading starts
     * last, once the adapter exists.
     */
    @Override
    public void installViews() {

        gameType = getIntent().getIntExtra("extra_game_type",1);
        extraType = getIntent().getIntExtra("extra_type",1);
        activityId = getIntent().getStringExtra("extra_id");
        userId = getIntent().getStringExtra("extra_user_id");
        // Values outside 1 to 4 keep the layout's title; mode 3 reuses the mode 2 title.
        if(extraType==1){
            mTitleBar.setTitle("转移给谁");
        }else if(extraType==2){
            mTitleBar.setTitle("指定领取人");
        }else if(extraType==3){
            mTitleBar.setTitle("指定领取人");
        }else if(extraType==4){
            mTitleBar.setTitle("指定惩罚人");
        }
        // Mode 2 has no confirm button because a row tap there finishes the screen itself.
        if (extraType != 2) {
            mTitleBar.setRightContent("确定");
            mTitleBar.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String dataUserID, dataUserAvatar, dataUserName;
                    dataUserID = "";
                    dataUserAvatar = "";
                    dataUserName = "";
                    // Keeps the last checked row; the tap handler leaves at most one checked.
                    for (GameUserListBean bean : adapter.getData()) {
                        if (bean.isChecked()) {
                            dataUserID = bean.getUserId();
                            dataUserAvatar = bean.getAvatar();
                            dataUserName = bean.getNickName();
                        }
                    }
                    // With nothing checked the ID stays empty, so the press is ignored and the
                    // screen stays open.
                    if (dataUserID.equals("")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("extra_data", dataUserID);
                    intent.putExtra("extra_avatar", dataUserAvatar);
                    intent.putExtra("extra_user_name", dataUserName);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
        }
        RecyclerView rv = findViewById(R.id.blacklist_rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new GameTransHostAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Returns the tapped row with the same three extras the confirm button uses.
            if (extraType == 2) {
                Intent intent = new Intent();
                String dataUserID, dataUserAvatar, dataUserName;
                dataUserID = this.adapter.getItem(position).getUserId();
                dataUserAvatar = this.adapter.getItem(position).getAvatar();
                dataUserName = this.adapter.getItem(position).getNickName();
                intent.putExtra("extra_data", dataUserID);
                intent.putExtra("extra_avatar", dataUserAvatar);
                intent.putExtra("extra_user_name", dataUserName);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // Clearing every flag before setting the tapped one keeps a single selection;
            // notifyDataSetChanged redraws all rows so the old mark disappears.
            for (GameUserListBean gameUserListBean : this.adapter.getData()) {
                gameUserListBean.setChecked(false);
            }
            this.adapter.getItem(position).setChecked(true);
            this.adapter.notifyDataSetChanged();
        });
        getHttpData();
    }

    /**
     * Picks the request from extraType and gameType and passes its rows to setList; params is only
     * filled in the two game branches.
     */
    public void getHttpData() {
        JSONObject params = new JSONObject();
        if (extraType == 3) {
            // Here activityId is the group ID, and each member is copied into a GameUserListBean,
            // with its alias as nickname, so the same adapter can show it.
            BizLayer.getInstance().getMessageModule().groupChatUserList(activityId,false, new AresSubscriber<GroupBaseInfo>() {
                @Override
                protected void onSuccess(GroupBaseInfo data) {
                    List<GroupUserInfo> userInfoList = data.getMemberList();
                    List<GameUserListBean> list = new ArrayList<>();
                    for(GroupUserInfo user : userInfoList){
                        GameUserListBean bean =  new GameUserListBean();
                        bean.setAvatar(user.getAvatar());
                        bean.setGender(user.getGender());
                        bean.setNickName(user.getMemberAlias());
                        bean.setUserId(user.getUserId());
                        list.add(bean);
                    }
                    adapter.setList(list);
                }

                @Override
                protected void onError(int code, String msg) {
                    super.onError(code, msg);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                }
            });
        } else {
            if(gameType==1){
                params.put("activityId", activityId);
                params.put("oneself", false);
                BizLayer.getInstance().getDynamicModule().getGamePlayUser(params,
                        new AresSubscriber<GameDetailBean>() {
                            @Override
                            protected void onSuccess(GameDetailBean data) {
                                // E.g. with userId "7" only the row whose ID is "7" ends up
                                // checked and every other row is unchecked.
                                if(extraType==2 && userId !=null) {
                                    for (GameUserListBean user : data.getList()) {
                                        user.setChecked(userId.equals(user.getUserId()));
                                    }
                                }
                                adapter.setList(data.getList());
                            }
                        });
            }else{
                // Same ID sent under quickGameId; rows come from getPlayers.
                params.put("quickGameId", activityId);
                params.put("oneself", false);
                BizLayer.getInstance().getDynamicModule().faceGameUserList(params,
                        new AresSubscriber<GameFaceUserListInfo>() {
                            @Override
                            protected void onSuccess(GameFaceUserListInfo data) {
                                if(extraType==2 && userId !=null) {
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
