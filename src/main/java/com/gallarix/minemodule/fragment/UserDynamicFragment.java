/*
 * Shows one user's posts in a two-column grid with pull-to-refresh and load-more paging. The user
 * id comes from the argument bundle built by getInstance. installViews sets up the list and
 * refresh header and loads page 1; load-more increments mCurrentPage before fetching, and refresh
 * resets it to 1. getPageData replaces the list for page 1 and appends for later pages. It rolls
 * the page counter back when a later page fails or the user is not logged in, so the next
 * load-more retries the same page.
 */
package com.gallarix.minemodule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.UserDynamicAdapter;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

public class UserDynamicFragment extends BaseFragment implements OnRefreshListener {
    private UserDynamicAdapter adapter;
    private RecyclerView rvRoomList;
    private String userId;

    private SmartRefreshLayout mRefreshLayout;

    public static UserDynamicFragment getInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        UserDynamicFragment fragment = new UserDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_activity;
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public void installViews() {
        userId = getArguments().getString("extra_user_id");
        rvRoomList = (RecyclerView) findViewById(R.id.list_rv);
        adapter = new UserDynamicAdapter();
        rvRoomList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvRoomList.setAdapter(adapter);
        // The page is advanced before the request, and getPageData undoes the increment on
        // failure.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getPageData();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the fragment's adapter field, not the callback parameter of the same name,
                // to look up the tapped post.
                DynamicListBean bean = UserDynamicFragment.this.adapter.getData().get(position);
                RouterDynamic.DynamicVideoScrollerPageActivity(userId, String.valueOf(bean.getMomentId()));
            }
        });
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        WaterDropHeader waterDropHeader = new WaterDropHeader(mActivity);
        mRefreshLayout.setRefreshHeader(waterDropHeader);
        mRefreshLayout.setOnRefreshListener(this);
        getPageData();
    }

    private void getPageData() {
        // Without a login, no request is made. The refresh spinner is stopped, and a pending
        // load-more is rolled back and marked failed; on page 1 the screen simply stops
        // refreshing.
        if (!RXingUtils.isLogin()) {
            mRefreshLayout.finishRefresh();
            if (mCurrentPage > 1) {
                mCurrentPage--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
        BizLayer.getInstance().getDynamicModule().dynamicList(userId,mCurrentPage, PAGE_SIZE, new AresSubscriber<DynamicBaseBean>() {
            // Each request gets a new subscriber and so a fresh flag. It records whether onSuccess
            // ran, so onFinallyEnd can tell that a page failed.
            private boolean loaded;

            @Override
            protected void onSuccess(DynamicBaseBean result) {
                loaded = true;
                if (mCurrentPage == 1) {
                    if (result.getMomentList().size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.removeEmptyView();
                    }
                    adapter.setList(result.getMomentList());
                } else {
                    adapter.addData(result.getMomentList());
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                // An empty page marks the end of the data; for example, page 4 with no posts stops
                // further load-more requests.
                if(result.getMomentList().size() == 0){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                mRefreshLayout.finishRefresh();
                // Page 1 is never rolled back. If page 3 fails, the counter returns to 2 and the
                // next load-more asks for page 3 again.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getPageData();
    }
}
