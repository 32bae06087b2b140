/*
 * Shows a paged, pull-to-refresh list of wallet records of one of three kinds chosen by the
 * launching intent. startSelf puts the kind into the intent, and installViews reads it back.
 * installViews then picks the title, builds the adapter and refresh layout, wires the listeners
 * and asks OrderViewModel for the first page of 20. Results arrive through friendListSuccessEvent,
 * where the inherited mCurrentPage decides between replacing and appending, and
 * friendListFinallyEndEvent stops the refresh animation. Pull-to-refresh resets the page to 1 and
 * load-more increments it; both reissue the same request.
 */
package com.gallarix.minemodule.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.WalletListAdapter;
import com.gallarix.minemodule.vm.OrderViewModel;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

public class WalletListActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Kind of list shown: 1 and 2 each pick their own title and any other value picks a third one.
     * Only 3 makes rows open a detail screen. installViews overwrites this initial value from the
     * intent.
     */
    private int extraId = 1;
    private WalletListAdapter adapter;
    private OrderViewModel findViewModel;
    private RefreshLayout mRefreshLayout;


    /**
     * The kind travels as the "extra_id" int extra that installViews reads back.
     */
    public static void startSelf(Context context, int extraId) {
        context.startActivity(new Intent(context, WalletListActivity.class)
                .putExtra("extra_id", extraId));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void installViews() {


        // A missing extra yields 0, which falls through to the last title branch and never enables
        // row clicks.
        extraId = getIntent().getIntExtra("extra_id", 0);

        if (extraId == 1) {
            mTitleBar.setTitle("糖币明细");
        } else if (extraId == 2) {
            mTitleBar.setTitle("收益明细");
        } else {
            mTitleBar.setTitle("历史账单");
        }

        findViewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        RecyclerView rvDiscover = findViewById(R.id.rv_discover);
        rvDiscover.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new WalletListAdapter();

        // Passes the same kind to the adapter that renders the rows.
        adapter.setType(extraId);

        rvDiscover.setAdapter(adapter);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        // The listeners need both adapter and mRefreshLayout, so this call must come after both
        // are set up.
        addListener();
        // Requests the first page with 20 rows per page; load-more and refresh reuse the same page
        // size.
        findViewModel.getWalletList(extraId, mCurrentPage, 20);

        findViewModel.friendListSuccessEvent.observe(this, bean -> {
            // On page 1 a non-empty result replaces the list and drops any empty view left by an
            // earlier empty result; on later pages it is appended. In both cases the load-more
            // footer is reset for the next page.
            if (bean != null && bean.size() > 0) {
                if (mCurrentPage == 1) {
                    adapter.removeEmptyView();
                    adapter.setList(bean);
                } else {
                    adapter.addData(bean);
                }
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // On page 1 a null or empty result clears the list and shows the empty view. On
                // any page it marks load-more as ended, so scrolling requests no further page.
                if (mCurrentPage == 1) {
                    adapter.setList(null);
                    adapter.setEmptyView(getEmptyView());
                }
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        findViewModel.friendListFinallyEndEvent.observe(this, finished -> {
            if (finished) {
                mRefreshLayout.finishRefresh();
            }
        });


    }

    private void addListener() {

        mRefreshLayout.setOnRefreshListener(this);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting, so the success observer sees a page above 1
                // and appends.
                mCurrentPage++;
                findViewModel.getWalletList(extraId, mCurrentPage, 20);
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read before the double-click guard, which drops a rapid second tap.
                WalletBean item = WalletListActivity.this.adapter.getItem(position);
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                // Section title rows are never clickable. Only kind 3 opens the detail screen,
                // passing the row's transaction id.
                if (item.isShowTitle()) return;

                if (extraId == 3) {
                    WalletDetailActivity.startSelf(WalletListActivity.this, item.getTransactionsId());
                }
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success observer replace the list rather than append. For
        // example, after scrolling to page 3, a pull fetches page 1 and the list shrinks back to
        // its first 20 rows.
        mCurrentPage = 1;
        findViewModel.getWalletList(extraId, mCurrentPage, 20);
    }

}
