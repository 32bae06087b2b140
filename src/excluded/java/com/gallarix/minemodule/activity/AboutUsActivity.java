/*
 * Shows the about screen. It fills in the app name and a "v"-prefixed version name from
 * AppInfoUtils, then sets the update row to its plain or new-version state from the cached app
 * config.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.config.AppConfigCacheManager;

public class AboutUsActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(Integer.valueOf(R.string.setting_about_us));
        TextView version = findViewById(R.id.about_us_app_version);
        // For example, a version name of 2.3.1 is shown as "v2.3.1".
        version.setText("v" + AppInfoUtils.getAppVersionName(mActivity));

        TextView tvName = findViewById(R.id.tv_app_name);
        tvName.setText(AppInfoUtils.getAppName(mActivity));
        TextView tvCheck = findViewById(R.id.tit_label_iv);
        tvCheck.setText(R.string.setting_check_update);
        // When the cached config reports a newer version, the msg_view marker is shown and the
        // label switches to the new-version text; otherwise the marker is hidden and the plain
        // check-update label set just above stays.
        if(AppConfigCacheManager.getInstance().isNewVersion()){
            findViewById(R.id.msg_view).setVisibility(View.VISIBLE);
            tvCheck.setText(R.string.setting_check_update_new);
        }else{
            findViewById(R.id.msg_view).setVisibility(View.GONE);
        }
    }

}
