/*
 * Lets the user rename a group. The field is prefilled with the current name from the Intent, and
 * submit sends the trimmed name with the group id to the server. On success it posts a custom
 * message into that group's conversation carrying the new name and the sender's nickname and id,
 * then shows a toast and closes. A blank name stops at a toast.
 */
package com.gallarix.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.message.R;
import com.gallarix.message.custom.RXGroupEditContent;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.GroupEditBean;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GroupEditNameActivity extends BaseActivity {

    private TUIEditText etContent;

    public static void startSelf(Context context,String name,String groupId) {
        context.startActivity(new Intent(context, GroupEditNameActivity.class).
                putExtra("extra_name",name).putExtra("extra_groupId",groupId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_edit_name;
    }

    @Override
    public void installViews() {
        // Injects any ARouter-annotated fields of this activity before the views are set up.
        ARouter.getInstance().inject(this);
        mTitleBar.setTitle("修改群聊名称");
        etContent = findViewById(R.id.et_content);
        etContent.setText(getIntent().getStringExtra("extra_name"));
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that a name made only of spaces counts as empty and is rejected.
                String trim = etContent.getText().toString().trim();
                if (trim.equals("")){
                    showToast("请输入群聊名称");
                    return;
                }

                BizLayer.getInstance().getMessageModule().groupChatNameEdit(trim, getIntent().getStringExtra("extra_groupId"),new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        //自动发送消息
                        RXGroupEditContent rxPersonImage = new RXGroupEditContent();
                        rxPersonImage.setContent("「修改群名称」");
                        GroupEditBean messageExtra = new GroupEditBean();
                        messageExtra.setGroupName(trim);
                        // The sender's name and id come from the current user's profile held
                        // locally.
                        messageExtra.setSendName(RXingUtils.getPersonDetail().getUserBasic().getNickName());
                        messageExtra.setSendUid(RXingUtils.getPersonDetail().getUserBasic().getUserId());
                        rxPersonImage.setMessageExtra(messageExtra);
                        Conversation.ConversationType type = Conversation.ConversationType.GROUP;
                        // Addressed to the group conversation whose target id is the same groupId
                        // that was sent to the rename call.
                        Message message = Message.obtain(getIntent().getStringExtra("extra_groupId"), type, rxPersonImage);
                        // No push content, push data or callback is given, so the send result is
                        // not observed and the toast and finish follow right away.
                        RongIM.getInstance().sendMessage(message, null, null, null);

                        showToast("修改成功！");

                        finish();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        super.onError(code, message);
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });
            }
        });
    }

}
