/*
 * Shows a searchable, paged list of users for a given list type and user id, with pull-to-refresh
 * and load-more. installViews restores the type and user id, wires the search box, adapter and
 * listeners, then calls autoRefresh, which reaches onRefresh and fetches page 1. getHttpData sends
 * the type, keyword, user id, page and page size. Its callbacks replace the list on page 1, append
 * on later pages, and roll the page counter back when a later page fails. In type 2 the row button
 * opens a conversation; in other types it sends a follow-status request and refreshes on success.
 */
package com.gallarix.minemodule.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.FriendListAdapter;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseFragment;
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

/**
 * 我的朋友：列表：所有人or指定用户
 */
public class FriendListFragment extends BaseFragment implements OnRefreshListener {
    private RefreshLayout mRefreshLayout;
    private FriendListAdapter friendListAdapter;
    /**
     * Current trimmed search text. An empty string is sent unchanged when there is no filter.
     */
    private String keyword = "";
    /**
     * Decides the row button: 2 opens a chat, 0 sends status 0, and any other value sends status
     * 1.
     */
    private int type;
    private String mUserId;
    private TUIEditText etContent;
    private TextView tvCancel;

    /**
     * type and mUserId are kept in fields and in arguments, so a fragment recreated by the
     * system reads them back in installViews.
     */
    public static FriendListFragment newInstance(int type, String mUserId) {
        FriendListFragment friendListFragment = new FriendListFragment();
        friendListFragment.type = type;
        friendListFragment.mUserId = mUserId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", mUserId);
        friendListFragment.setArguments(args);
        return friendListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void installViews() {
        if (getArguments() != null) {
            // Each default is the field's current value, so a missing key keeps what newInstance
            // assigned.
            type = getArguments().getInt("type", type);
            mUserId = getArguments().getString("userId", mUserId);
        }
        etContent = findViewById(R.id.et_content);
        tvCancel = findViewById(R.id.tv_cancel);
        // Clearing the text fires afterTextChanged below, which hides this button again and
        // reloads page 1 with an empty keyword.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendListFragment.this.tvCancel.setVisibility(View.GONE);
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
            public void afterTextChanged(Editable editable) {
                // This local shadows the keyword field until it is assigned to the field further
                // down.
                String keyword = etContent.getText().toString().trim();
                if (keyword.equals("")) {
                    FriendListFragment.this.tvCancel.setVisibility(View.GONE);
                } else {
                    FriendListFragment.this.tvCancel.setVisibility(View.VISIBLE);
                }

                FriendListFragment.this.keyword = keyword;
                // Each edit, down to a single typed character, resets to page 1 and sends its own
                // request.
                mCurrentPage = 1;
                getHttpData();
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);

        RecyclerView rvDiscover = findViewById(R.id.list_rv);
        rvDiscover.setLayoutManager(new LinearLayoutManager(mActivity));
        friendListAdapter = new FriendListAdapter();
        rvDiscover.setAdapter(friendListAdapter);
        friendListAdapter.setType(type);
        // Extra options show only when the listed user id matches the logged-in user's id. The
        // check is skipped entirely when the basic profile is null.
        if (RXingUtils.getPersonDetail().getBasic() != null) {
            friendListAdapter.showMore(mUserId.equals(RXingUtils.getPersonDetail().getBasic().getUserId()));
        }

        friendListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // The cast is needed because the listener's adapter is typed with wildcards, so its
            // items come back as Object.
            RouterUser.PersonalDetailActivity(((FriendUserBean)adapter.getData().get(position)).getUserId());
        });
        friendListAdapter.addChildClickViewIds(R.id.follow_tv);
        friendListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }

            FriendUserBean item = (FriendUserBean) adapter.getData().get(position);
            if (view.getId() == R.id.follow_tv) {
                if (type == 2) {
                    RouterMessage.ConversationActivity(item.getUserId(), item.getNickName(), false);
                } else {
                    FollowUserStatusRequest followUserStatusRequest = new FollowUserStatusRequest();
                    List<String> userIdList = new ArrayList<>();
                    userIdList.add(item.getUserId());
                    // The request carries a one-element list holding just this row's user id.
                    followUserStatusRequest.setUidRels(userIdList);
                    if (type == 0) {
                        followUserStatusRequest.setStatus(0);
                    } else {
                        followUserStatusRequest.setStatus(1);
                    }
                    BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(followUserStatusRequest, new AresSubscriber<HttpResponse>() {
                        @Override
                        protected void onSuccess(HttpResponse httpResponse) {
                            // A full reload from page 1 lets every row reflect the follow status
                            // the server now holds.
                            mRefreshLayout.autoRefresh();
                        }
                    });
                }

            }
        });

        // The page advances before the request, and onError steps it back if that page fails.
        friendListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            getHttpData();
        });

        mRefreshLayout.autoRefresh();
    }

    public void getHttpData() {
        BizLayer.getInstance().getAccountModule().friendList(type, keyword, mUserId, mCurrentPage, PAGE_SIZE, new AresSubscriber<FriendBaseBean>() {
            @Override
            protected void onSuccess(FriendBaseBean listBeanBaseBean) {
                // Page 1 replaces the whole list and decides between the empty view and the data.
                // Later pages are appended.
                if (mCurrentPage == 1) {
                    if (listBeanBaseBean.getList().size() == 0) {
                        friendListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_friend, getString(R.string.empty_friend)));
                    } else {
                        friendListAdapter.removeEmptyView();
                    }
                    friendListAdapter.setList(listBeanBaseBean.getList());
                } else {
                    friendListAdapter.addData(listBeanBaseBean.getList());
                }
                friendListAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page ends load-more. For example, if PAGE_SIZE were 20, a page of 7 rows
                // stops any further requests, and a full page followed by an empty one also ends
                // there.
                if (listBeanBaseBean.getList().size() < PAGE_SIZE) {
                    friendListAdapter.getLoadMoreModule().loadMoreEnd();
                }
                hideLayoutPage();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // A first-page failure puts the error view in place of the list. A later failure
                // undoes the increment, so the next load-more asks for the same page again.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    friendListAdapter.setEmptyView(getErrorView(msg));
                } else {
                    mCurrentPage--;
                    friendListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                // Stops the pull-to-refresh animation that autoRefresh or a user pull started.
                mRefreshLayout.finishRefresh();
                hideLayoutPage();
            }
        });
    }

    /**
     * Left empty because loading starts from autoRefresh in installViews.
     */
    @Override
    public void netWorkRequest() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getHttpData();
    }
}
