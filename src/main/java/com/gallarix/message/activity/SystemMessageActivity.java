/*
 * Lists system notifications in pages of 20, with pull-to-refresh and load-more. Requests go
 * through MessageViewModel, and one observer on systemNotifyListSuccessEvent handles every page.
 * It uses the inherited mCurrentPage to decide whether to replace the list or append to it.
 * Opening the screen also sends a read request to the message module.
 */
package com.gallarix.message.activity;

import com.gallarix.zhujubase.arouter.RouterMessage;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.message.R;
import com.gallarix.message.adapter.SystemMessageAdapter;
import com.gallarix.message.vm.MessageViewModel;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.SystemMessageData;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

/**
 * 系统消息列表
 */
@Route(path = RouterMessage.ACTIVITY_SYSMSG)
public class SystemMessageActivity extends BaseActivity implements OnRefreshListener {
    private RefreshLayout mRefreshLayout;
    private SystemMessageAdapter mAdapter;
    private MessageViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void installViews() {
        ARouter.getInstance().inject(this);
        mTitleBar.setTitle("系统消息");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        recyclerView.setAdapter(mAdapter = new SystemMessageAdapter());
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        addListener();
        // Page 1 with data replaces the list and drops any empty view, while a later page appends.
        // An empty or null page 1 clears the list and shows the empty view. Any empty page ends
        // load-more, so no further page is requested.
        viewModel.systemNotifyListSuccessEvent.observe(this, systemMessageData -> {
            if (systemMessageData != null && systemMessageData.size() > 0) {
                if (mCurrentPage == 1) {
                    mAdapter.removeEmptyView();
                    mAdapter.setList(systemMessageData);
                } else mAdapter.addData(systemMessageData);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                if (mCurrentPage == 1) {
                    mAdapter.setList(null);
                    mAdapter.setEmptyView(getEmptyView());
                }
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // This runs in both branches, so the pull-down spinner stops whenever a page result
            // arrives.
            mRefreshLayout.finishRefresh();
        });
        viewModel.getSystemNotifyMessages(mCurrentPage, 20);
        // Sent once per screen setup; its success callback is empty, so nothing on screen depends
        // on its result.
        BizLayer.getInstance().getMessageModule().getMessageRead(new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {

            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is advanced before the request, so the observer sees a page above 1
            // and appends; for example, going from 1 to 2 adds the second page.
            mCurrentPage++;
            viewModel.getSystemNotifyMessages(mCurrentPage, 20);
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                SystemMessageData systemMessageData = mAdapter.getItem(i);
                // Taps that come too soon after the previous one are ignored. Only type 1 items
                // react, opening their content as a web page.
                if (ViewUtil.isFastDoubleClick()) return;
                if(systemMessageData.getType()==1){
                    RouterMain.goToWeb(systemMessageData.getContent());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the observer replace the whole list, dropping pages that were
        // loaded by scrolling.
        mCurrentPage = 1;
        viewModel.getSystemNotifyMessages(mCurrentPage, 20);
    }
}
