/*
 * Shows a paged, filterable list of wallet records for one record type, with a header pinned above
 * the list that shows the day and message of the row currently at the top. installViews builds the
 * list and adapter, a scroll listener that copies each top row's content description into that
 * header, item clicks that open WalletDetailInfoActivity, and load-more that advances the page.
 * initData fetches one page for the current filter, type and page: page 1 clears the list first,
 * while later pages append. sendFilterDialog and setIdRemove both restart from page 1.
 */
package com.gallarix.minemodule.wallet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.minemodule.R;
import com.gallarix.zhuju.wallet.WalletDetailInfoActivity;
import com.gallarix.minemodule.wallet.adapter.WalletDetialListAdapter;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletDetialList;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletScreenEntry;

import java.util.ArrayList;
import java.util.List;

/*
 *@Describe 我的钱包 详情列表
 */
public class WalletDetailListFragment extends BaseFragment {

    private TextView tvStickyHeaderView;//显示粘性头部 文字信息
    private TextView tvContent;//内容
    private RelativeLayout mLetterLayout;//粘性头
    private RecyclerView mListRv;
    private WalletDetialListAdapter mWalletDetailListAdapter;
    /**
     * Starts as the list handed to the adapter and is replaced by the adapter's data after each
     * successful load; setIdRemove searches it for a record id.
     */
    private List<WalletDetialList> mDetailList;
    /**
     * Passed to WalletDetailInfoActivity.start with each record opened from the list.
     */
    private static final int INTENT_CODE = 110;
    private static final String ARG_TYPE = "type";
    /**
     * Record type sent with both the filter and list requests and passed on to the detail screen;
     * onCreate restores it from the arguments.
     */
    private int type;

    /**
     * Distinct record days seen since the last page-1 load, in arrival order.
     */
    protected List<String> groupList = new ArrayList<>();
    /**
     * Filled by getFilter, which appends to it without clearing it first.
     */
    private final List<WalletScreenEntry> mScreenList = new ArrayList<>();
    /**
     * Filter id sent with every list request; it starts at "1" and is replaced by
     * sendFilterDialog.
     */
    private String mFilterId = "1";

    /**
     * Sets type both on the field and in the arguments bundle, so the value survives when the
     * system recreates the fragment through its empty constructor and onCreate reads it back.
     */
    public static WalletDetailListFragment newInstance(int type) {
        WalletDetailListFragment fragment = new WalletDetailListFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever is already
            // in type.
            type = getArguments().getInt(ARG_TYPE, type);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_detail_list;
    }

    @Override
    public void installViews() {

        mLetterLayout = findViewById(R.id.letter_layout);
        mLetterLayout.setVisibility(View.GONE);
        tvStickyHeaderView = findViewById(R.id.first_letter_tv);
        tvContent = findViewById(R.id.detail_tv);
        mDetailList = new ArrayList<>();
        mListRv = findViewById(R.id.list_rv);
        mWalletDetailListAdapter = new WalletDetialListAdapter(mDetailList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mListRv.setLayoutManager(linearLayoutManager);
        mListRv.setAdapter(mWalletDetailListAdapter);

        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Probes the row at the header's horizontal middle, 5 px below the list top, which
                // is the row under the pinned header; for example, a 720 px wide header is probed
                // at x = 360.
                View itemView = recyclerView.findChildViewUnder(mLetterLayout.getMeasuredWidth() >> 1, 5);
                if (itemView != null) {
                    if (itemView.getContentDescription() != null) {
                        String contentDescription = String.valueOf(itemView.getContentDescription());
                        // 保留末尾空串, 内容为空时仍有两段
                        String[] contentArr = contentDescription.split("#", -1);
                        // Index 1 relies on the adapter writing a day, "#" and a message for each
                        // row.
                        tvStickyHeaderView.setText(contentArr[0]);
                        tvContent.setText(contentArr[1]);
                    }
                }

                // The second probe sits one pixel below the header's bottom edge, on the row the
                // header meets next; rows without a type tag end the callback here.
                View itemViewUnder = recyclerView.findChildViewUnder(mLetterLayout.getMeasuredWidth() >> 1, mLetterLayout.getMeasuredHeight() + 1);
                if (itemViewUnder != null) {
                    if (itemViewUnder.getTag() == null) {//内部 标识item type
                        return;
                    }
                    int viewType = (int) itemViewUnder.getTag();//item type
                    int dealtY = itemViewUnder.getTop() - mLetterLayout.getMeasuredHeight();
                    switch (viewType) {
                        case 2:
                            // Type 2 rows keep the header at its resting offset.
                            mLetterLayout.setTranslationY(0);
                            break;
                    }
                }
            }
        });

        mWalletDetailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only type 2 rows open the detail screen, which receives the type, the record and
            // INTENT_CODE.
            WalletDetialList data = (WalletDetialList) adapter.getItem(position);
            int itemType = data.getItemType();
            switch (itemType) {
                case 2:
                    WalletDetailInfoActivity.start(mActivity, type, data, INTENT_CODE);
                    break;
            }
        });

        // mCurrentPage and PAGE_SIZE come from BaseFragment; load-more advances the page before
        // fetching, and onError steps it back on failure.
        mWalletDetailListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            initData();
        });
    }

    @Override
    public void netWorkRequest() {
        initData();
    }


    /**
     * Switching the filter restarts paging, so the page-1 branch in initData clears the old
     * filter's rows before the new rows are added.
     */
    public void sendFilterDialog(String tag) {
        mFilterId = tag;
        mCurrentPage = 1;
        initData();
    }

    public void getFilter() {
        BizLayer.getInstance().getMineModule().getFilterList(type, new AresSubscriber<List<WalletScreenEntry>>() {

            @Override
            protected void onSuccess(List<WalletScreenEntry> list) {
                mScreenList.addAll(list);
            }
        });
    }

    public void initData() {
        // The request sends the filter id, type, page and PAGE_SIZE; the callback branches on
        // mCurrentPage as it stands when the reply is handled.
        BizLayer.getInstance().getMineModule().walletList(mFilterId, type, mCurrentPage, PAGE_SIZE, new AresSubscriber<List<WalletDetialList>>() {
            @Override
            protected void onSuccess(List<WalletDetialList> list) {
                if (mCurrentPage == 1) {//第一页 重置粘性头
                    groupList.clear();
                    mLetterLayout.setVisibility(View.GONE);
                    // Clearing the backing list and notifying before addData drops rows left from
                    // the previous filter or the previous page-1 load.
                    mWalletDetailListAdapter.getData().clear();
                    mWalletDetailListAdapter.notifyDataSetChanged();
                    if (list.size() == 0) {
                        // With no rows on page 1 the adapter shows the empty view, and the pinned
                        // header stays hidden.
                        mWalletDetailListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_friend, getString(R.string.page_empty)));
                    } else {
                        tvStickyHeaderView.setText(list.get(0).getRecordDay());// 用第一条数据设置粘性头
                        tvContent.setText(list.get(0).getMessage());
                        mWalletDetailListAdapter.removeEmptyView();
                    }
                }

                List<WalletDetialList> multiItemEntityList = new ArrayList<>();


                // Each record is copied as a type 2 item, so every row uses the single layout the
                // adapter registers.
                for (int i = 0; i < list.size(); i++) {
                    WalletDetialList entity = list.get(i);
                    String groupTag = entity.getRecordDay();
                    //内容
                    multiItemEntityList.add(WalletDetialList.copy(list.get(i), 2));
                    //添加头
                    if (!groupList.contains(groupTag)) {
                        // Keeps only the first occurrence of each day; for example, days A, A, B
                        // on one page add A and then B.
                        groupList.add(groupTag);
                    }
                }

                mWalletDetailListAdapter.addData(multiItemEntityList);
                mWalletDetailListAdapter.getLoadMoreModule().loadMoreComplete();

                // A page shorter than PAGE_SIZE means the server has no more rows, so loadMoreEnd
                // stops further load-more requests.
                if (list.size() < PAGE_SIZE) {
                    mWalletDetailListAdapter.getLoadMoreModule().loadMoreEnd();
                }

                // Refreshes mDetailList so that setIdRemove searches the rows the adapter now
                // holds.
                mDetailList = mWalletDetailListAdapter.getData();
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                // A page-1 failure hides the header and shows an error empty view; a later-page
                // failure undoes the page increment, so the next load-more asks for the same page
                // again.
                if (mCurrentPage == 1) {
                    mLetterLayout.setVisibility(View.GONE);
                    mWalletDetailListAdapter.setEmptyView(getEmptyView(errorMsg));
                } else {
                    mCurrentPage--;
                    mWalletDetailListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    public void setIdRemove(String id) {
        mCurrentPage = 1;
        initData();
        // With no matching id, recordPosition stays 0 and the list scrolls to the top; when
        // several rows match, the last one wins.
        int recordPosition = 0;
        for (int i = 0; i < mDetailList.size(); i++) {
            if (TextUtils.equals(id, mDetailList.get(i).getId())) {
                recordPosition = i;
            }
        }
        mListRv.smoothScrollToPosition(recordPosition);
    }
}
