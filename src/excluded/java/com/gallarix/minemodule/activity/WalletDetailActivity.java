/*
 * Shows one wallet record. startSelf passes the record id as the extra_id extra, and installViews
 * reads it, sets up the list with OrderDetailItemAdapter, and asks BizLayer's mine module for the
 * record. On success the title bar title is cleared and the title and amount views are filled.
 * When the record has an activity id, the title bar also gets a right button that only shows a
 * toast. closeProgress runs in the subscriber's onFinallyEnd.
 */
package com.gallarix.minemodule.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.OrderDetailItemAdapter;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;

public class WalletDetailActivity extends MVPActivity {
    private String extraId;
    private OrderDetailItemAdapter adapter;
    TextView tv_title;
    TextView tv_money;

    public static void startSelf(Context context, String id) {
        context.startActivity(new Intent(context, WalletDetailActivity.class).putExtra("extra_id", id));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void installViews() {
        // This is null if the activity was started without the extra. The value is passed
        // unchecked to getWalletDetail.
        this.extraId = getIntent().getStringExtra("extra_id");
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_money = findViewById(R.id.tv_money);
        initRecycle();
        getDetail(extraId);
    }

    private void initRecycle() {
        RecyclerView view = findViewById(R.id.recycler_view);
        adapter = new OrderDetailItemAdapter();
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);

    }

    private void getDetail(String id) {
        BizLayer.getInstance().getMineModule().getWalletDetail(id, new AresSubscriber<WalletBean>() {

            @Override
            protected void onSuccess(WalletBean entry) {
                WalletBean walletBean = entry;
                // The header text views carry the record title, so the title bar's own title is
                // set to empty.
                mTitleBar.setTitle("");

                tv_title.setText(walletBean.getTitle());
                tv_money.setText(walletBean.getAmount());

                // The right-hand button is added only when getActivityId() is non-null. Tapping it
                // shows a toast and goes nowhere else.
                if(walletBean.getActivityId()!=null){
                    mTitleBar.setRightContent("活动详情");
                    mTitleBar.setRightBtnListener(v -> showToast("跳转活动详情"));
                }

            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }

    /**
     * Maps a wallet record type code to a display label. Codes 3 and 7 share the initial label,
     * and any code outside 1 to 9 gets the activity-income label. For example, title(4) returns
     * "提现(入账中)".
     */
    private String title(int type) {
        String status = "场地使用费";
        switch (type) {
            case 1:
                status = "提现(审核中)";
                break;
            case 2:
                status = "提现";
                break;
            case 3:
                status = "场地使用费";
                break;
            case 4:
                status = "提现(入账中)";
                break;
            case 5:
                status = "提现(已驳回)";
                break;
            case 6:
                status = "充值";
                break;
            case 7:
                status = "场地使用费";
                break;
            case 8:
                status = "收礼物";
                break;
            case 9:
                status = "收红包";
                break;
            default:
                status = "活动收益";
                break;
        }
        return status;
    }
}
