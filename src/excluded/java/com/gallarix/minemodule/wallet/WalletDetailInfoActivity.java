/*
 * Shows one wallet record as a list of label/value rows. start launches the screen for a result,
 * with the record as a Serializable extra. installViews reads that extra, sets up the RecyclerView
 * and adapter, then calls initData to build the rows. The record's type decides whether the income
 * or the payment labels are used.
 */
package com.gallarix.minemodule.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.wallet.adapter.WalletDetailInfoAdapter;
import com.gallarix.minemodule.wallet.entry.WalletDetailInfoEntry;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletDetialList;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细详情
 *
 */
public class WalletDetailInfoActivity extends BaseActivity {

    private static final String KEY_WALLET_DETAIL = "wallet_detail";
    private List<WalletDetailInfoEntry> mList;
    private WalletDetailInfoAdapter mWalletDetailInfoAdapter;
    private WalletDetialList mWalletDetail;

    public static void start(Activity activity, int intentId, WalletDetialList entry, int requestCode) {
        Intent intent = new Intent(activity, WalletDetailInfoActivity.class);
        intent.putExtra("intent_id", intentId);
        intent.putExtra(KEY_WALLET_DETAIL, entry);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail_info;
    }

    @Override
    public void installViews() {
        // Null if the extra is missing; initData then adds no rows and the list stays empty.
        mWalletDetail = (WalletDetialList) getIntent().getSerializableExtra(KEY_WALLET_DETAIL);
        mTitleBar.setTitle(R.string.str_detail);
        mList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.list_rv);
        mWalletDetailInfoAdapter = new WalletDetailInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mWalletDetailInfoAdapter);
        initData();
    }

    public void initData() {
        if (mWalletDetail == null) {
            return;
        }
        // TextUtils.equals tolerates a null type, which, like any value other than "income",
        // selects the payment labels.
        boolean isIncome = TextUtils.equals(mWalletDetail.getType(), "income");
        // Day and time are joined with two spaces, so day D and time T give "D  T".
        mList.add(new WalletDetailInfoEntry(getString(isIncome ? R.string.income_time : R.string.pay_time), mWalletDetail.getRecordDay() + "  " + mWalletDetail.getRecordTime()));
        mList.add(new WalletDetailInfoEntry(getString(isIncome ? R.string.income_project : R.string.pay_project),  mWalletDetail.getItem()));
        mList.add(new WalletDetailInfoEntry(getString(isIncome ? R.string.consumer : R.string.acquirer), mWalletDetail.getTargetUsername()));
        mList.add(new WalletDetailInfoEntry(getString(isIncome ? R.string.income_money : R.string.pay_money), mWalletDetail.getAmount()));
        // When a record is present, the four rows are added in this order: time, item, other
        // party, amount.
        mWalletDetailInfoAdapter.addData(mList);
    }


}
