/*
 * Shows one of three paged wallet record lists, chosen by the "extra_id" int passed through
 * startSelf: 1, 2 and any other value each get their own title, and only 2 and other values get a
 * right-hand info button that opens WalletInputInfoDialog. installViews builds the list, registers
 * the refresh and load-more listeners, requests page mCurrentPage in pages of 20 through
 * OrderViewModel, and then observes the view model's result and completion events. The result
 * observer fills or extends WalletListAdapter depending on whether the current page is 1. The
 * completion observer ends the pull-to-refresh and rolls back a failed load-more page, and tapping
 * a record opens WalletDetailActivity.
 */
package com.gallarix.zhuju.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.adapter.WalletListAdapter;
import com.gallarix.zhuju.dialog.WalletInputInfoDialog;
import com.gallarix.zhuju.vm.OrderViewModel;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 1：糖币明细
 * 2：收益明细
 * 3：资产明细
 */
public class WalletListActivity extends BaseActivity implements OnRefreshListener {

    private OrderViewModel findViewModel;
    private WalletListAdapter adapter;

    private RefreshLayout mRefreshLayout;
    /**
     * Overwritten in installViews from the intent; it decides the title, the adapter's display
     * type and which id a tapped row passes on.
     */
    private int extraId = 1;

    public static void startSelf(Context context, int id) {
        context.startActivity(new Intent(context, WalletListActivity.class)
                .putExtra("extra_id", id)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void installViews() {
        // A missing extra yields 0, which falls through to the last branch and is handled like
        // type 3.
        extraId = getIntent().getIntExtra("extra_id", 0);
        if (extraId == 1) {
            mTitleBar.setTitle("糖币明细");
        } else if (extraId == 2) {
            mTitleBar.setTitle("收益明细");
            //右按钮
            this.mTitleBar.setRightContent("");
            this.mTitleBar.setRightDrawable(R.mipmap.icon_wallet_input_desc);
            this.mTitleBar.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog.showDialog(WalletListActivity.this, WalletInputInfoDialog.class);
                }
            });
        } else {
            mTitleBar.setTitle("资产明细");
            //右按钮
            this.mTitleBar.setRightContent("");
            this.mTitleBar.setRightDrawable(R.mipmap.icon_wallet_input_desc);
            this.mTitleBar.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog.showDialog(WalletListActivity.this, WalletInputInfoDialog.class);
                }
            });
        }

        findViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        RecyclerView rvDiscover = findViewById(R.id.rv_discover);
        rvDiscover.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new WalletListAdapter();
        // The adapter reads its type while binding rows, so it is set before the adapter is
        // attached and before any data arrives.
        adapter.setType(extraId);
        rvDiscover.setAdapter(adapter);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        addListener();
        // The first request uses whatever page mCurrentPage holds at this point; a pull-to-refresh
        // later resets it to 1.
        findViewModel.getWalletList(extraId, mCurrentPage, 20);

        findViewModel.walletListSuccessEvent.observe(this, new Observer<List<WalletBean>>() {
            @Override
            public void onChanged(List<WalletBean> list) {
                if (list != null && !list.isEmpty()) {
                    // Page 1 replaces the whole list and clears any empty view left from an
                    // earlier empty result; later pages append.
                    if (mCurrentPage == 1) {
                        adapter.removeEmptyView();
                        adapter.setList(list);
                    } else {
                        adapter.addData(list);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // An empty or null result only clears the list on page 1; on a later page the
                    // rows already shown stay. In both cases loadMoreEnd stops further paging.
                    if (mCurrentPage == 1) {
                        adapter.setList(new ArrayList<>());
                        adapter.setEmptyView(getEmptyView());
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        findViewModel.walletListFinallyEndEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value finishes the refresh animation; the load-more check below runs
                // whatever the value is.
                if (aBoolean) {
                    mRefreshLayout.finishRefresh();
                }
                // A load-more request that ended without a result is marked failed and its page is
                // handed back, so the next attempt asks for the same page again.
                if (adapter.getLoadMoreModule().isLoading()) {
                    mCurrentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // A record of the transactions or income list opens its detail; month headers do not.
        adapter.setOnItemClickListener((a, view, position) -> {
            WalletBean item = adapter.getItem(position);
            if (item.isShowTitle() || extraId == 1) {
                return;
            }
            // Income rows (list 2) pass the record id with detail type 2; rows from list 3 or any
            // other non-1 type pass the transactions id with detail type 1.
            WalletDetailActivity.startSelf(this, extraId == 2 ? item.getId() : item.getTransactionsId(), extraId == 2 ? 2 : 1);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the result observer sees a page above
                // 1 and appends; the completion observer steps it back if the load fails.
                mCurrentPage++;
                findViewModel.getWalletList(extraId, mCurrentPage, 20);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the result observer replace the list instead of appending to
        // it.
        mCurrentPage = 1;
        findViewModel.getWalletList(extraId, mCurrentPage, 20);
    }
}
