/*
 * Paged block list backed by a SmartRefreshLayout pull-to-refresh and the adapter's load-more
 * module. A refresh sets mCurrentPage, a page counter inherited from BaseActivity, back to 1, and
 * load-more increments it. Both then call getHttpData, which replaces the list on page 1 and
 * appends on later pages, at 20 entries per page. Tapping a row opens that user's profile, and the
 * remove button sends cancelBlack and drops the row on success. installViews ends with
 * autoRefresh, which starts the first load through onRefresh.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.BlackListAdapter;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.BlackListBean;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import java.util.List;

public class BlackListActivity extends BaseActivity implements OnRefreshListener {

    private RefreshLayout mRefreshLayout;
    private BlackListAdapter blackListAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(Integer.valueOf(R.string.setting_black_list));
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView rv_blank_white_list = findViewById(R.id.blacklist_rv);
        rv_blank_white_list.setLayoutManager(new LinearLayoutManager(mActivity));
        blackListAdapter = new BlackListAdapter();
        rv_blank_white_list.setAdapter(blackListAdapter);
        // getUidRel is both the argument to the profile route and the id given to cancelBlack.
        blackListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BlackListBean blackListBean = (BlackListBean) adapter.getItem(position);
            RouterUser.PersonalDetailActivity(blackListBean.getUidRel());
        });
        // Child clicks reach the listener only for ids registered here, so the remove_tv check
        // below matches the only registered id.
        blackListAdapter.addChildClickViewIds(R.id.remove_tv);
        blackListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.remove_tv) {
                    BlackListBean blackListBean = (BlackListBean) adapter.getItem(position);
                    showMProgress();
                    BizLayer.getInstance().getAccountModule().cancelBlack(blackListBean.getUidRel(), false, new AresSubscriber<HttpResponse>() {
                        @Override
                        protected void onSuccess(HttpResponse data) {
                            // Removes by the position captured at click time; when the last row
                            // goes, the empty view is set so the list does not go blank.
                            blackListAdapter.remove(position);
                            if(blackListAdapter.getData().size()==0){
                                blackListAdapter.setEmptyView(getEmptyView());
                            }
                        }

                        @Override
                        protected void onFinallyEnd() {
                            super.onFinallyEnd();
                            // Closes the progress shown before the request once AresSubscriber
                            // reports that the request has finished.
                            closeProgress();
                        }
                    });
                }
            }
        });
        blackListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getHttpData();
        });
        mRefreshLayout.autoRefresh();
    }


    public void getHttpData() {
        BizLayer.getInstance().getAccountModule().blackList(mCurrentPage, 20, new AresSubscriber<List<BlackListBean>>() {
            @Override
            protected void onSuccess(List<BlackListBean> data) {
                // Page 1 replaces the data and chooses between the empty view and the content;
                // later pages only append.
                if (mCurrentPage == 1) {
                    if (data.size() == 0) {
                        blackListAdapter.setEmptyView(getEmptyView());
                    } else {
                        blackListAdapter.removeEmptyView();
                    }
                    blackListAdapter.setList(data);
                } else {
                    blackListAdapter.addData(data);
                }
                blackListAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page means there is no more data. For example, 13 items on page 3
                // triggers loadMoreEnd, while exactly 20 leaves load-more on and the next page may
                // come back empty.
                if (data.size() < 20) {
                    blackListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                if (mCurrentPage == 1) {
                    blackListAdapter.setEmptyView(getErrorView(errorMsg));
                } else {
                    // Rolls back the increment made by the load-more listener, so a retry requests
                    // the same page; a failure on page 1 shows the error view instead.
                    mCurrentPage--;
                    blackListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                // Ends the pull-to-refresh animation after both refresh and load-more requests.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the reload replaces the list instead of appending to it.
        mCurrentPage = 1;
        getHttpData();
    }


}
