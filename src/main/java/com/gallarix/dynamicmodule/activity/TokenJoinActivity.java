/*
 * Shows a "join a room by passphrase" screen in one of two modes, chosen once in onCreate from the
 * "extra_pwd" extra. With a passphrase, it is displayed read-only and the join button sends it.
 * Without one, the code-entry widget is shown and the entered code is sent as soon as input
 * completes. Both paths make the same two chained calls, faceGameJoin and then faceGameDetail,
 * before routing to the game screen and closing this one.
 */
package com.gallarix.dynamicmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.databinding.ActivityTokenJoinBinding;
import com.gallarix.loginmodule.widget.VerifyEditText;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameFaceInfoBean;
import com.gallarix.zhujubase.utils.BarUtils;

/**
 * 口令加入房间
 */
public class TokenJoinActivity extends BaseViewBindingActivity<ActivityTokenJoinBinding> {

    /**
     * Passphrase read from "extra_pwd" in onCreate; null when the extra is absent. Only the join
     * button reads it, so it matters only in display mode.
     */
    private String password;

    /**
     * A null or empty password opens entry mode rather than display mode. The type is stored under
     * "extra_type", which onCreate never reads back.
     */
    public static void startSelf(Context context,String password,int type) {
        Intent intent = new Intent(context, TokenJoinActivity.class).putExtra("extra_pwd", password).putExtra("extra_type",type);
        context.startActivity(intent);
    }

    @Override
    public boolean hideTitleBar() {
        return true;
    }

    /**
     * The binding built here is what onCreate reaches through viewBinding.
     */
    @Override
    public ActivityTokenJoinBinding generateViewBinding() {
        return ActivityTokenJoinBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar icons plus alpha 0 let the layout draw under a transparent status bar.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarAlpha(this, 0);
        password = getIntent().getStringExtra("extra_pwd");
        // Both null and "" fall into entry mode. Each branch sets every toggled view explicitly,
        // so exactly one of tvToken and editSecurityCode is visible.
        if (password != null && !password.isEmpty()){
            viewBinding.tvTitle.setText("口令暗号");
            viewBinding.tvToken.setVisibility(View.VISIBLE);
            viewBinding.tvToken.setText(password);
            viewBinding.editSecurityCode.setVisibility(View.GONE);
            viewBinding.tvJoin.setVisibility(View.VISIBLE);
            viewBinding.tvTip.setText("告知身边的朋友输入同一个口令暗号进入同一个房间");
        }else {
            viewBinding.tvTitle.setText("加入房间");
            viewBinding.tvToken.setVisibility(View.GONE);
            viewBinding.editSecurityCode.setVisibility(View.VISIBLE);
            viewBinding.tvJoin.setVisibility(View.GONE);
            viewBinding.tvTip.setText("和身边的朋友输入同一个口令暗号进入同一个房间");
        }
        // Hides the keyboard for both views before finishing, because either may hold focus
        // depending on the mode.
        viewBinding.imgBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(viewBinding.tvToken);
            KeyboardUtils.hideSoftInput(viewBinding.editSecurityCode);
            finish();
        });

        // Fires once the widget reports a complete code. The parameter shadows the password field,
        // so the typed code is sent, never the extra.
        viewBinding.editSecurityCode.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String password) {
                JSONObject object = new JSONObject();
                object.put("password", password);

                // Step one resolves the passphrase to a room. Its response supplies the quick game
                // id and the room id that step two needs.
                BizLayer.getInstance().getDynamicModule().faceGameJoin(object, new AresSubscriber<GameFaceInfoBean>() {

                    @Override
                    protected void onSuccess(GameFaceInfoBean baseEntity) {

                        // Step two is started only from step one's success, so it always carries
                        // ids from a successful join.
                        JSONObject object = new JSONObject();
                        object.put("gameId", baseEntity.getQuickGameId());
                        object.put("rongRoomId", baseEntity.getRongRoomId());
                        BizLayer.getInstance().getDynamicModule().faceGameDetail(object, new AresSubscriber<GameFaceInfoBean>() {
                            @Override
                            protected void onSuccess(GameFaceInfoBean baseEntity) {
                                // The activity finishes after routing, so Back from the game
                                // screen does not return here.
                                KeyboardUtils.hideSoftInput(viewBinding.tvToken);
                                KeyboardUtils.hideSoftInput(viewBinding.editSecurityCode);
                                RouterDynamic.GameActivity(baseEntity.getId(), baseEntity.getGameType(), baseEntity.getRongRoomId());
                                TokenJoinActivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                // Either step failing shows tvError. Nothing here hides it again,
                                // so it stays visible on later attempts.
                                viewBinding.tvError.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        viewBinding.tvError.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Display mode only: sends the passphrase taken from the intent.
        viewBinding.tvJoin.setOnClickListener(v->{
            joinRoom(password);
        });
    }


    /**
     * Runs the same join-then-detail chain as the entry listener, for the given password. Here the
     * game screen is opened before the keyboard is hidden.
     */
    private void joinRoom(String password) {
        JSONObject object = new JSONObject();
        object.put("password", password);

        BizLayer.getInstance().getDynamicModule().faceGameJoin(object, new AresSubscriber<GameFaceInfoBean>() {

            @Override
            protected void onSuccess(GameFaceInfoBean baseEntity) {

                JSONObject object = new JSONObject();
                object.put("gameId", baseEntity.getQuickGameId());
                object.put("rongRoomId", baseEntity.getRongRoomId());
                BizLayer.getInstance().getDynamicModule().faceGameDetail(object, new AresSubscriber<GameFaceInfoBean>() {
                    @Override
                    protected void onSuccess(GameFaceInfoBean faceInfoBean) {
                        RouterDynamic.GameActivity(faceInfoBean.getId(),faceInfoBean.getGameType(),faceInfoBean.getRongRoomId());
                        KeyboardUtils.hideSoftInput(viewBinding.tvToken);
                        KeyboardUtils.hideSoftInput(viewBinding.editSecurityCode);
                        TokenJoinActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        viewBinding.tvError.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                viewBinding.tvError.setVisibility(View.VISIBLE);
            }
        });
    }
}
