/*
 * A fixed screen built from activity_skill. installViews sets the title bar to 技能证书 and makes
 * tv_exam only show a 开发中 toast, with no navigation or data loading.
 */
package com.gallarix.minemodule.activity;

import android.view.View;

import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.base.BaseActivity;

public class SkillActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_skill;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("技能证书");

        findViewById(R.id.tv_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("开发中");
            }
        });
    }
}
