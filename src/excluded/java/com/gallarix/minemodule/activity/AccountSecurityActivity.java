/*
 * Account and security screen: installViews wires the phone-rebind row and the account-removal
 * row, then loads the user's full info to show the bound phone number. Removal is a chain of
 * callbacks: an item in a MenuSelectDialog opens a titled confirmation dialog, and that dialog's
 * cancel callback calls logoff for the current user id. A successful logoff shows a toast, posts
 * ExitAppEvent and closes the screen.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.MenuSelectDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;
import com.gallarix.zhujubase.utils.AppDialogUtil;

public class AccountSecurityActivity extends BaseActivity {

    /**
     * Filled asynchronously by getAccountBindInfo, so it has to be bound in installViews before
     * that request is sent.
     */
    private TextView phone;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountSecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("账号与安全");

        phone = findViewById(R.id.tv_phone);
        findViewById(R.id.tv_face_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone reset route and then finishes this screen, so it is no longer on
                // the back stack.
                RouterAccount.ResetPhoneActivity();
                finish();
            }
        });
        findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every item in the menu leads to the same confirmation dialog; the selected
                // position is not read.
                new MenuSelectDialog(AccountSecurityActivity.this, R.style.ActionSheetDialogStyle)
                        .setOnItemClickListener(position -> AppDialogUtil.showTitleDialog(mActivity, getString(R.string.del_account),
                                mActivity.getString(R.string.cancellation_tip),
                                mActivity.getString(R.string.sure),
                                mActivity.getString(R.string.cancel),
                                new AppDialogUtil.DialogClickInterface() {
                                    @Override
                                    public void onSureClick() {
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        // Only this callback sends the logoff request, using the
                                        // id from RXingUtils; onSureClick has no body.
                                        BizLayer.getInstance().getAccountModule().logoff(RXingUtils.getUserId(), new AresSubscriber<HttpResponse>() {
                                            @Override
                                            protected void onSuccess(HttpResponse data) {
                                                ToastUtil.showMessage(getString(R.string.logo_off_success));
                                                // ExitAppEvent goes out on RxBus before this
                                                // activity finishes, so subscribers elsewhere can
                                                // react to the removed account.
                                                RxBus.getDefault().post(new ExitAppEvent());
                                                mActivity.finish();
                                            }
                                        });
                                    }
                                }));
            }
        });

        // Runs once per installViews; the phone text changes only when the request succeeds, and
        // failures are left to AresSubscriber.
        getAccountBindInfo();

    }


    private void getAccountBindInfo() {
        BizLayer.getInstance().getAccountModule().getUserFullInfo(RXingUtils.getUserId(), new AresSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                phone.setText(data.getPhone());
            }
        });
    }

}
