/*
 * Shows the user's wallet balances and routes taps from this screen to withdrawal, bank card,
 * detail lists and a recharge dialog. initData fetches the wallet on each resume and stores it in
 * walletEntry, which the withdraw and bank-card branches of onClick read before deciding where to
 * go. When the wallet is not open, those branches call getWalletOpen, which fetches the wallet
 * config and picks between a real-name prompt and a web page. The list entries and the recharge
 * dialog do not depend on the loaded wallet.
 */
package com.gallarix.minemodule.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.activity.WalletListActivity;
import com.gallarix.minemodule.activity.WithDrawActivity;
import com.gallarix.minemodule.wallet.dialog.AccountBenefitsDialog;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.DiamondRechargeDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.widget.tuiview.DinTextView;

/**
 * Wallet overview showing balances, with entries for withdrawal, bank card and the detail lists.
 */
public class WalletActivity extends BaseActivity {
    /**
     * Balance labels, bound once in installViews and refreshed by each successful initData.
     */
    private DinTextView tv_candy_num;
    private TextView tv_gift_income;
    /**
     * Replaced by each successful load, so the handlers always see the latest fetched wallet.
     */
    private WalletBean walletEntry;

    /**
     * Starts the screen with no extras; everything it shows comes from the network.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_total_page;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("我的钱包");
        // The right button shows only an icon, with empty text, and opens AccountBenefitsDialog.
        mTitleBar.setRightContent("");
        mTitleBar.setRightDrawable(R.mipmap.icon_wallet_more);
        mTitleBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog.showDialog(WalletActivity.this, AccountBenefitsDialog.class);
            }
        });
        tv_candy_num = (DinTextView) findViewById(R.id.tv_candy_num);
        tv_gift_income = (TextView) findViewById(R.id.tv_gift_income);
        // Each id registered here is matched by one branch of onClick(int) below.
        findViewById(R.id.diamonds_withdraw_tv).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.tv_bank_card).setOnClickListener(this);
        findViewById(R.id.tv_coins_detail).setOnClickListener(this);
        findViewById(R.id.tv_input_detail).setOnClickListener(this);
        findViewById(R.id.tv_history_order).setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so balances reflect changes made in screens opened from here.
        initData();
    }

    public void initData() {
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean result) {
                // walletEntry stays null until the first load succeeds, and the withdraw and
                // bank-card handlers read it.
                walletEntry = result;
                // Concatenating with "" hands setText a String, whatever type the getter returns.
                tv_candy_num.setText(walletEntry.getCandyNum() + "");
                tv_gift_income.setText(walletEntry.getGiftIncome() + "");

            }
        });
    }

    @Override
    protected void onClick(int viewId) {
        super.onClick(viewId);
        // This branch has no walletEntry check, so the recharge dialog opens even before the first
        // load.
        if (viewId == R.id.diamonds_withdraw_tv) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("dark", true);
            // The "dark" flag reaches the recharge dialog through its arguments Bundle.
            DiamondRechargeDialog.showDialog(this, DiamondRechargeDialog.class, bundle);
        }
        // A tap made before the first successful load matches no branch and does nothing.
        if (viewId == R.id.tv_withdraw && walletEntry != null) {
            // Withdraw and bank card need walletOpenStatus == 1. Any other value runs
            // getWalletOpen instead.
            if (walletEntry.getWalletOpenStatus() == 1) {
                // Gift income goes as text, with the card number and rate taken from the same
                // loaded wallet.
                WithDrawActivity.startSelf(this, walletEntry.getGiftIncome() + "", walletEntry.getBankCardNo(),walletEntry.getRate());
            } else {
                getWalletOpen();
            }
        }
        // Uses the same open-status rule as withdraw; the whole walletEntry is handed to the
        // bank-card screen.
        if (viewId == R.id.tv_bank_card && walletEntry != null) {
            if (walletEntry.getWalletOpenStatus() == 1) {
                MineBankCardActivity.startSelf(this, walletEntry);
            } else {
                getWalletOpen();
            }

        }

        // The branches are separate ifs, not else-ifs; the ids differ, so one tap matches at most
        // one.
        if (viewId == R.id.tv_coins_detail) {
            // The values 1, 2 and 3 select which list WalletListActivity shows.
            WalletListActivity.startSelf(this, 1);
        }

        if (viewId == R.id.tv_input_detail) {
            WalletListActivity.startSelf(this, 2);
        }

        if (viewId == R.id.tv_history_order) {
            WalletListActivity.startSelf(this, 3);
        }

    }


    /**
     * Fetches the config again on every call and keeps nothing, so each tap on a closed wallet
     * makes a new request.
     */
    public void getWalletOpen() {
        BizLayer.getInstance().getMineModule().walletConfig(new AresSubscriber<WalletConfigBean>() {
            @Override
            protected void onSuccess(WalletConfigBean result) {
                // When isAuthed() is true, a real-name prompt is shown, and confirming it opens
                // UserAuthActivity. When it is false, getOpenUrl is opened through the web router.
                if (result.isAuthed()) {
                    AppDialogUtil.showTitleDialog(mActivity, "提示", "您还未认证个人信息，请先前往个人实名认证", mActivity.getString(R.string.cancel), getString(R.string.sure), new AppDialogUtil.DialogClickInterface() {
                        @Override
                        public void onSureClick() {
                            Intent start_auth = new Intent(WalletActivity.this, UserAuthActivity.class);
                            startActivity(start_auth);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    // The open URL from the config is passed straight to the web router without
                    // checks.
                    RouterMain.goToWeb(result.getOpenUrl());
                }
            }
        });
    }


}
