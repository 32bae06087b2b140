/*
 * Shows the details of one order. startSelf launches the screen with the order id in the
 * "extra_id" extra. installViews reads that id, binds the views, sets up the item list and then
 * requests the order. When the response arrives, the cover, subject, info and amount are shown,
 * the title is chosen from the status code, and the order's items are handed to the list adapter.
 */
package com.gallarix.minemodule.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.OrderDetailItemAdapter;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.OrderBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class OrderDetailActivity extends BaseActivity {

    /**
     * These views are bound in installViews and then filled by the network callback in
     * getPageData.
     */
    RoundImageView imgCover;
    TextView tv_title;
    TextView tv_time;
    TextView tv_money;
    TUITextView tv_pay;
    private OrderDetailItemAdapter adapter;
    private String orderId;

    /**
     * The id passed here is the screen's only input; without the "extra_id" extra, orderId is null
     * when the request is made.
     */
    public static void startSelf(Context context, String data) {
        context.startActivity(new Intent(context, OrderDetailActivity.class)
                .putExtra("extra_id", data));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    public void installViews() {
        orderId = getIntent().getStringExtra("extra_id");

        imgCover = findViewById(R.id.img_cover);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_money = findViewById(R.id.tv_money);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage("去支付");
            }
        });
        // The adapter must exist before getPageData, because the success callback passes the
        // order's items to it.
        initRecycle();
        getPageData();
    }

    private void initRecycle() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new OrderDetailItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void getPageData() {
        BizLayer.getInstance().getMineModule().getOrderDetail(orderId,
                new AresSubscriber<OrderBean>() {
                    @Override
                    protected void onSuccess(OrderBean model) {

                        // This runs after the request completes, when the views from installViews
                        // are already bound.
                        ImageLoadManger.loadIv(OrderDetailActivity.this.mActivity, model.getCover(), imgCover);
                        tv_title.setText(model.getSubject());
                        tv_time.setText(model.getInfo());
                        tv_money.setText(model.getAmount());


                        // The status code picks the title: 0, 1, 2 and 9 each get their own title,
                        // and only 0 makes the pay button visible. Any other code leaves the title
                        // unchanged.
                        if (model.getStatus() == 0) {
                            mTitleBar.setTitle("待支付");
                            tv_pay.setVisibility(View.VISIBLE);
                        } else if (model.getStatus() == 1) {//已支付
                            mTitleBar.setTitle("已支付");
                        } else if (model.getStatus() == 2) {//已关闭
                            mTitleBar.setTitle("已关闭");
                        } else if (model.getStatus() == 9) {//已退款
                            mTitleBar.setTitle("已退款");
                        }

                        // The order's item list goes into the adapter set up in initRecycle.
                        adapter.addData(model.getItemList());
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });
    }

}
