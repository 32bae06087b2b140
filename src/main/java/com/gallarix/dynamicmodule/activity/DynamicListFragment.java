/*
 * Shows the paged feed of posts in a pull-to-refresh list and handles actions on each row. A pull,
 * a RefreshDynamicEvent or a delete sets mCurrentPage to 1 and calls getHttpData. Load-more
 * increments mCurrentPage first, and the response either replaces the rows or appends to them.
 * Tapping a row opens its detail screen and tapping the avatar opens the author's profile. Follow
 * and like taps go through the presenter, whose callbacks dynamicLike and followUser patch the row
 * in place by position.
 */
package com.gallarix.dynamicmodule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.DynamicListAdapter;
import com.gallarix.dynamicmodule.contacts.DynamicListContacts;
import com.gallarix.dynamicmodule.presenter.DynamicListPresenter;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.event.user.RefreshDynamicEvent;
import com.gallarix.zhujubase.mvp.MVPFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import java.util.List;

import rx.functions.Action1;

/**
 * 动态列表
 */
public class DynamicListFragment extends MVPFragment<DynamicListPresenter> implements DynamicListContacts.View, OnRefreshListener {

    private RefreshLayout mRefreshLayout;
    private DynamicListAdapter adapter;

    /**
     * The type goes into the arguments bundle under "type", so it survives the fragment being
     * recreated.
     */
    public static DynamicListFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    @Override
    public void installViews() {
        // This is posted after a successful publish. autoRefresh drives onRefresh, which reloads
        // page 1.
        observerRxBus(RefreshDynamicEvent.class, new Action1<RefreshDynamicEvent>() {
            @Override
            public void call(RefreshDynamicEvent refreshDynamicEvent) {
                mRefreshLayout.autoRefresh();
            }
        });

        findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.blacklist_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Assigning the field inside the call keeps it the same instance that the listeners below
        // read.
        mRecyclerView.setAdapter(adapter = new DynamicListAdapter());

        // The cast is needed because the lambda's adapter parameter is an untyped
        // BaseQuickAdapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicListBean item = (DynamicListBean) adapter.getItem(position);
            RouterDynamic.DynamicDetailActivity(item);
        });

        // Only views registered here raise onItemChildClick, and the listener below handles these
        // four ids.
        adapter.addChildClickViewIds(R.id.img_header);
        adapter.addChildClickViewIds(R.id.tv_follow);
        adapter.addChildClickViewIds(R.id.tv_like);
        adapter.addChildClickViewIds(R.id.dynamic_img);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RXingUtils.getPersonDetail().getBasic().getUserId();

                // Reads from the outer typed field rather than the parameter, so the item needs no
                // cast.
                DynamicListBean item = DynamicListFragment.this.adapter.getItem(position);

                if (view.getId() == R.id.tv_follow) {
                    // Asks for the opposite of the current state. The row changes only when the
                    // presenter calls followUser back.
                    mPresenter.followUser("" + item.getUserId(), !item.isFollowed(), position);
                }

                if (view.getId() == R.id.img_header) {
                    RouterUser.PersonalDetailActivity("" + item.getUserId(), "动态");
                }

                if (view.getId() == R.id.tv_like) {
                    // Requests the opposite like state. The row and its count are updated only in
                    // the dynamicLike callback.
                    mPresenter.dynamicLike("" + item.getMomentId(), !item.isLiked(), position);
                }

                if (view.getId() == R.id.dynamic_img) {
                    // The viewer opens at the first picture, and only when the post has at least
                    // one.
                    if (item.getPicList() != null && item.getPicList().size() != 0)
                        PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, item.getPicList(), 0);
                }

            }
        });

        // The page is advanced before the request. onError rolls it back, so a retry asks for the
        // same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getHttpData();
        });
        // Loads the first page through onRefresh as soon as the views are set up.
        mRefreshLayout.autoRefresh();
    }

    public void getHttpData() {
        // When not logged in, no request is sent and the list keeps whatever it showed.
        if (!RXingUtils.isLogin()) {
            return;
        }
        BizLayer.getInstance().getDynamicModule().dynamicList(mCurrentPage, PAGE_SIZE, new AresSubscriber<DynamicBaseBean>() {
            @Override
            protected void onSuccess(DynamicBaseBean dynamicBaseBean) {
                List<DynamicListBean> content = dynamicBaseBean.getMomentList();
                // Page 1 replaces the whole list and decides whether the empty view shows. Later
                // pages only append.
                if (mCurrentPage == 1) {
                    //第一页没有数据时展示空布局
                    if (content.size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.removeEmptyView();
                    }
                    adapter.setList(content);
                } else {
                    adapter.addData(content);
                }

                // Closes the current load state first; a short page then overrides it with the end
                // state.
                adapter.getLoadMoreModule().loadMoreComplete();
                // For example, with a page size of 10, a response of 7 items marks the end and
                // stops further load-more calls.
                if (content.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // A page 1 failure shows the error view with the message. A later failure
                // decrements the page and marks load-more as failed so it can be retried.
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
                // Runs after both success and error, so the pull-down spinner always stops once a
                // request has been sent.
                mRefreshLayout.finishRefresh();

            }
        });
    }

    /*****************************下拉刷新**************************************/
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mCurrentPage = 1;
        getHttpData();
    }


    @Override
    public void netWorkRequest() {

    }

    /**
     * After a delete the list is reloaded from page 1 rather than dropping the row locally.
     */
    @Override
    public void delDynamic() {
        ToastUtil.showMessage(getString(R.string.dynamic_del_success));
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void dynamicLike(boolean like, int position) {
        DynamicListBean item = adapter.getItem(position);
        item.setLiked(like);
        if (item.isLiked()) {
            item.setLikeCount(item.getLikeCount() + 1);
        } else {
            item.setLikeCount(item.getLikeCount() - 1);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * The row's follow state is toggled to match the request and redrawn.
     */
    @Override
    public void followUser(int position) {
        // The state is flipped rather than taken from the request, so one callback per request
        // keeps it in step. The toast appears only when the row ends up followed.
        DynamicListBean item = adapter.getItem(position);
        item.setFollowed(!item.isFollowed());
        adapter.notifyItemChanged(position);
        if (item.isFollowed()) {
            ToastUtil.showMessage(getString(R.string.user_follow_success));
        }
    }
}
