/*
 * Asks for a group name, creates a group chat with the member ids handed over by start(), then
 * fetches the new group's profile and pushes its name and members into the RongIM group cache
 * before returning RESULT_OK. Control runs from the confirm click to groupChatCreate, then to
 * loadGroupProfileList with the single new group id, then to the cache refresh, the toast and
 * finish(). The cache step is wrapped in a try block, so a failure there still ends with the
 * success path.
 */
package com.gallarix.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.gallarix.message.R;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.GroupInfoBean;
import com.gallarix.zhujubase.network.entity.user.GroupProfileBase;
import com.gallarix.zhujubase.network.entity.user.GroupProfileList;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateStep2Activity extends BaseActivity {
    private EditText desc;
    /**
     * Member ids read from the launching intent; this is null if the activity was opened without
     * the "intent_content" extra.
     */
    private ArrayList<String> extraList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_create_step_2;
    }

    @Override
    public void installViews() {
        desc = findViewById(R.id.edit_name_info);
        // Reads the list that start() stores under the same key.
        extraList = getIntent().getStringArrayListExtra("intent_content");
        mTitleBar.setTitle("创建群聊");
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = desc.getText().toString();
                // Only an exactly empty string is rejected; a name made only of spaces passes this
                // check.
                if (name.equals("")) {
                    showToast("请输入群聊名称");
                    return;
                }
                BizLayer.getInstance().getMessageModule().groupChatCreate(name, extraList, new AresSubscriber<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        // The profile lookup takes a list of ids, so the single id of the new
                        // group is wrapped in one.
                        final List<String> chatIds = new ArrayList<>();
                        chatIds.add(data.getRongGroupId());
                        BizLayer.getInstance().getAccountModule().loadGroupProfileList(chatIds, new AresSubscriber<GroupProfileBase>() {
                            @Override
                            protected void onSuccess(GroupProfileBase data2) {
                                try {
                                    // Only the first profile is used; an empty list throws here
                                    // and lands in the catch below.
                                    GroupProfileList groupInfo = data2.getList().get(0);
                                    // 群成员信息以 JSON 形式存入群头像 Uri
                                    String portraitUri = JSON.toJSONString(groupInfo.getGroupMembers());
                                    Group group = new Group(data.getRongGroupId(), name, Uri.parse(portraitUri));
                                    // Makes messages carry the sender's user info, so other
                                    // clients can show it without a separate lookup.
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                                    RongIM.getInstance().refreshGroupInfoCache(group);
                                } catch (Exception e) {
                                    // Any error while filling the cache is only printed; the group
                                    // already exists on the server, so success is still reported.
                                    e.printStackTrace();
                                }
                                // Reached whether or not the cache step succeeded.
                                showToast("创建成功！");
                                // Lets the activity that called start() see in onActivityResult
                                // that a group was created.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });

            }
        });
    }

    /**
     * Opens this screen for a result, so the caller receives RESULT_OK under requestCode once
     * creation succeeds.
     */
    public static void start(Activity activity, ArrayList<String> sendUserId, int requestCode) {
        Intent intent = new Intent(activity, GroupCreateStep2Activity.class);
        intent.putExtra("intent_content", sendUserId);
        activity.startActivityForResult(intent, requestCode);
    }
}
