/*
 * Shows one paged order list, chosen by the type argument and loaded through OrderViewModel, with
 * pull-to-refresh and load-more. installViews reads the type, builds the adapter with the pay
 * button shown only for type 0, wires the listeners, requests page 1, and then subscribes to the
 * view model's two result events. The success event fills or appends rows. The finally event ends
 * the refresh and rolls back a load-more that got no page. The base class's mCurrentPage is the
 * state the listeners and observers share.
 */
package com.gallarix.minemodule.fragment;

import android.os.Bundle;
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
import com.gallarix.minemodule.activity.OrderDetailActivity;
import com.gallarix.minemodule.adapter.OrderAdapter;
import com.gallarix.minemodule.vm.OrderViewModel;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderListBean;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

/**
 * 订单：已付款、未付款
 */
public class OrderFragment extends BaseFragment implements OnRefreshListener {
    private int type;
    private RefreshLayout mRefreshLayout;
    private OrderAdapter orderAdapter;
    private OrderViewModel orderViewModel;

    /**
     * The type lives only in the arguments, and installViews reads it back with a default of 0.
     */
    public static OrderFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void installViews() {
        type = getArguments().getInt("extra_type", 0);
        // Scoped to this fragment through ViewModelProvider, so each order list has its own view
        // model.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        RecyclerView rvDiscover = findViewById(R.id.rv_discover);
        rvDiscover.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new OrderAdapter();
        orderAdapter.showPay(type == 0);
        rvDiscover.setAdapter(orderAdapter);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        addListener();

        orderViewModel.getOrder(type, mCurrentPage, PAGE_SIZE);
        orderViewModel.OrderListSuccessEvent.observe(this, listBeans -> {
            // A null or empty result on page 1 clears the list and shows the empty view, and on
            // later pages it only ends load-more. A short non-empty page does not end load-more;
            // the next request returns nothing and ends it then.
            if (listBeans != null && listBeans.size() > 0) {
                if (mCurrentPage == 1) {
                    orderAdapter.removeEmptyView();
                    orderAdapter.setList(listBeans);
                } else {
                    orderAdapter.addData(listBeans);
                }
                orderAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                if (mCurrentPage == 1) {
                    orderAdapter.setList(null);
                    orderAdapter.setEmptyView(getEmptyView());
                }
                orderAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        // Fires when each request ends, whether it was a refresh or a load-more.
        orderViewModel.OrderListFinallyEndEvent.observe(this, finallyEnd -> {
            mRefreshLayout.finishRefresh();
            // A load-more still in the loading state here got no page, so step back and show the failure.
            if (orderAdapter.getLoadMoreModule().isLoading()) {
                mCurrentPage--;
                orderAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(this);

        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and the finally observer lowers it
                // again if no page arrives.
                mCurrentPage++;
                orderViewModel.getOrder(type, mCurrentPage, PAGE_SIZE);
            }
        });

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                // The item is taken from this fragment's own adapter at the clicked position, and
                // its order number opens the detail screen.
                OrderListBean item = orderAdapter.getItem(position);
                OrderDetailActivity.startSelf(getActivity(), item.getOrderNo());
            }
        });

        orderAdapter.addChildClickViewIds(R.id.img_pay);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;

            if (view.getId() == R.id.img_pay) {
                // 付款按钮：暂无处理
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. The success observer then replaces the list rather
        // than appending to it.
        mCurrentPage = 1;
        orderViewModel.getOrder(type, mCurrentPage, PAGE_SIZE);
    }

    /**
     * Left empty because installViews already requests the first page.
     */
    @Override
    public void netWorkRequest() {

    }
}
