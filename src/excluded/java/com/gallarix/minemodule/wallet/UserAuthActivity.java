/*
 * Collects a name and an ID number and submits them through the mine module's userAuth call. On
 * success, it opens the URL returned in the response in H5Activity. The back image and the next
 * button are wired in installViews, and the two inputs are looked up only when next is tapped.
 */
package com.gallarix.minemodule.wallet;

import android.content.Intent;
import android.view.View;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.activity.H5Activity;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

public class UserAuthActivity extends MVPActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_auth;
    }

    @Override
    public void installViews() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TUIEditText et_name = findViewById(R.id.et_name);
                TUIEditText et_number = findViewById(R.id.et_number);
                // Text is sent exactly as typed, without trimming.
                String name = et_name.getText().toString();
                String number = et_number.getText().toString();
                BizLayer.getInstance().getMineModule().userAuth(name, number, new AresSubscriber<WalletConfigBean>() {
                    @Override
                    protected void onSuccess(WalletConfigBean result) {
                        Intent start_auth = new Intent(UserAuthActivity.this, H5Activity.class);
                        start_auth.putExtra("url", result.getUrl());
                        start_auth.putExtra("view_file", false);
                        startActivity(start_auth);
                        // Finishing after starting the web page means backing out of it skips this
                        // form.
                        finish();
                    }
                });


            }
        });
    }
}
