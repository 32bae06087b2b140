/*
 * Identity verification screen, reachable through the ARouter path RouterMine.ACTIVITY_USER_AUTH.
 * Tapping next sends the entered name and ID number to the mine module's userAuth call. On success
 * the URL from the returned config opens in H6Activity and this screen closes. The back image
 * simply finishes.
 */
package com.gallarix.zhuju.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterMine;
import android.content.Intent;
import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhuju.activity.H6Activity;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

@Route(path = RouterMine.ACTIVITY_USER_AUTH)
public class UserAuthActivity extends MVPActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_auth;
    }

    @Override
    public void installViews() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read at tap time and sent exactly as typed, without trimming,
                // and each tap starts its own request.
                String name = ((TUIEditText) findViewById(R.id.et_name)).getText().toString();
                String idNumber = ((TUIEditText) findViewById(R.id.et_number)).getText().toString();
                BizLayer.getInstance().getMineModule().userAuth(name,idNumber,new AresSubscriber<WalletConfigBean>() {
                    @Override
                    protected void onSuccess(WalletConfigBean walletConfigBean) {
                        // The "url" and "view_file" keys must match the ones H6Activity reads.
                        // Here "view_file" is always false.
                        Intent intent = new Intent(UserAuthActivity.this, H6Activity.class);
                        intent.putExtra("url",walletConfigBean.getUrl());
                        intent.putExtra("view_file",false);
                        startActivity(intent);
                        // Finishing right after startActivity takes this screen off the back
                        // stack, so leaving the web page goes back to the screen below it.
                        finish();
                    }
                });

            }
        });
    }
}
