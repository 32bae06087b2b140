/*
 * Searches users by keyword and lists them page by page, with follow and message actions on each
 * row. Each edit of the search box and each pull-to-refresh resets to page 1 and calls
 * getHttpData, while load-more increments mCurrentPage first. getHttpData captures the page and
 * keyword at request time and drops any reply that no longer matches them, so a late reply cannot
 * overwrite a newer search. A successful follow triggers autoRefresh, which reloads page 1 through
 * onRefresh.
 */
package com.gallarix.dynamicmodule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.SearchListAdapter;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.mvp.CommonPresenter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean;
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPActivity<CommonPresenter> implements OnRefreshListener {

    private TUIEditText etContent;
    private TextView tvCancel;
    private SearchListAdapter friendListAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Last non-blank search text. getHttpData reads it, and its callbacks compare against it.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void installViews() {
        etContent = findViewById(R.id.et_content);
        tvCancel = findViewById(R.id.tv_cancel);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box fires afterTextChanged with blank text, which returns early, so
                // the list keeps its last results.
                etContent.setText("");
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input sends no request.
                String content = etContent.getText().toString().trim();
                if(content.equals("")){
                    return;
                }
                keyword = content;
                // Every change restarts at page 1. Replies still in flight for the old text are
                // discarded by the check in getHttpData.
                mCurrentPage = 1;
                getHttpData();
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        friendListAdapter = new SearchListAdapter();
        recyclerView.setAdapter(friendListAdapter);

        friendListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The double-click guard stops repeated taps from opening the profile twice.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            RouterUser.PersonalDetailActivity(((FriendUserBean) adapter.getData().get(position)).getUserId());
        });

        // Registers follow_tv so taps on it reach the child click listener below.
        friendListAdapter.addChildClickViewIds(R.id.follow_tv);
        friendListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            FriendUserBean friendUserBean = ((FriendUserBean) adapter.getData().get(position));
            if (view.getId() == R.id.follow_tv) {
                // buttonType 1 and 3 both send status 1 for this one user, and 2 does nothing. Any
                // other value opens a conversation unless the row's id matches
                // RXingUtils.getUserId().
                if (friendUserBean.getButtonType() == 1) {
                    FollowUserStatusRequest followUserStatusRequest = new FollowUserStatusRequest();
                    List<String> uidRels = new ArrayList<>();
                    uidRels.add(friendUserBean.getUserId());
                    followUserStatusRequest.setUidRels(uidRels);
                    followUserStatusRequest.setStatus(1);
                    BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(followUserStatusRequest, new AresSubscriber<HttpResponse>() {
                        @Override
                        protected void onSuccess(HttpResponse httpResponse) {
                            // autoRefresh leads to onRefresh, which reloads page 1 so the row's
                            // button state comes from the server again.
                            mRefreshLayout.autoRefresh();
                        }
                    });
                } else if (friendUserBean.getButtonType() == 2) {

                } else if (friendUserBean.getButtonType() == 3) {
                    FollowUserStatusRequest followUserStatusRequest = new FollowUserStatusRequest();
                    List<String> uidRels = new ArrayList<>();
                    uidRels.add(friendUserBean.getUserId());
                    followUserStatusRequest.setUidRels(uidRels);
                    followUserStatusRequest.setStatus(1);
                    BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(followUserStatusRequest, new AresSubscriber<HttpResponse>() {
                        @Override
                        protected void onSuccess(HttpResponse httpResponse) {
                            mRefreshLayout.autoRefresh();
                        }
                    });
                } else {
                    if (friendUserBean.getUserId().equals(RXingUtils.getUserId())) {
                        showToast("不能给自己发送消息哦～");
                        return;
                    } else {
                        RouterMessage.ConversationActivity(friendUserBean.getUserId(), friendUserBean.getNickName(), false);
                    }
                }
            }
        });

        // The page is advanced before the fetch, and onError rolls it back if that page fails.
        friendListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getHttpData();
        });
    }

    public void getHttpData() {
        // Snapshot taken at request time. Example: the user types "ab" then "abc"; the "ab" reply
        // arrives with requestKeyword "ab", which differs from keyword "abc", so it is ignored.
        final int page = mCurrentPage;
        final String requestKeyword = keyword;
        // The page size of 20 must match the end-of-list check below.
        BizLayer.getInstance().getIndexModule().searchUser(keyword, mCurrentPage, 20, new AresSubscriber<FriendBaseBean>() {
            @Override
            protected void onSuccess(FriendBaseBean bean) {
                if (page != mCurrentPage || !requestKeyword.equals(keyword)) {
                    return;
                }
                // Page 1 replaces the list and shows the empty view when nothing matched. Later
                // pages append.
                if (mCurrentPage == 1) {
                    if (bean.getList().size() == 0) {
                        friendListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_friend, "没有找到相关用户，换个词试试吧"));
                    } else {
                        friendListAdapter.removeEmptyView();
                    }
                    friendListAdapter.setList(bean.getList());
                } else {
                    friendListAdapter.addData(bean.getList());
                }
                friendListAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page marks the end. For example, pages of 20, 20 and 7 stop after the
                // third. With exactly 40 results, a third request returns 0 items and ends
                // loading.
                if (bean.getList().size() < 20) {
                    friendListAdapter.getLoadMoreModule().loadMoreEnd();
                }
                hideLayoutPage();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (page != mCurrentPage || !requestKeyword.equals(keyword)) {
                    return;
                }
                // A page-1 failure shows the error view. A later failure steps mCurrentPage back
                // so the next load-more retries the same page.
                if (mCurrentPage == 1) {
                    friendListAdapter.setEmptyView(getErrorView(errorMsg));
                } else {
                    mCurrentPage--;
                    friendListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                // Runs without the stale-reply check, so even a discarded reply stops the refresh
                // animation.
                mRefreshLayout.finishRefresh();
                hideLayoutPage();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from the first page with the current keyword.
        mCurrentPage = 1;
        getHttpData();
    }
}
