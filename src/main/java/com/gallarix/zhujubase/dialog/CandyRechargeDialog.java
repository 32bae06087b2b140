/*
 * Bottom sheet for buying candy packages: it loads the package list, shows it in a three-column
 * grid with one item checked, keeps the checked package's id in productId and its price on the pay
 * button, and creates an order on pay. Depending on the order response, it either opens a status
 * screen and launches a WeChat mini program, or asks the user to complete identity verification
 * first.
 */
package com.gallarix.zhujubase.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.dialog.adapter.CandyRechargeAdapter;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean;
import com.gallarix.zhujubase.network.entity.goods.RechargeBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPayBean;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.recyclerutils.GridItemDecoration;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class CandyRechargeDialog extends BottomBaseDialog {
    private CandyRechargeAdapter diamondRechargeAdapter;
    /**
     * Pack id of the checked package; it stays null until the list loads with at least one item or
     * the user picks one, and the pay button does nothing while it is null.
     */
    private String productId;
    TUITextView tvBuy;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_diamond_recharge;
    }

    @Override
    public void bindView(View v) {
        // Requires arguments, e.g. passed through showDialog with a Bundle; without them
        // getArguments() returns null and this line throws.
        boolean dark = getArguments().getBoolean("dark",false) ;
        tvBuy = findViewById(R.id.tv_next);
        TUILinearLayout llContainer = findViewById(R.id.ll_container);
        TUITextView tvTitle = findViewById(R.id.tv_title);
        // The dark flag is passed on as the selected state of the container and the title.
        llContainer.setSelected(dark);
        tvTitle.setSelected(dark);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        diamondRechargeAdapter = new CandyRechargeAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(diamondRechargeAdapter);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder()
                .divider(24)
                .build());
        diamondRechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item is unchecked first so exactly one ends up checked;
                // notifyDataSetChanged then redraws all cells.
                for (RechargeBean bean : diamondRechargeAdapter.getData()) {
                    bean.setCheck(false);
                }

                productId = diamondRechargeAdapter.getData().get(position).getPackId();
                diamondRechargeAdapter.getData().get(position).setCheck(true);
                diamondRechargeAdapter.notifyDataSetChanged();
                // The label wraps the price, e.g. a price of 6 gives 确认支付（6).
                tvBuy.setText("确认支付（" + diamondRechargeAdapter.getData().get(position).getPrice() + ")");
            }
        });

        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterMain.goToWeb(getString(R.string.user_add_recharge_url));
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productId == null) return;
                createOrder();
            }
        });
        loadPageData();
    }

    private void loadPageData() {
        BizLayer.getInstance().getMineModule().getPaymentList(new AresSubscriber<RechargeBaseBean>() {

            @Override
            protected void onSuccess(RechargeBaseBean data) {
                // The first package is preselected before the data reaches the adapter, so it
                // renders checked and pay works without a tap; an empty list leaves productId
                // null.
                if (!data.getList().isEmpty()) {
                    productId = data.getList().get(0).getPackId();
                    tvBuy.setText("确认支付（" + data.getList().get(0).getPrice() + ")");
                    data.getList().get(0).setCheck(true);
                }
                diamondRechargeAdapter.addData(data.getList());
            }
        });
    }

    private void createOrder() {
        BizLayer.getInstance().getMineModule().createPayOrder(productId, new AresSubscriber<WeChatPayBean>() {
            @Override
            protected void onSuccess(WeChatPayBean bean) {
                if (bean.isAuthFace()) {
                    // The status screen opens first, then the mini program is launched with the
                    // user name and path from the order response, using the release build type.
                    RouterDynamic.StoreReservationStatusInfoActivity(5, bean.getOrderNo(), bean.getUserName(), bean.getPath());
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = bean.getUserName();
                    req.path = bean.getPath();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    //未进行该人脸识别需提示不可购买
                    AppDialogUtil.showTitleDialog(getActivity(), "提示", "您还未认证个人信息，请先前往个人实名认证", "取消", "确定", new AppDialogUtil.DialogClickInterface() {
                        @Override
                        public void onSureClick() {
                            // Confirming opens the verification screen; cancelling does nothing.
                            RouterMine.UserAuthActivity();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            }
        });
    }
}
