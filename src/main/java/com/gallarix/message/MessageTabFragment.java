/*
 * Wires the message tab's header buttons. The clear button opens a bottom settings dialog, and the
 * add button opens group creation. Action codes 1 to 3 from the settings dialog each get their own
 * confirmation title and description. Only a confirmed choice is broadcast as a MessageListAction
 * on RxBus, which leaves the actual work to its subscribers.
 */
package com.gallarix.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallarix.message.activity.GroupCreateActivity;
import com.gallarix.message.fragment.MessageListSettingDialog;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.DefaultDialog;
import com.gallarix.zhujubase.dialog.NewBaseBottomDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.message.MessageListAction;

public class MessageTabFragment extends BaseFragment {
    /**
     * Holds the most recently shown confirmation dialog; its listener dismisses the dialog through
     * this field.
     */
    private DefaultDialog fragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_father;
    }

    @Override
    public void installViews() {
        findViewById(R.id.iv_clear).setOnClickListener(v -> {
            MessageListSettingDialog dialog = (MessageListSettingDialog) NewBaseBottomDialog.showDialog(getActivity(), MessageListSettingDialog.class);

            dialog.setListener(action -> {
                // Only codes 1, 2 and 3 lead to a confirmation; any other code just closes the
                // settings dialog.
                switch (action) {
                    case 2:
                        showDialog(getString(R.string.del_stranger_msg), getString(R.string.del_stranger_msg_desc), action);
                        break;
                    case 3:
                        showDialog(getString(R.string.del_all_msg), getString(R.string.del_all_msg_desc), action);
                        break;
                    case 1:
                        showDialog(getString(R.string.ignore_unread_msg), getString(R.string.clear_pop_and_msg_not_lose), action);
                        break;
                }
                // Runs for every code, after any confirmation has been shown.
                dialog.dismiss();
            });
        });

        findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, GroupCreateActivity.class));
            }
        });
    }

    /**
     * type passes through unchanged, so the RxBus event carries the same code the settings dialog
     * reported. Cancelling posts nothing.
     */
    private void showDialog(String title, String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", getString(R.string.cancel));
        bundle.putString("intent_submit", getString(R.string.sure));
        bundle.putString("intent_content", content);
        bundle.putString("intent_title", title);
        fragment = BaseDialog.showDialog(getActivity(), DefaultDialog.class, bundle);
        fragment.setListener(new DefaultDialog.OnSelectOnClickListener() {
            @Override
            public void selectSubmit() {
                RxBus.getDefault().post(new MessageListAction(type));
                fragment.dismiss();
            }

            @Override
            public void selectCancel() {
                fragment.dismiss();
            }
        });
    }

    @Override
    public void netWorkRequest() {

    }

}
