/*
 * Settings screen built on view binding. It has rows for account security, the user agreement, the
 * privacy policy and logging out. The two document rows open string-resource URLs through the web
 * route. Logging out shows a confirmation dialog. Its callback logs out of the message service,
 * posts ExitAppEvent, clears the local session through RXingUtils and closes the screen.
 */
package com.gallarix.zhuju.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterMine;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.databinding.ActivitySettingBinding;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.utils.AppDialogUtil;

/**设置页面

 **/
@Route(path = RouterMine.ACTIVITY_SETTING)
public class SettingActivity extends BaseViewBindingActivity<ActivitySettingBinding> {

    /**
     * Injected by ARouter through its provider interface; it is used only in the logout sequence.
     */
    @Autowired
    IMessageService messageService;

    @Override
    public ActivitySettingBinding generateViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    public static void start (Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installViews is called once, right after super.onCreate, because it reads viewBinding
        // and titleBar.
        super.onCreate(savedInstanceState);
        installViews();
    }

    public void installViews() {
        // The second argument is passed as null.
        titleBar.setTitle("设置", null);

        // Opens AccountSecurityActivity through its explicit-Intent start helper rather than a
        // route.
        viewBinding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSecurityActivity.start(SettingActivity.this);
            }
        });

        viewBinding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from string resources, so it can change without touching this
                // code.
                RouterMain.goToWeb(getString(R.string.user_agreement_url));
            }
        });
        viewBinding.tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url));
            }
        });
        // Looked up with findViewById rather than through viewBinding, unlike the other rows.
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title, description and both button labels all come from string resources.
                AppDialogUtil.showTitleDialog(SettingActivity.this,getString(R.string.setting_exit_label),getString(R.string.setting_exit_desc),getString(R.string.sure),getString(R.string.cancel), new AppDialogUtil.DialogClickInterface() {
                    @Override
                    public void onSureClick() {/*确定按钮*/   }

                    @Override
                    public void onCancelClick() {/*取消按钮*/
                        // The order matters: the message service logs out before the exit event is
                        // broadcast, and the local session is cleared last, just before this
                        // screen finishes.
                        messageService.logout();
                        RxBus.getDefault().post(new ExitAppEvent());
                        RXingUtils.logout();
                        finish();

                    }
                });
            }
        });
    }
}
