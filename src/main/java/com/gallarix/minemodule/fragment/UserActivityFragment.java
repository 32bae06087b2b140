/*
 * Shows a two-column, paged grid of one user's activities, fetched by user id, with
 * pull-to-refresh and load-more. installViews wires the adapter and listeners and loads the first
 * page only when someone is logged in; a refresh resets to page 1. Each getPageData call creates a
 * new subscriber whose own loaded flag tells onFinallyEnd whether a later page failed, in which
 * case the page counter steps back. Load-more ends only when a page comes back empty.
 */
package com.gallarix.minemodule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.UserActivityAdapter;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameBaseBean;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

/**
 * 用户详情：活动
 */
public class UserActivityFragment extends BaseFragment implements OnRefreshListener {
    private SmartRefreshLayout mRefreshLayout;
    private UserActivityAdapter adapter;
    private String userId;

    /**
     * The user id lives only in the arguments, and installViews reads it back.
     */
    public static UserActivityFragment getInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        UserActivityFragment listFragment = new UserActivityFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_activity;
    }

    @Override
    public void installViews() {
        userId = getArguments().getString("extra_user_id");
        RecyclerView rv = findViewById(R.id.list_rv);
        adapter = new UserActivityAdapter();
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getPageData();
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The activity id is turned into a string by concatenation. Taps here have no
                // double-click guard.
                RouterDynamic.GameDetailActivity(UserActivityFragment.this.adapter.getData().get(position).getActivityId() + "");
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);

        // When no one is logged in, nothing loads at first, but a user pull still reaches
        // onRefresh, which has no login check.
        if (RXingUtils.isLogin()) {
            getPageData();
        }
    }

    private void getPageData() {
        BizLayer.getInstance().getIndexModule().getUserGameList(userId, mCurrentPage, PAGE_SIZE, new AresSubscriber<GameBaseBean>() {
            // A new flag for each request. It is set only in onSuccess, so it stays false when the
            // request fails.
            private boolean loaded;

            @Override
            protected void onSuccess(GameBaseBean gameBaseBean) {
                loaded = true;
                if (mCurrentPage == 1) {
                    if (gameBaseBean.getList().size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.removeEmptyView();
                    }
                    adapter.setList(gameBaseBean.getList());
                } else {
                    adapter.addData(gameBaseBean.getList());
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                // Only an empty page ends load-more. For example, a page of 3 items still allows
                // another request, and when that one returns 0 items, load-more ends.
                if (gameBaseBean.getList().size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                mRefreshLayout.finishRefresh();
                // A failure on page 1 leaves the counter at 1. A failure on a later page steps it
                // back, so if page 3 fails the counter returns to 2 and the next load-more asks
                // for page 3 again.
                if (!loaded && mCurrentPage > 1) {
                    mCurrentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public boolean onErrorToast() {
                return true;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the success callback replaces the grid instead of appending to it.
        mCurrentPage = 1;
        getPageData();
    }

    @Override
    public void netWorkRequest() {

    }


}
