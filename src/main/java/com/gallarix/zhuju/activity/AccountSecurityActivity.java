/*
 * Shows the signed-in user's phone number and offers two actions: changing the phone number and
 * deleting the account. installViews wires both click handlers and then requests the user's full
 * info, whose success callback writes the phone into the TextView. Deleting goes through
 * DelAccountDialog. Its selection callback calls logoff with the current user id. On success it
 * shows a toast, posts ExitAppEvent on the default RxBus and finishes the screen. Changing the
 * phone routes to the reset-phone screen and closes this one.
 */
package com.gallarix.zhuju.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterMine;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.dialog.DelAccountDialog;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;

/**账号与安全页面
 *
 * **/
@Route(path = RouterMine.ACTIVITY_ACCOUNT_SECURITY_ACTIVITY)
public class AccountSecurityActivity extends BaseActivity {
    /**
     * Written only from the getUserFullInfo success callback, so until that returns it shows
     * whatever the layout holds.
     */
    private TextView phone;

    /**
     * Opens this screen with an explicit Intent, apart from the ARouter route path on the class.
     */
    public static void start (Activity activity){
        activity.startActivity(new Intent(activity, AccountSecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("账号与安全");
        // Must be assigned before getAccountBindInfo runs at the end of installViews, because the
        // callback writes into it.
        phone = findViewById(R.id.tv_phone);
        findViewById(R.id.tv_modify_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterAccount.ResetPhoneActivity();
                // Finishing removes this screen from the back stack, so leaving the reset-phone
                // screen does not return here.
                finish();
            }
        });

        findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelAccountDialog dialog = new DelAccountDialog();
                dialog.setListener(new DelAccountDialog.OnSelectOnClickListener() {
                    @Override
                    public void onSelectClick(int type) {
                        // Any selection the dialog reports triggers logoff; the type argument is
                        // not consulted.
                        BizLayer.getInstance().getAccountModule().logoff(RXingUtils.getUserId(), new AresSubscriber<HttpResponse>() {

                            @Override
                            protected void onSuccess(HttpResponse httpResponse) {
                                ToastUtil.showMessage(getString(R.string.logo_off_success));
                                // Broadcasts the exit event to whatever subscribes on the default
                                // bus; the toast is shown before it is posted.
                                RxBus.getDefault().post(new ExitAppEvent());
                                mActivity.finish();
                            }
                        });
                    }
                });
                dialog.show(getSupportFragmentManager(), "DelAccountDialog");
            }
        });

        // Called last, once phone is bound, so the asynchronous result always has a view to fill.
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
