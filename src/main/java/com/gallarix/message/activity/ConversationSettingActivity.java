/*
 * Shows the settings screen for a one-to-one conversation: the other user's avatar and nickname, a
 * link to their profile, a report entry and a blacklist switch. startActivity packs the user
 * object and id into the Intent, installViews reads them back and wires the views, and
 * setBlackList runs the server call behind the switch. The switch's selected state is the shared
 * flag: installViews passes it to setBlackList to choose between add and remove, and the success
 * callbacks flip it. A touch at or above a focused text field also closes the soft keyboard.
 */
package com.gallarix.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallarix.message.R;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.message.UpdateMessageStatusEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

/**
 * 会话信息详情页面
 *
 */
public class ConversationSettingActivity extends BaseActivity {
    /**
     * Intent extra keys. startActivity writes them, and installViews reads TARGET_INFO and
     * TARGET_UID back under the same names, so renaming one side breaks the lookup.
     */
    private static final String TARGET_INFO = "mBasicUserInfoResponse";
    private static final String SELF_ADDRESS_PRIVILEGE = "selfAddressPrivilege";
    private static final String SELF_ADDRESS_STR = "selfAddressStr";
    private static final String TARGET_UID = "targetUid";
    /**
     * Set from the Intent in installViews. When it is null the screen keeps its title, but no
     * click handlers or user data are set.
     */
    private PersonalDetailBasic mBasicUserInfoResponse;
    private TUIImageView svToBackList;
    private String targetUid;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, so a drag or a release never hides the
        // keyboard by itself.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // After hiding the keyboard the event still goes through normal dispatch, so the
                // tapped view still receives the touch.
                KeyboardUtils.hideSoftInput(mActivity);
                return super.dispatchTouchEvent(ev);
            }
        }
        // Otherwise the event goes to the window first, and the activity's own onTouchEvent
        // handles it only if no view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch Y is at or above that
     * field's top in window coordinates. For example, with the field top at 600, a tap at Y 420
     * gives true and a tap at 650 gives false. Any other focused view, or no focus, gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int top = l[1];
            return !(event.getY() > top);
        }
        return false;
    }

    public static void startActivity(Activity activity, PersonalDetailBasic basicUserInfoResponse, String targetUid, boolean selfAddressPrivilege, String selfAddressStr) {
        Intent intent = new Intent(activity, ConversationSettingActivity.class);
        intent.putExtra(TARGET_INFO, basicUserInfoResponse);
        intent.putExtra(SELF_ADDRESS_PRIVILEGE, selfAddressPrivilege);
        intent.putExtra(SELF_ADDRESS_STR, selfAddressStr);
        intent.putExtra(TARGET_UID, targetUid);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_setting;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.conversation_more_setting);
        mBasicUserInfoResponse = (PersonalDetailBasic) getIntent().getSerializableExtra(TARGET_INFO);
        if (mBasicUserInfoResponse == null) {
            return;
        }

        targetUid = getIntent().getStringExtra(TARGET_UID);

        findViewById(R.id.ll_person_info).setOnClickListener(view -> RouterUser.PersonalDetailActivity(targetUid,"私聊"));

        findViewById(R.id.ll_report).setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            RouterAccount.ReportActivity(targetUid);
        });

        RoundImageView riv_photo = findViewById(R.id.riv_photo);
        // Gender 0 picks the male default avatar, and any other value, such as 1, picks the female
        // one. The loader is given it as the placeholder for the avatar URL.
        int placeHolder = (mBasicUserInfoResponse.getGender() == 0
                ? R.mipmap.icon_default_male_avatar : R.mipmap.icon_default_female_avatar);
        ImageLoadUtil.loadIv(mActivity,mBasicUserInfoResponse.getAvatar(),riv_photo,placeHolder);

        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(mBasicUserInfoResponse.getNickName());
        tv_name.setTextColor(ContextCompat.getColor(this, R.color.color_121311));

        svToBackList = findViewById(R.id.sv_to_backlist);
        // The switch's current selected state is passed in, so a selected switch means the user is
        // already blacklisted and a tap removes them.
        svToBackList.setOnClickListener(view -> setBlackList(svToBackList.isSelected()));

    }

    /**
     * 加入黑名单 / 移除黑名单
     *
     * @param status 原本为黑名单状态时，此处为true，点击后需要移除，此处调用移除黑名单接口 否则
     *               此处调用 加入黑名单接口
     */
    private void setBlackList(boolean status) {
        // Adding asks for confirmation first, while removing goes straight to the server with no
        // dialog.
        if (!status){
            AppDialogUtil.showNoTitleDialog(mActivity, getString(R.string.add_to_black_list),
                    getString(R.string.cancel), getString(R.string.add_black), new AppDialogUtil.DialogClickInterface() {
                        @Override
                        public void onCancelClick() {
                            // Cancelling the dialog resets the switch, so it stays unselected
                            // after a cancelled add.
                            svToBackList.setSelected(false);
                        }

                        @Override
                        public void onSureClick() {
                            showMProgress();
                            // Both directions use the same endpoint: true adds to the blacklist
                            // here, and false in the other branch removes.
                            BizLayer.getInstance().getAccountModule().cancelBlack(targetUid,true, new AresSubscriber() {

                                @Override
                                protected void onSuccess(Object data) {
                                    ToastUtil.showMessage(getString(R.string.add_to_black_list_success));
                                    // Status 1 is posted on the bus after a successful add; the
                                    // remove branch posts 0.
                                    RxBus.getDefault().post(new UpdateMessageStatusEvent(1));
                                    svToBackList.setSelected(true);
                                }

                                @Override
                                protected void onFinallyEnd() {
                                    super.onFinallyEnd();
                                    // Pairs with showMProgress above. The selected state changes
                                    // only in onSuccess, so a request that does not succeed leaves
                                    // the switch as it was.
                                    closeProgress();
                                }
                            });
                        }
                    });
        }else {
            showMProgress();
            BizLayer.getInstance().getAccountModule().cancelBlack(targetUid, false, new AresSubscriber() {

                @Override
                protected void onSuccess(Object data) {
                    ToastUtil.showMessage(getString(R.string.remove_black_list));
                    RxBus.getDefault().post(new UpdateMessageStatusEvent(0));
                    svToBackList.setSelected(false);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                    closeProgress();
                }
            });
        }
    }
}
