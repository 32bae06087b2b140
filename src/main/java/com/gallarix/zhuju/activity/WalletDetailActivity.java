/*
 * Shows one wallet record: its subject and amount in two text views and its label/info rows in a
 * RecyclerView list. startSelf passes the record id and type as extras. installViews reads them
 * back, sets up the list and requests the record through BizLayer's mine module. The
 * AresSubscriber's onSuccess fills the views, and onFinallyEnd closes the progress view.
 */
package com.gallarix.zhuju.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.zhuju.R;
import com.gallarix.zhuju.adapter.OrderDetailItemAdapter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.OrderBean;
import com.gallarix.zhujubase.network.entity.user.OrderDetailItemList;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends MVPActivity {

    TextView tv_title, tv_money;
    private OrderDetailItemAdapter mAdapter;

    /** type 1: a transaction (资产明细), 2: an income record (收益明细). */
    public static void startSelf(Context context, String id, int type) {
        // These extra keys must match the ones installViews reads back.
        context.startActivity(new Intent(context, WalletDetailActivity.class)
                .putExtra("extra_id", id).putExtra("extra_type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void installViews() {
        String order_id = getIntent().getStringExtra("extra_id");
        // A missing type extra reads as 0, and that 0 is passed on to the request unchanged.
        int order_status = getIntent().getIntExtra("extra_type", 0);
        tv_title = findViewById(R.id.tv_title);
        tv_money = findViewById(R.id.tv_money);
        initRecycle();
        getDetail(order_id, order_status);
    }

    private void initRecycle() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new OrderDetailItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(WalletDetailActivity.this));
        recyclerView.setAdapter(mAdapter);
    }

    private void getDetail(String orderId, int type) {
        BizLayer.getInstance().getMineModule().getWalletDetail(orderId, type, new AresSubscriber<OrderBean>() {
            @Override
            protected void onSuccess(OrderBean orderBean) {
                // The record's subject and amount head the page; its rows follow.
                mTitleBar.setTitle("");
                tv_title.setText(orderBean.getSubject());
                tv_money.setText(orderBean.getAmount());
                // Each item becomes a label/info row. A null item list yields an empty list, so
                // the adapter is still set and shows no rows.
                List<OrderDetailItemList> rows = new ArrayList<>();
                if (orderBean.getItemList() != null) {
                    for (OrderBean.ItemList row : orderBean.getItemList()) {
                        rows.add(new OrderDetailItemList(row.getLabel(), row.getInfo()));
                    }
                }
                mAdapter.setList(rows);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }


}
