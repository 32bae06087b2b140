package com.gallarix.zhujubase.dialog;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.base.BaseActivity;

/**
 * A screen of the app with nothing on it, standing in for the screens that open the gift and
 * recharge dialogs (chat, game room, wallet) until they are in the build.
 */
public class HostActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_container;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("聊天");
    }
}
