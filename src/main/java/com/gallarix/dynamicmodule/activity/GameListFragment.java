/*
 * Shows a paged, pull-to-refresh list of game activities, with a banner carousel above it.
 * installViews wires the refresh layout, list adapter and banner, then starts a refresh only when
 * the user is logged in; a RefreshDynamicEvent on the bus also starts one. Every refresh or
 * load-more goes through getHttpData, which shares mCurrentPage with the listeners: refresh resets
 * it to 1, load-more raises it before the request, and a failed later page lowers it again. One
 * response fills both the banner (albums and albumsBean, kept index-aligned) and the list.
 */
package com.gallarix.dynamicmodule.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.ActivityListAdapter;
import com.gallarix.dynamicmodule.banner.BannerViewHolder;
import com.gallarix.dynamicmodule.presenter.ActivityListPresenter;
import com.gallarix.p_base.AppUtils;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.user.RefreshDynamicEvent;
import com.gallarix.zhujubase.mvp.MVPFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameBaseBean;
import com.gallarix.zhujubase.network.entity.game.GameListBannerBean;
import com.gallarix.zhujubase.network.entity.game.GameListBean;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GameListFragment extends MVPFragment<ActivityListPresenter> implements OnRefreshListener {

   private RefreshLayout mRefreshLayout;
   private ActivityListAdapter adapter;
   private PhotoViewManager photoViewManager;
   private MZBannerView<String> bannerView;
   private PageIndicatorView indicatorView;
   /**
    * Image URLs given to the banner, where index i matches albumsBean.get(i); the banner click
    * listener relies on that to find the jump URL.
    */
   private List<String> albums = new ArrayList<>();
   private List<GameListBannerBean> albumsBean = new ArrayList<>();

   @Override
   public int getLayoutId() {
      return R.layout.fragment_activity_list;
   }

   @Override
   public void installViews() {
      photoViewManager = PhotoViewManager.getInstance(AppUtils.getApp());
      // Any RefreshDynamicEvent posted to the bus restarts the list through autoRefresh, which
      // leads to onRefresh and page 1.
      observerRxBus(RefreshDynamicEvent.class, new Action1<RefreshDynamicEvent>() {
         @Override
         public void call(RefreshDynamicEvent refreshDynamicEvent) {
            mRefreshLayout.autoRefresh();
         }
      });
      observerRxBus(RefreshDynamicEvent.class, refreshDynamicEvent -> {
         mRefreshLayout.autoRefresh();
      });
      mRefreshLayout = findViewById(R.id.refreshLayout);
      mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
      mRefreshLayout.setOnRefreshListener(this);
      RecyclerView mRecyclerView = findViewById(R.id.blacklist_rv);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
      adapter = new ActivityListAdapter();
      mRecyclerView.setAdapter(adapter);
      // this.adapter refers to the field, because the lambda's own adapter parameter shadows it;
      // the int activity id becomes a String by concatenation with an empty string.
      adapter.setOnItemClickListener((adapter, view, position) -> {
         //跳转详情
         RouterDynamic.GameDetailActivity(this.adapter.getItem(position).getActivityId() + "");
      });
      // Load-more raises the page before requesting; onError lowers it again if that page fails,
      // so the next attempt asks for the same page.
      adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
         mCurrentPage++;
         getHttpData();
      });
      initBannerView();
      // Without a login no request is made here, and the list stays empty until a refresh event or
      // a manual pull.
      if (RXingUtils.isLogin())
         mRefreshLayout.autoRefresh();
   }

   @Override
   public void netWorkRequest() {

   }

   private void initBannerView() {
      indicatorView = findViewById(R.id.indicator);
      bannerView = findViewById(R.id.banner_view);
      bannerView.setIndicatorRes(R.drawable.shape_indicator_selected, R.drawable.shape_indicator_normal);
      bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
      bannerView.setBannerPageClickListener((view, position) -> {
         // Guards against a tap before any banner data has arrived, when get(position) on an empty
         // list would throw.
         if (albumsBean == null || albumsBean.size() == 0) {
            return;
         }
         GameListBannerBean dynamicInfo = albumsBean.get(position);
         RouterMain.goToWeb(dynamicInfo.getBannerJumpUrl(), "");
      });
      bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Keeps the separate PageIndicatorView in step with the banner, since initAlbum hides
            // the banner's own indicator.
            indicatorView.setPersonalSelectedPage(position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {

         }
      });
   }

   //用于显示banner内容
   private void initAlbum() {
      // The custom indicator shows only for two or more images, e.g. 3 images give 3 dots, while a
      // single image hides it.
      indicatorView.setVisibility(albums.size() > 1 ? View.VISIBLE : View.GONE);
      indicatorView.initIndexIndicator(albums.size());
      bannerView.setIndicatorVisible(false);
      bannerView.setPages(albums, BannerViewHolder::new);
      // Looping is off, so the pages run from first to last and the indicator positions match the
      // list indexes directly.
      bannerView.setCanLoop(false);
   }


   public void getHttpData() {
      BizLayer.getInstance().getDynamicModule().activityList(mCurrentPage, PAGE_SIZE, new AresSubscriber<GameBaseBean>() {

         @Override
         protected void onSuccess(GameBaseBean response) {
            // This runs for every page, load-more pages included, so the banner data is rebuilt on
            // each response; albumsBean is then replaced by the response's list, and albums is
            // filled from that same list so the positions line up.
            albums.clear();
            albumsBean.clear();
            albumsBean = response.getBanners();
            for (GameListBannerBean albumBean : response.getBanners()) {
               albums.add(albumBean.getBannerImgUrl());
            }
            // With no banner images the container keeps its current visibility and initAlbum is
            // skipped.
            if (!albums.isEmpty()) {
               findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);
               initAlbum();
            }

            List<GameListBean> list = response.getList();

            // Page 1 replaces the adapter data and toggles the empty view, while later pages are
            // appended to what is already shown.
            if (mCurrentPage == 1) {
               if (list.size() == 0) adapter.setEmptyView(getEmptyView());
               else adapter.removeEmptyView();
               adapter.setList(list);
            } else {
               adapter.addData(list);
            }
            adapter.getLoadMoreModule().loadMoreComplete();
            // A short page means nothing more is left: if PAGE_SIZE were 10, a page of 7 ends
            // load-more, while a full page of 10 leaves it on for another request.
            if (list.size() < PAGE_SIZE) {
               adapter.getLoadMoreModule().loadMoreEnd();
            }
         }

         @Override
         protected void onError(int code, String msg) {
            super.onError(code, msg);
            // A failed first page shows an error view with the server message in place of the
            // list.
            if (mCurrentPage == 1) {
               adapter.setEmptyView(getErrorView(msg));
            } else {
               mCurrentPage--;
               adapter.getLoadMoreModule().loadMoreFail();
            }
         }

         @Override
         protected void onFinallyEnd() {
            super.onFinallyEnd();
            // Stops the refresh header's animation once the request has ended.
            mRefreshLayout.finishRefresh();
         }
      });
   }

   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      // Resetting to page 1 makes the response replace the list instead of appending to it.
      mCurrentPage = 1;
      getHttpData();
   }

}
