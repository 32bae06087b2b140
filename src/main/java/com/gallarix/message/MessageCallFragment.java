/*
 * Placeholder calls tab that only inflates its layout and does no view setup or network work.
 */
package com.gallarix.message;

import com.gallarix.zhujubase.mvp.CommonPresenter;
import com.gallarix.zhujubase.mvp.MVPFragment;

/**
 * 通话
 */
public class MessageCallFragment extends MVPFragment<CommonPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_call;
    }

    @Override
    public void installViews() {

    }

    @Override
    public void netWorkRequest() {

    }
}
