/*
 * Lists the game scripts available to one activity, 20 per page with pull-to-refresh and
 * load-more, and lets the user mark one. Any item whose id equals the extra_game value arrives
 * checked, and tapping a check icon clears all the others and checks that row. Tapping a row opens
 * GameScriptDetailActivity for a result. When that screen reports a selection, the matching loaded
 * item is returned to this screen's caller as extra_data, and a 9999 result is passed straight up.
 */
package com.gallarix.dynamicmodule.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.GameScriptAdapter;
import com.gallarix.zhujubase.mvp.CommonPresenter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.GameScriptBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.GameScriptBean;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import java.util.List;

public class GameScriptListActivity extends MVPActivity<CommonPresenter> implements OnRefreshListener {

   private RefreshLayout mRefreshLayout;
   /**
    * Activity id as a String: it selects which scripts scriptList returns, and it is forwarded to
    * the detail screen as extra_activity_id.
    */
   private String extraId;
   private GameScriptAdapter adapter;
   private boolean isHost;
   /**
    * Id of the caller's current script, 0 when absent; matching items are checked on every page
    * that loads.
    */
   private int gameId;

   @Override
   public int getLayoutId() {
      return R.layout.activity_game_script;
   }

   @Override
   public void installViews() {
      isHost = getIntent().getBooleanExtra("extra_host", false);
      extraId = getIntent().getStringExtra("extra_id");
      gameId = getIntent().getIntExtra("extra_game", 0);
      mTitleBar.setTitle("游戏剧本");
      mRefreshLayout = findViewById(R.id.refreshLayout);
      mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
      mRefreshLayout.setOnRefreshListener(this);
      RecyclerView mRecyclerView = findViewById(R.id.blacklist_rv);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
      adapter = new GameScriptAdapter();
      adapter.setHost(isHost);
      mRecyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener((adapter, view, position) -> {
         GameScriptBean item = this.adapter.getItem(position);
         Intent intent = new Intent(this, GameScriptDetailActivity.class);
         intent.putExtra("extra_id", item.getGameId());
         intent.putExtra("extra_activity_id", extraId);
         intent.putExtra("extra_status", item.isUsing());
         intent.putExtra("extra_host", isHost);
         // Request code 1 ties the reply to onActivityResult below; extra_id is put as the
         // script's int id, which the detail screen reads with getIntExtra.
         startActivityForResult(intent, 1);
      });
      adapter.addChildClickViewIds(R.id.img_check);
      adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.img_check) {
               // Single choice: every loaded item is unchecked first and then the tapped one is
               // checked, and the whole list is redrawn because two rows change.
               for (GameScriptBean item : GameScriptListActivity.this.adapter.getData()) {
                  item.setChecked(false);
               }
               GameScriptBean item = GameScriptListActivity.this.adapter.getItem(position);
               item.setChecked(true);
               GameScriptListActivity.this.adapter.notifyDataSetChanged();
            }
         }
      });
      adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
         mCurrentPage++;
         getHttpData();
      });
      mRefreshLayout.autoRefresh();
   }

   public void getHttpData() {
      // The page size 20 is repeated in the end-of-data check below, so both must change together.
      BizLayer.getInstance().getDynamicModule().scriptList(extraId, mCurrentPage, 20, new AresSubscriber<GameScriptBaseBean>() {


         @Override
         protected void onSuccess(GameScriptBaseBean response) {
            List<GameScriptBean> list = response.getList();
            // Checks the caller's current script again on each response, so the mark survives
            // refreshes and paging.
            for (GameScriptBean bean : list) {
               if (bean.getGameId() == gameId) {
                  bean.setChecked(true);
               }
            }
            if (mCurrentPage == 1) {
               if (list.size() == 0) adapter.setEmptyView(getEmptyView());
               else adapter.removeEmptyView();
               adapter.setList(list);
            } else {
               adapter.addData(list);
            }
            adapter.getLoadMoreModule().loadMoreComplete();
            // A page shorter than 20, e.g. 12 items, ends load-more; exactly 20 keeps it open for
            // another request.
            if (list.size() < 20) {
               adapter.getLoadMoreModule().loadMoreEnd();
            }
         }

         @Override
         protected void onError(int code, String msg) {
            super.onError(code, msg);
            if (mCurrentPage == 1) {
               adapter.setEmptyView(getErrorView(msg));
            } else {
               // Undoes the increment made by the load-more listener, so a retry asks for the same
               // page.
               mCurrentPage--;
               adapter.getLoadMoreModule().loadMoreFail();
            }
         }

         @Override
         protected void onFinallyEnd() {
            super.onFinallyEnd();
            mRefreshLayout.finishRefresh();
         }
      });
   }

   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      mCurrentPage = 1;
      getHttpData();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 1 && resultCode == RESULT_OK) {
         // Looks up the returned id among the loaded items, and the last match wins if ids repeat;
         // if no loaded item matches, the screen stays open and nothing is returned.
         int id = data.getIntExtra("extra_id", 0);
         GameScriptBean checkItem = null;
         for (GameScriptBean item : adapter.getData()) {
            if (item.getGameId() == id) {
               checkItem = item;
            }

         }
         if (checkItem == null) {
            return;
         }
         Intent intent = new Intent();
         // extra_data carries the whole GameScriptBean, so the caller receives the item rather
         // than just its id.
         intent.putExtra("extra_data", checkItem);
         setResult(RESULT_OK, intent);
         finish();
      }
      // 9999 comes from the detail screen after the activity was cancelled; this screen passes it
      // up and closes as well.
      if (requestCode == 1 && resultCode == 9999) {
         Intent intent = new Intent();
         setResult(9999, intent);
         finish();
      }
   }

}
