/*
 * A centered dialog with a close icon and an open button. The open button fetches the wallet
 * config from the mine module and, depending on its auth flag, either opens UserAuthActivity or
 * shows a toast.
 */
package com.gallarix.zhuju.wallet.dialog;

import android.content.Intent;
import android.view.View;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.wallet.UserAuthActivity;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;

public class AccountBenefitsDialog extends CenterBaseDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_account_benefits;
    }

    @Override
    public void bindView(View view) {
        //关闭
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing while allowing state loss avoids an exception if the host's state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        });
        //开启实名认证
        findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision comes from a fresh config request on every tap, not cached data,
                // and nothing happens until onSuccess runs.
                BizLayer.getInstance().getMineModule().walletConfig(new AresSubscriber<WalletConfigBean>() {
                    @Override
                    protected void onSuccess(WalletConfigBean walletConfigBean) {
                        // UserAuthActivity is started and the dialog closed only when isAuthed()
                        // returns true; otherwise the toast shows and the dialog stays open.
                        if (walletConfigBean.isAuthed()){
                            Intent intent = new Intent(mActivity, UserAuthActivity.class);
                            startActivity(intent);
                            dismissAllowingStateLoss();
                        }else{
                            ToastUtil.showMessage("你已经实名认证了～");
                        }

                    }
                });

            }
        });
    }
}
