/*
 * Runs the wallet's recharge sheet. bindView sets up the grid and its listeners, then loads the
 * balance and the packs. Picking a pack through select keeps productId and the pay button's text
 * in step, and the pay button sends productId to create an order. The order reply either opens the
 * status page and the WeChat mini program, or asks the user to finish real-name verification
 * first.
 */
package com.gallarix.zhujubase.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.databinding.DialogDiamondRechargeBinding;
import com.gallarix.zhujubase.dialog.adapter.DiamondRechargeAdapter;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean;
import com.gallarix.zhujubase.network.entity.goods.RechargeBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPayBean;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.recyclerutils.GridItemDecoration;

/**
 * Bottom dialog of the wallet: the balance, the recharge packs in a three-column grid with one
 * selected, and payment of the selected pack through the WeChat mini program.
 */
public class DiamondRechargeDialog extends BottomBaseDialog {
    private DialogDiamondRechargeBinding binding;
    private DiamondRechargeAdapter adapter;
    /**
     * Null until a pack is selected, so the pay button does nothing before the list loads or when
     * the list is empty.
     */
    private String productId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_diamond_recharge;
    }

    @Override
    public void bindView(View v) {
        binding = DialogDiamondRechargeBinding.bind(v);
        // The optional "dark" argument, false when missing, is passed on as the selected state of
        // the container and title and to the adapter.
        boolean dark = getArguments() != null && getArguments().getBoolean("dark", false);
        binding.llContainer.setSelected(dark);
        binding.tvTitle.setSelected(dark);
        adapter = new DiamondRechargeAdapter();
        adapter.setDark(dark);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridItemDecoration.Builder().divider(24).build());
        // Single choice: every pack is unchecked before the tapped one is checked, then the grid
        // redraws.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (RechargeBean bean : adapter.getData()) {
                bean.setCheck(false);
            }
            select(adapter.getData().get(position));
            adapter.notifyDataSetChanged();
        });
        binding.tvProtocol.setOnClickListener(view -> RouterMain.goToWeb(getString(R.string.user_add_recharge_url)));
        binding.tvNext.setOnClickListener(view -> {
            if (productId != null) {
                createOrder();
            }
        });
        loadPageData();
    }

    /**
     * Checks the pack and makes it the one to pay for; for a price of 6 the button reads 确认支付（6).
     */
    private void select(RechargeBean bean) {
        bean.setCheck(true);
        productId = bean.getPackId();
        binding.tvNext.setText("确认支付（" + bean.getPrice() + ")");
    }

    private void loadPageData() {
        BizLayer.getInstance().getMineModule().getPaymentList(new AresSubscriber<RechargeBaseBean>() {
            @Override
            protected void onSuccess(RechargeBaseBean data) {
                binding.tvBalance.setText("余额：" + data.getBalance() + "糖币");
                // The first pack is selected before the list reaches the adapter, so it shows as
                // checked on the first draw.
                if (!data.getList().isEmpty()) {
                    select(data.getList().get(0));
                }
                adapter.setList(data.getList());
            }
        });
    }

    private void createOrder() {
        BizLayer.getInstance().getMineModule().createPayOrder(productId, new AresSubscriber<WeChatPayBean>() {
            @Override
            protected void onSuccess(WeChatPayBean bean) {
                // When isAuthFace is true, this opens the order's status page (type 5, with the
                // order number and the mini program's user name and path). It then launches the
                // release build of the mini program at that path. Otherwise the dialog offers the
                // real-name page, and its cancel button does nothing.
                if (bean.isAuthFace()) {
                    RouterDynamic.StoreReservationStatusInfoActivity(5, bean.getOrderNo(), bean.getUserName(), bean.getPath());
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = bean.getUserName();
                    req.path = bean.getPath();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    AppDialogUtil.showTitleDialog(getActivity(), "提示", "您还未认证个人信息，请先前往个人实名认证", "取消", "确定", new AppDialogUtil.DialogClickInterface() {
                        @Override
                        public void onSureClick() {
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
