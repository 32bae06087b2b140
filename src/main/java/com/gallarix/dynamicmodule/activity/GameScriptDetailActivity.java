/*
 * Shows one game script's cover, basic facts, description and mission videos, and lets the host
 * choose it for an activity. onCreate reads the script id, activity id, host flag and in-use flag
 * from the intent and decides which buttons show; initRecycle then builds the mission grid and
 * starts the detail request. Choosing calls setScript. That either returns the script id to the
 * caller with RESULT_OK, or, when the server asks for a popup, shows a dialog. The dialog's cancel
 * choice cancels the whole activity and returns result code 9999.
 */
package com.gallarix.dynamicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.GameScriptDescAdapter;
import com.gallarix.dynamicmodule.databinding.ActivityGameScriptDetailBinding;
import com.gallarix.dynamicmodule.dialog.GameUserLessDialog;
import com.gallarix.dynamicmodule.dialog.IndexShareDialog;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.GameScriptDescBean;
import com.gallarix.zhujubase.network.entity.game.GameStartBean;
import com.gallarix.zhujubase.utils.BarUtils;
import com.gallarix.zhujubase.utils.recyclerutils.GridItemDecoration;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class GameScriptDetailActivity extends BaseViewBindingActivity<ActivityGameScriptDetailBinding> {

   /**
    * Script id used for scriptDetail and scriptSelect and returned to the caller on success; 0
    * when the extra is missing.
    */
   private int extraId;
   private boolean isHost;
   private boolean choosed;
   private String activityId;

   @Override
   public ActivityGameScriptDetailBinding generateViewBinding() {
      return ActivityGameScriptDetailBinding.inflate(getLayoutInflater());
   }

   @Override
   public boolean hideTitleBar() {
      return true;
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BarUtils.setStatusBarLightMode(this,true);
      BarUtils.setStatusBarAlpha(this, 0);

      // Keys match what GameScriptListActivity puts in: extra_id is read as an int and
      // extra_activity_id as a String. Missing flags default to false and a missing activity id to
      // null.
      isHost = getIntent().getBooleanExtra("extra_host", false);
      extraId = getIntent().getIntExtra("extra_id", 0);
      choosed = getIntent().getBooleanExtra("extra_status", false);
      activityId = getIntent().getStringExtra("extra_activity_id");
      if (!isHost) {
         viewBinding.tvBotDesc.setVisibility(View.GONE);
      }
      // An in-use script shows tvUsed and hides tvSelect for everyone. Otherwise tvSelect appears
      // only for the host and tvUsed is hidden; non-hosts also lose tvBotDesc above.
      if (choosed) {
         viewBinding.tvSelect.setVisibility(View.GONE);
         viewBinding.tvUsed.setVisibility(View.VISIBLE);
      } else {
         if (isHost) {
            viewBinding.tvSelect.setVisibility(View.VISIBLE);
         } else {
            viewBinding.tvSelect.setVisibility(View.GONE);
         }
         viewBinding.tvUsed.setVisibility(View.GONE);
      }
      initRecycle();
   }


   private GameScriptDescAdapter adapter;

   private void initRecycle() {
      DisableRecyclerView recyclerView = findViewById(R.id.recycler_view);
      // Missions are laid out three per row, with a divider of 10 between cells.
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      GridItemDecoration decoration = new GridItemDecoration.Builder()
            .divider(10)
            .build();
      recyclerView.addItemDecoration(decoration);
      adapter = new GameScriptDescAdapter();
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // this.adapter is the field, because the callback's parameter of the same name shadows
            // it; the tapped mission's video URL goes to the player together with the fixed
            // argument "2".
            RouterMine.VideoPlayActivity("2", GameScriptDetailActivity.this.adapter.getItem(position).getVideoUrl());
         }
      });

      // The detail request starts only after the adapter exists, because its onSuccess calls
      // adapter.setList.
      initRequest();
      viewBinding.imgBack.setOnClickListener((v) -> {
         finish();
      });
      viewBinding.tvSelect.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Choosing sends the script id this screen was opened with, along with activityId.
            setScript(extraId);
         }
      });
   }

   private void setScript(int gameId) {
      JSONObject params = new JSONObject();
      params.put("activityId", activityId);
      params.put("gameId", gameId);
      BizLayer.getInstance().getDynamicModule().scriptSelect(params, new AresSubscriber<GameStartBean>() {
         @Override
         protected void onSuccess(GameStartBean result) {
            // When the server reports a popup, the choice does not close the screen; the dialog
            // decides the outcome through status 1 (open the share dialog), 2 (close the dialog)
            // or 3 (cancel the activity).
            if (result.isHavePopup()) {
               GameUserLessDialog dialog = CenterBaseDialog.showDialog(GameScriptDetailActivity.this, GameUserLessDialog.class);
               dialog.setListener(new GameUserLessDialog.OnSelectOnClickListener() {
                  @Override
                  public void onController(int status) {
                     if (status == 1) {
                        IndexShareDialog shareDialog = BaseDialog.showDialog(GameScriptDetailActivity.this, IndexShareDialog.class);
                        shareDialog.setListener(v -> ToastUtil.showMessage("分享"));
                     }
                     if (status == 2) {
                        dialog.dismissAllowingStateLoss();
                     }
                     if (status == 3) {
                        // Cancelling sends only the activity id. On success the screen sets result
                        // 9999 so GameScriptListActivity can pass it on and close too, then opens
                        // GameAddActivity and finishes.
                        JSONObject params = new JSONObject();
                        params.put("activityId", activityId);
                        BizLayer.getInstance().getDynamicModule().cancelGame(params, new AresSubscriber<Object>() {
                           @Override
                           protected void onSuccess(Object result) {
                              showToast("活动已取消");
                              Intent intent = new Intent();
                              setResult(9999, intent);
                              dialog.dismissAllowingStateLoss();
                              RouterDynamic.GameAddActivity();
                              finish();
                           }
                        });
                     }
                  }
               });
            } else {
               // Without a popup the choice stands: the caller gets the same extra_id back and
               // looks up the matching item by it.
               Intent intent = new Intent();
               intent.putExtra("extra_id", extraId);
               setResult(RESULT_OK, intent);
               finish();
            }
         }
      });
   }

   private void initRequest() {
      BizLayer.getInstance().getDynamicModule().scriptDetail(extraId, new AresSubscriber<GameScriptDescBean>() {
         @Override
         protected void onSuccess(GameScriptDescBean result) {
            // The same cover URL fills both the sharp cover, with default_photo as its
            // placeholder, and the blurred background.
            ImageLoadManger.loadIv(GameScriptDetailActivity.this, result.getCover(), viewBinding.imgCover, R.mipmap.default_photo);
            ImageLoadUtil.loadBlur(GameScriptDetailActivity.this, result.getCover(), viewBinding.imgBlurCover);
            viewBinding.tvName.setText(result.getTitle());
            viewBinding.tvPeople.setText(result.getSuggestPeopleNum());
            viewBinding.tvTime.setText(result.getSuggestDuration());
            // The description gets a fixed heading line in front of the server text.
            viewBinding.tvDesc.setText("剧本简介\n" + result.getDsc());
            adapter.setList(result.getMissions());
         }
      });
   }
}
