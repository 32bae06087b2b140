/*
 * Screen for starting a face-to-face game, with a transparent, light-mode status bar and no title
 * bar. The back button closes the screen. Create asks the server for a new game of type 2; on
 * success it opens TokenJoinActivity with the returned password and mode 2, then closes itself.
 * Join opens TokenJoinActivity with an empty password and mode 0, so the code is entered there.
 */
package com.gallarix.dynamicmodule.activity;

import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.databinding.ActivityFaceToFaceCreateBinding;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameCreateBean;
import com.gallarix.zhujubase.utils.BarUtils;
import com.gallarix.zhujubase.utils.FastClickUtils;

@Route(path = RouterDynamic.ACTIVITY_FACE_TO_FACE)
public class FaceToFaceCreateActivity extends BaseViewBindingActivity<ActivityFaceToFaceCreateBinding> {
    @Override
    public ActivityFaceToFaceCreateBinding generateViewBinding() {
        return ActivityFaceToFaceCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hideTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarAlpha(this, 0);

        viewBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeated taps so a single burst cannot send several create
                // requests.
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                // The progress dialog is dismissed in onError and onFinallyEnd; on success the
                // activity finishes instead of dismissing it there.
                showMProgress();

                JSONObject params = new JSONObject();
                //游戏类型：2 面对面游戏
                params.put("gameType", 2);

                BizLayer.getInstance().getDynamicModule().faceGameCreate(params, new AresSubscriber<GameCreateBean>() {
                    @Override
                    protected void onSuccess(GameCreateBean data) {

                        // The 2 matches the gameType sent in the request, while the join button
                        // passes 0 with an empty password.
                        TokenJoinActivity.startSelf(FaceToFaceCreateActivity.this, data.getPassword(), 2);
                        FaceToFaceCreateActivity.this.finish();

                    }

                    @Override
                    protected void onError(int code, String msg) {
                        super.onError(code, msg);
                        FaceToFaceCreateActivity.this.dismissMProgress();
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                        FaceToFaceCreateActivity.this.dismissMProgress();
                    }
                });
            }
        });

        viewBinding.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TokenJoinActivity.startSelf(FaceToFaceCreateActivity.this, "", 0);
            }
        });
    }
}
