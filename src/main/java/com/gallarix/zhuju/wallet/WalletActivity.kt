/*
 * Wallet summary page. On every resume it fetches the wallet, fills the balance, candy and bank
 * card views, and caches the result in walletEntry. Clicks are routed by view id in onClick.
 * Withdraw and bank card depend on walletOpenStatus: 0 requests the opening config, 1 opens the
 * target screen, and 2 shows a review-pending toast. The page listens on EventBus between onCreate
 * and onDestroy. An OpenWithdrawEvent shows the account benefits dialog, or defers it through
 * benefitsPending to the next onResume if the fragment state is already saved.
 */
package com.gallarix.zhuju.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterMine
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gallarix.zhuju.R
import com.gallarix.zhuju.activity.WalletListActivity
import com.gallarix.zhuju.activity.WithDrawActivity
import com.gallarix.zhuju.databinding.ActivityWalletTotalPageBinding
import com.gallarix.zhuju.wallet.dialog.AccountBenefitsDialog
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.event.main.OpenWithdrawEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean
import com.gallarix.zhujubase.utils.AppDialogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = RouterMine.ACTIVITY_WALLET)
class WalletActivity : BaseViewBindingActivity<ActivityWalletTotalPageBinding>(),
    View.OnClickListener {
    /**
     * Null until the first wallet response; withdraw and bank card clicks do nothing before then.
     */
    private var walletEntry: WalletBean? = null

    override fun generateViewBinding(): ActivityWalletTotalPageBinding {
        return ActivityWalletTotalPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy; in between, posted OpenWithdrawEvents reach
        // onOpenWithdrawEvent.
        EventBus.getDefault().register(this);
        installViews()
    }

    fun installViews() {
        titleBar.setTitle("我的钱包")
        viewBinding.diamondsWithdrawTv.setOnClickListener(this)
        viewBinding.tvBankCard.setOnClickListener(this)
        viewBinding.tvCoinsDetail.setOnClickListener(this)
        viewBinding.tvCandy.setOnClickListener(this)
        viewBinding.llLockMoneyContainer.setOnClickListener(this)
    }

    private fun initData() {
        BizLayer.getInstance().getMineModule().wallet(
            object : AresSubscriber<WalletBean>() {
                protected override fun onSuccess(wallet: WalletBean) {
                    walletEntry = wallet
                    viewBinding.tvTotalMoney.text = wallet.balance
                    viewBinding.tvAvailableBalance.text = wallet.availableBalance
                    viewBinding.tvUnavailableBalance.text = wallet.unavailableBalance
                    viewBinding.tvCandy.text = "" + wallet.candyNum
                    // The bank card label is "1" only when bankCardNo is non-null and non-empty.
                    // Both null and "" give "0".
                    if (walletEntry?.bankCardNo != null) {
                        viewBinding.tvBankCard.text =
                            if (walletEntry?.bankCardNo!!.isEmpty()) "0" else "1"
                    } else {
                        viewBinding.tvBankCard.text = "0"
                    }
                }
            }
        )
    }

    /**
     * Each branch is a separate if on the view id, so at most one matches for a given view.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.diamonds_withdraw_tv) {
            if (null != walletEntry) {
                // Status values other than 0, 1 and 2 fall through with no action.
                when (walletEntry!!.walletOpenStatus) {
                    0 -> {
                        getWalletOpen();
                    }

                    1 ->// 钱包已开通
                        WithDrawActivity.startSelf(
                            this,
                            "" + walletEntry!!.availableBalance,
                            walletEntry!!.bankCardNo,
                            walletEntry!!.rate.toDouble()
                        );

                    2 ->// 审核中
                        showToast("签署审核中，请耐心等待");
                }
            }
        }
        if (v.id == R.id.tv_bank_card) {
            if (null != walletEntry) {
                when (walletEntry!!.walletOpenStatus) {
                    0 -> {
                        getWalletOpen();
                    }

                    // Passes the whole cached wallet to the bank card screen.
                    1 ->                         // 钱包已开通
                        MineBankCardActivity.startSelf(this, walletEntry)

                    2 ->// 审核中
                        showToast("签署审核中，请耐心等待");
                }
            }
        }
        if (v.id == R.id.tv_coins_detail) {
            WalletListActivity.startSelf(this@WalletActivity, 3)
        }
        if (v.id == R.id.tv_candy) {
            startActivity(Intent(this, MineCandyActivity::class.java));
        }
        if (v.id == R.id.ll_lock_money_container) {
            // Each tap on the lock money container flips the tip between VISIBLE and GONE.
            if (viewBinding.tvTip.visibility == View.VISIBLE) {
                viewBinding.tvTip.visibility = View.GONE
            } else {
                viewBinding.tvTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fetches the wallet opening config. When isAuthed is true it shows the dialog leading to
     * UserAuthActivity; otherwise it opens openUrl in the web page.
     */
    private fun getWalletOpen() {
        BizLayer.getInstance().getMineModule().walletConfig(
            object : AresSubscriber<WalletConfigBean>() {
                // 未开通，请求配置
                protected override fun onSuccess(wallet: WalletConfigBean) {
                    // 是否实名认证
                    if (wallet.isAuthed) {
                        AppDialogUtil.showTitleDialog(
                            this@WalletActivity,
                            "提示",
                            "您还未认证个人信息，请先前往个人实名认证",
                            getString(R.string.cancel),
                            getString(R.string.sure),
                            object : AppDialogUtil.DialogClickInterface {
                                override fun onSureClick() {
                                    val intent = Intent(
                                        this@WalletActivity,
                                        UserAuthActivity::class.java
                                    )
                                    startActivity(intent)
                                }

                                override fun onCancelClick() {

                                }
                            })
                    } else {
                        // The opening flow continues in a web page. This page learns of the result
                        // through OpenWithdrawEvent.
                        RouterMain.goToWeb(wallet.openUrl)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery means the dialog code always runs on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenWithdrawEvent(baseResp: OpenWithdrawEvent) {
        openWithdrawAccount()
    }

    /** The event comes from the web page on top of this one: the dialog waits until this page is back. */
    private var benefitsPending = false

    /**
     * Showing a DialogFragment after onSaveInstanceState throws IllegalStateException. So while
     * the state is saved, the request is only flagged and replayed from onResume.
     */
    fun openWithdrawAccount() {
        if (supportFragmentManager.isStateSaved) {
            benefitsPending = true
            return
        }
        // A new dialog instance is created on each call and added under a fixed tag.
        val bottomDialog = AccountBenefitsDialog()
        bottomDialog.show(supportFragmentManager, "AccountBenefitsDialog")
    }

    override fun onResume() {
        super.onResume()
        // Reloads the wallet so status changes made on other screens, such as opening the wallet,
        // appear here.
        initData()
        if (benefitsPending) {
            // The flag is cleared first. If the state is still saved, openWithdrawAccount sets it
            // again and the dialog waits for a later resume.
            benefitsPending = false
            openWithdrawAccount()
        }
    }
}
