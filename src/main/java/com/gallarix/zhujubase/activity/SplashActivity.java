package com.gallarix.zhujubase.activity;

import android.os.Bundle;

import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.config.AppConfigCacheManager;
import com.gallarix.zhujubase.databinding.ActivitySplashBinding;
import com.gallarix.zhujubase.dialog.SplashDialog;
import com.gallarix.zhujubase.utils.SDKInitManager;

/**
 * 启动页: on the first run the consent dialog; once consent is given the SDKs and the app
 * configuration start, then the main page for a logged-in user, else the login page.
 */
public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {

    @Override
    public ActivitySplashBinding generateViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hideTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.tvNext.setOnClickListener(v -> next());
        if (!SDKInitManager.isFirstInstalled()) {
            next();
            return;
        }
        // After a rotation or a restore the system has rebuilt the shown dialog, which gets the
        // listener again.
        SplashDialog dialog = (SplashDialog) getSupportFragmentManager().findFragmentByTag(SplashDialog.class.getName());
        if (dialog == null) dialog = new SplashDialog(this);
        dialog.setOnFunctionListener(new SplashDialog.OnFunctionListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onAcceptClick() {
                SharedPreferenceUtil.getInstance().putValue("isClickPrivateDialogYes", true);
                SharedPreferenceUtil.getInstance().putValue("isFirstInstalled", false);
                next();
            }
        });
        if (!dialog.isAdded()) dialog.show(getSupportFragmentManager(), SplashDialog.class.getName());
    }

    private void next() {
        SDKInitManager.initAll(getApplication());
        AppConfigCacheManager.getInstance().setContext(getApplicationContext());
        AppConfigCacheManager.getInstance().init();
        if (RXingUtils.isLogin()) {
            RouterMain.MainActivity();
        } else {
            RouterAccount.LoginActivity();
        }
        finish();
    }
}
