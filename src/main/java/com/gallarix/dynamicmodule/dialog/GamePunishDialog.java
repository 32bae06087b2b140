/*
 * Bottom dialog where the user picks a punishment card and sends it to a chosen player in a game.
 * bindView reads the game id and type from the arguments, wires the three-column card grid and the
 * buttons, then loads the wallet balance and the card list. The target player comes back from
 * GameTransHostActivity into userId through onActivityResult. A card's send button stores its
 * punishCardId and calls sendGift, which posts player, game and card together. On success the
 * dialog reloads its data. When payment is needed it opens recharge instead.
 */
package com.gallarix.dynamicmodule.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.activity.CreatePunishActivity;
import com.gallarix.dynamicmodule.adapter.PunishListAdapter;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GamePunishListBase;
import com.gallarix.zhujubase.network.entity.game.GamePunishListBean;
import com.gallarix.zhujubase.network.entity.gift.PayStatusBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.RechargeUtil;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.gallarix.zhujubase.widget.widget.RCImageView;

/**
 * 游戏-惩罚
 **/
public class GamePunishDialog extends BottomBaseDialog {
    private PunishListAdapter adapter;
    private String gameId;
    /**
     * Stays null until a player is picked and returned with request code 2. sendGift refuses to
     * post while it is null.
     */
    private String userId;
    /**
     * Set from the tapped row right before sendGift runs, and read only there.
     */
    private String punishCardId;
    private int gameType;

    private RCImageView imgAvatar;
    private TextView tv_user_name;
    private TextView tvDiamonds;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_punish;
    }

    @Override
    public void bindView(View view) {
        // With no arguments, no views are wired and nothing is loaded, so the dialog stays inert.
        if (getArguments() == null){
            return;
        }
        gameId = getArguments().getString("extra_game_id");
        // Falls back to 1 when the caller passes no game type.
        gameType = getArguments().getInt("extra_game_type", 1);

        initViewClick();
        iniDiamondData();
    }

    private void initViewClick(){
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new PunishListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every card is unchecked, then only the tapped one is checked
                // and the whole list is redrawn. The listener's own parameter is also called
                // adapter, so the field is reached through GamePunishDialog.this.
                for (GamePunishListBean bean : GamePunishDialog.this.adapter.getData()){
                    bean.setCheck(false);
                }
                GamePunishDialog.this.adapter.getItem(position).setCheck(true);
                GamePunishDialog.this.adapter.notifyDataSetChanged();
            }
        });

        adapter.addChildClickViewIds(R.id.tv_punish_send_1);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card sent is the row whose send button was tapped, which may not be the
                // checked one.
                GamePunishListBean item = GamePunishDialog.this.adapter.getItem(position);
                punishCardId = item.getPunishCardId();
                sendGift();
            }
        });

        imgAvatar = findViewById(R.id.img_avatar);
        tv_user_name = findViewById(R.id.tv_user_name);
        tvDiamonds = findViewById(R.id.tv_diamonds);
        findViewById(R.id.tv_top_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeUtil.toRecharge(getActivity(),false);
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        findViewById(R.id.ll_send_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code 2 here is the one onActivityResult matches to accept the picked
                // player.
                Intent intent = new Intent(getContext(), GameTransHostActivity.class);
                intent.putExtra("extra_type", 2);
                intent.putExtra("extra_id", gameId);
                intent.putExtra("extra_game_type", gameType);
                startActivityForResult(intent,2);
            }
        });
        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed right after the creation screen starts.
                CreatePunishActivity.startSelf(getContext(),gameType,gameId);
                dismissAllowingStateLoss();
            }
        });
    }

    private void iniDiamondData(){
        // The two requests run independently. This one only refreshes the balance label with the
        // candy count.
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean walletBean) {
                tvDiamonds.setText(walletBean.getCandyNum() + " 糖币");
            }
        });
        BizLayer.getInstance().getMineModule().punishList(new AresSubscriber<GamePunishListBase>() {
            @Override
            protected void onSuccess(GamePunishListBase punishListBase){
                // A missing or empty list leaves the adapter unchanged. Otherwise the first card
                // is marked checked before setList, so the grid opens with it selected.
                if (punishListBase.getList() == null || punishListBase.getList().isEmpty()){
                    return;
                }
                punishListBase.getList().get(0).setCheck(true);
                adapter.setList(punishListBase.getList());
            }
        });
    }

    private void sendGift(){
        // Guards run in order: repeated taps are dropped, then no network shows a toast, then a
        // missing target asks the user to choose one. Only after all three does a request go out.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showMessage(getString(R.string.rc_network_exception));
            return;
        }

        if (userId == null){
            ToastUtil.showMessage("请选择惩罚对象");
            return;
        }

        // The request body pairs userId with the picked player, activityId with gameId, the game
        // type and the card id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("activityId",gameId);
        jsonObject.put("gameType",gameType);
        jsonObject.put("punishCardId",punishCardId);
        BizLayer.getInstance().getGiftModule().postPunishToOther(jsonObject, new AresSubscriber<PayStatusBean>() {
            @Override
            protected void onSuccess(PayStatusBean statusBean) {
                // When isPay is true the user is sent to recharge instead of seeing success.
                // Otherwise a toast confirms, and iniDiamondData reloads both the balance and the
                // card list, which resets the selection to the first card.
                if (statusBean.isPay()) {
                    RechargeUtil.toRecharge(getActivity(),false);
                } else {
                    ToastUtil.showMessage("发送惩罚成功！");
                    iniDiamondData();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // Error code 934 also opens recharge. The server message is toasted for every
                // error.
                if (code == 934){
                    RechargeUtil.toRecharge(getActivity(),false);
                }
                ToastUtil.showMessage(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with RESULT_OK is used. The player's id, avatar and name come from the
        // extras, and the avatar and name views are then made visible.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            userId = data.getStringExtra("extra_data");
            String path = data.getStringExtra("extra_avatar");
            ImageLoadManger.loadIv(getContext(),path,imgAvatar);
            String name = data.getStringExtra("extra_user_name");
            tv_user_name.setText(name);
            imgAvatar.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.VISIBLE);
        }
    }
}
