/*
 * Hosts a private or group chat screen built on the RongIM kit. installViews reads the routed
 * extras, derives the conversation type, attaches a MessageFragment for the target id and starts a
 * profile request; that request's result fills the title and the IM user or group cache. The chat
 * input view arrives later through sendInputView, which wires voice recording, text sending,
 * gifts, red packets, gallery, camera and permissions back to this activity and the fragment. When
 * displayMode is positive, a touch in a band at the top of the screen closes it. onNewIntent
 * reruns the setup for a new target, and onDestroy undoes the registrations and resets the gift
 * selection.
 */
package com.gallarix.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.gallarix.message.IMInfoProvider;
import com.gallarix.message.R;
import com.gallarix.message.fragment.MessageFragment;
import com.gallarix.message.observer.ChatInputLoadManager;
import com.gallarix.message.widget.chatinput.listener.OnMenuClickListener;
import com.gallarix.message.widget.chatinput.listener.RecordVoiceListener;
import com.gallarix.message.widget.chatinput.widget.ChatInputView;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.dialog.GameRedPkgAddDialog;
import com.gallarix.redpack.dialog.RedPkgAddDialog;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.ChatRoomGiftDialog;
import com.gallarix.zhujubase.dialog.GameGiftDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RongYunMessageChangeEvent;
import com.gallarix.zhujubase.event.message.QuitGroupEvent;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.chatroom.GiftIconEvent;
import com.gallarix.zhujubase.network.entity.gift.GiftOpenInfo;
import com.gallarix.zhujubase.network.entity.goods.WeChatPaySignBean;
import com.gallarix.zhujubase.network.entity.user.GroupProfileBase;
import com.gallarix.zhujubase.network.entity.user.GroupProfileList;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.AndroidBug5497Workaround;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话界面
 */
@Route(path = RouterMessage.ACTIVITY_CONVERSITY)
public class ConversationActivity extends BaseActivity implements ChatInputLoadManager.ChatInputLoadObservable,
        View.OnClickListener, IBridgePictureBehavior {

    /**
     * Points to this activity from onCreate until onDestroy sets it back to null.
     */
    public ConversationActivity instance;
    private Uri uri;
    private MessageFragment mConversationFragment;
    private ChatInputView mChatView;
    private TextView tvTitle;
    /**
     * Derived from the last path segment of uri in initConversationType and used as the type of
     * outgoing voice messages.
     */
    private Conversation.ConversationType  mConversationType;

    private PersonalDetailBasic mUserInfo;
    private GroupProfileList mGroupInfo;
    /**
     * Height of the top band that closes the screen in display mode: 36% of the display height,
     * truncated to int. For example, a 2000 px display gives 720 px. It is computed once, when the
     * activity object is constructed.
     */
    private final int transparentHeight = (int) (DisplayUtils.getDisplayPxHeight() * 0.36);

    /**
     * Filled from intent extras by the ARouter injector; when mHisAccid comes in empty,
     * installViews falls back to hisAccId and hisNickname.
     */
    String mHisNickname;
    String mHisAccid;
    int displayMode;
    boolean isGroup;

    /**
     * Fallback target read from the "im_targetId" extra, with the nickname taken from the RongIM
     * user cache when the cache has an entry.
     */
    String hisAccId;
    String hisNickname;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked; move and up events go straight to the
        // window.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch above transparentHeight lands on the see-through band, so it closes the
            // screen and consumes the event. With transparentHeight 720, a touch at y=500 finishes
            // the activity, while one at y=900 passes on.
            if (displayMode > 0 && ev.getY() < transparentHeight) {
                finish();
                return true;
            }
            // A press above the input panel hides the keyboard and is then still dispatched
            // normally.
            if (isShouldHideInput(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(mActivity);
                return super.dispatchTouchEvent(ev);
            }
        }
        // Mirrors the default Activity dispatch: the window's views get the event first, and only
        // an unhandled event reaches onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the press lies at or above the
     * top edge of the view four parents up from it. Any other focus returns false. The EditText
     * must sit at least four levels deep, since each parent is cast to View.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            View v2 = (View) v.getParent().getParent().getParent().getParent();
            v2.getLocationInWindow(leftTop);
            int top = leftTop[1];
            // Compares the event's y with the panel's window y. With the panel top at 1500, a
            // press at 1400 returns true and one at 1600 returns false.
            return event.getY() <= top;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window already resizes for the keyboard when the first
        // layout happens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        instance = this;
        // Only mode 1 sizes the transparent spacer to transparentHeight and clears the parent's
        // background; any other mode paints the window white. The dismiss check in
        // dispatchTouchEvent still applies to every positive mode.
        if (displayMode == 1) {
            View rl_parent = (View) mNormalLayout.getParent();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTransparent.getLayoutParams();
            layoutParams.height = transparentHeight;
            rl_parent.setBackgroundResource(R.color.transparent);
            viewTransparent.setLayoutParams(layoutParams);
        } else {
            getWindow().setBackgroundDrawableResource(R.color.white);
        }
        // Needed for the GiftIconEvent and WeChatPaySignBean subscribers below; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存实例状态，只将 Lifecycle 状态标记为 CREATED
        if (getLifecycle() instanceof LifecycleRegistry) {
            ((LifecycleRegistry) getLifecycle()).markState(Lifecycle.State.CREATED);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the following inject reads the new extras rather than the old
        // ones.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Clearing the reference makes addMessageFragment build a fresh MessageFragment for the
        // new target and replace the old one in layout_fragment.
        mConversationFragment = null;
        installViews();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The toolbar back button and the system back key both end in tryToQuit.
        if (id == R.id.toolbar_back) {
            tryToQuit();
        } else if (id == R.id.iv_setting) {
            // Group settings open with the id alone. Private settings need the profile loaded by
            // loadUserData, so a tap before it arrives only shows a toast.
            if (isGroup) {
                //群
                Intent intent = new Intent(this, GroupInfoActivity.class);
                intent.putExtra("extra_id", mHisAccid);
                startActivity(intent);
            } else {
                if (null == mUserInfo) {
                    ToastUtil.showMessage(getString(R.string.get_user_info_fail));
                    return;
                }
                ConversationSettingActivity.startActivity(mActivity, mUserInfo, mHisAccid, false, "");
            }
        }
    }

    @Override
    public void installViews() {
        AndroidBug5497Workaround.assistActivity(this);
        // Injection fills mHisAccid, mHisNickname, displayMode and isGroup from the intent before
        // anything below reads them.
        ARouter.getInstance().inject(this);

        // With no routed id, the target comes from the "im_targetId" extra. Its name comes from
        // the RongIM user cache; a cache miss leaves hisNickname unchanged.
        if (TextUtils.isEmpty(mHisAccid) && getIntent().hasExtra("im_targetId")) {
            hisAccId = getIntent().getStringExtra("im_targetId");
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(hisAccId);
            if (userInfo != null) {
                hisNickname = userInfo.getName();
            }
        }

        if (TextUtils.isEmpty(mHisAccid)) {
            mHisAccid = hisAccId;
            mHisNickname = hisNickname;
        }

        // The conversation type is encoded as the uri's last path segment, either "group" or
        // "private", and initConversationType later reads that segment back.
        if (isGroup) {
            uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                    .appendQueryParameter("title", mHisNickname)
                    .appendQueryParameter("targetId", mHisAccid).build();
        } else {
            uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("title", mHisNickname)
                    .appendQueryParameter("targetId", mHisAccid).build();
        }
        tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(mHisNickname);
        registerForContextMenu(findViewById(R.id.layout_fragment));
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        // Order matters here: uri must exist before initConversationType runs, and tvTitle must be
        // found before loadUserData, whose callback overwrites the title.
        addMessageFragment();
        initConversationType();
        loadUserData();
        // registerEvent and addMessageFragment guard themselves, so a second pass from onNewIntent
        // neither subscribes twice nor stacks fragments.
        registerEvent();
        SharedPreferenceUtil.getInstance().putValue("dialog_recharge", true);
        // Registers this activity as a ChatInputLoadObservable; its sendInputView is the callback
        // that receives the chat input view.
        ChatInputLoadManager.getInstance().registerChatInputLoadObservable(this);
    }

    private void addMessageFragment() {
        // Does nothing while a fragment exists. A new fragment gets the target id, the type and a
        // bundle carrying displayMode.
        if (mConversationFragment == null) {
            mConversationFragment = new MessageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("displayMode", displayMode);
            if (isGroup) {
                mConversationFragment.initConversation(mHisAccid, Conversation.ConversationType.GROUP,bundle);
            } else {
                mConversationFragment.initConversation(mHisAccid, Conversation.ConversationType.PRIVATE,bundle);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_fragment, mConversationFragment);
            // commitAllowingStateLoss lets the replace go through even if it runs after the
            // activity's state was saved, as can happen on the onNewIntent path.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Set by the first registerEvent call so that later installViews passes skip the RxBus
     * subscription.
     */
    boolean isRegisterEvent = false;

    private void registerEvent() {
        if (isRegisterEvent) {
            return;
        }
        isRegisterEvent = true;
        // Any QuitGroupEvent closes this screen; the event's contents are not checked.
        observerRxBus(QuitGroupEvent.class, wormHoleEvent -> finish());
    }

    @Override
    public void sendInputView(ChatInputView mChatView) {
        mChatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onStartRecord() {
                // Recordings go to a "voice" folder under the app's external files directory,
                // created on demand. Each file is named with the current time in the
                // yyyy-MM-dd-HHmmss pattern.
                String extDir = getExternalFilesDir(null).getAbsolutePath() + "/voice";
                File mkDir = new File(extDir);
                if (!mkDir.exists()) {
                    mkDir.mkdirs();
                }
                mChatView.setRecordVoiceFile(mkDir.getPath(), DateFormat.format("yyyy-MM-dd-HHmmss", Calendar.getInstance(Locale.CHINA)) + "");
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                // A recording whose duration is below 2 is dropped with a toast: a duration of 1
                // is rejected, while 2 is sent.
                if (duration < 2) {
                    ToastUtil.showMessage(getString(R.string.talk_short));
                    return;
                }
                HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(voiceFile), duration);
                Message myMessage = Message.obtain(mHisAccid, mConversationType, voiceMessage);
                // Sent as a high-quality voice media message to mHisAccid with "[语音]" as the push
                // text. mConversationType must already be set by initConversationType.
                RongIM.getInstance().sendMediaMessage(myMessage, "[语音]", null, new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onCanceled(Message message) {

                    }
                });
            }

            @Override
            public void onCancelRecord() {

            }

            @Override
            public void onPreviewSend() {

            }

            @Override
            public void onPreviewCancel() {

            }
        });

        // Stored so menuTouchListener can attach its listener. The menu panel starts at the soft
        // keyboard's height, and the game menu is hidden.
        this.mChatView = mChatView;
        mChatView.hideGameMenu();
        mChatView.setActivity(mActivity);
        mChatView.setMenuContainerHeight(mChatView.getSoftKeyboardHeight());
        mChatView.setRyIm(true);
        menuTouchListener();
    }

    public void initConversationType() {
        // "private" becomes PRIVATE and "group" becomes GROUP through valueOf. A null segment
        // throws in requireNonNull, and an unknown one throws in valueOf.
        String type = uri.getLastPathSegment();
        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(Objects.requireNonNull(type).toUpperCase(Locale.US));
        ConversationActivity.this.mConversationType = mConversationType;
    }

    private void sendTextMessage(String text) {
        mConversationFragment.onSendToggleClick(text,null);
    }

    protected void hideKeyboard() {

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void menuTouchListener() {
        mChatView.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input, boolean mIsVip) {
                // A null input counts as handled, while an empty one returns false; only non-empty
                // text is passed to the fragment.
                if (input == null) {
                    return true;
                }
                if (input.length() == 0) {
                    return false;
                }
                sendTextMessage(input.toString());
                return true;
            }

            @Override
            public boolean switchToGiftMenu() {
                showGiftDialog(null);
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                return true;
            }

            @Override
            public boolean switchToPunishMenu() {
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                mConversationFragment.selectPhoto();
                return false;
            }

            @Override
            public boolean switchToCameraMode() {
                mConversationFragment.startCamera();
                return false;
            }

            @Override
            public boolean switchToGameMenu() {
                return true;
            }

            @Override
            public boolean switchToVoiceMenu() {
                return true;
            }

            @Override
            public boolean switchToRedPackageMenu() {
                // Group red packets need the member count from the group profile, so nothing opens
                // before loadUserData's reply has arrived. Private ones only need the peer id.
                // Both paths return false.
                Bundle bundle = new Bundle();
                if (isGroup) {
                    if (mGroupInfo == null) {
                        return false;
                    }
                    bundle.putInt("extra_user_count", mGroupInfo.getGroupMemberCount());
                    bundle.putString("extra_game_id", mHisAccid);
                    bundle.putInt("extra_scenario_type", 3);
                    bundle.putBoolean("extra_is_group", true);
                    GameRedPkgAddDialog.showDialog(mActivity, GameRedPkgAddDialog.class, bundle);
                } else {
                    bundle.putString("extra_user_id", mHisAccid);
                    RedPkgAddDialog.showDialog(mActivity, RedPkgAddDialog.class, bundle);
                }
                return false;
            }

            @Override
            public boolean openRecordPermission() {
                final String[] mPermissions;
                // From API 33 storage reads are split into per-media permissions, so audio, image
                // and video access are requested alongside the microphone. Older versions request
                // READ_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    mPermissions = new String[]{
                            Manifest.permission.RECORD_AUDIO
                            , Manifest.permission.READ_MEDIA_AUDIO
                            , Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    };
                } else {
                    mPermissions = new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                }
                PermissionsUtils.getInstance().checkPermission(mActivity, mPermissions,
                        "Voice", new PermissionsUtils.OnCallBackListener() {
                            @Override
                            public void open(final List<String> deniedPermission) {
                            }

                            @Override
                            public void notOpen(final List<String> deniedPermission, String RatShow) {
                            }

                        });
                // Returns true whatever the outcome of the permission request.
                return true;
            }
        });
    }

    /**
     * Groups open the game gift dialog keyed by the group id, with game type 2. Private chats open
     * the chat-room gift dialog with the peer's id and name, scenario "私聊", source 1 and the
     * optional giftOpenInfo. That argument is null when the dialog is opened from the input menu.
     */
    private void showGiftDialog(GiftOpenInfo giftOpenInfo) {
        if (isGroup) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_game_id", mHisAccid);
            bundle.putInt("extra_game_type", 2);
            bundle.putBoolean("extra_is_group", true);
            GameGiftDialog.showDialog(this, GameGiftDialog.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("intent_user_id", mHisAccid);
            bundle.putString("intent_user_name", mHisNickname);
            bundle.putString("intent_scenario", "私聊");
            bundle.putInt("extra_source", 1);
            bundle.putSerializable("intent_gift_title", giftOpenInfo);
            BaseDialog.showDialog(mActivity, ChatRoomGiftDialog.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result, including the MessageFragment, so results
        // of activities it starts reach it through this activity.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void loadUserData() {
        if (isGroup) {
            List<String> ids = new ArrayList<>();
            ids.add(mHisAccid);
            // The request takes a list but is given only the one group id. The first entry of the
            // reply is used, and a null or empty reply leaves mGroupInfo unset.
            BizLayer.getInstance().getAccountModule().loadGroupProfileList(ids, new AresSubscriber<GroupProfileBase>() {
                @Override
                protected void onSuccess(GroupProfileBase data) {
                    if (data == null || data.getList() == null || data.getList().isEmpty()) {
                        return;
                    }
                    mGroupInfo = data.getList().get(0);
                    // The title shows the group name followed by the member count: a group named
                    // Team with 12 members gives "Team(12)".
                    setTitle(mGroupInfo.getGroupName() + "(" + mGroupInfo.getGroupMemberCount() + ")");
                    tvTitle.setText(mGroupInfo.getGroupName() + "(" + mGroupInfo.getGroupMemberCount() + ")");
                    try {
                        // The member list is serialized to JSON and stored as the Group's portrait
                        // uri in the RongIM group cache; any exception is only printed.
                        String con = JSON.toJSONString(mGroupInfo.getGroupMembers());
                        Group group = new Group(mGroupInfo.getGroupId(), mGroupInfo.getGroupName(), Uri.parse(con));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().refreshGroupInfoCache(group);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            BizLayer.getInstance().getAccountModule().getBasicUserInfoRequest(mHisAccid, new AresSubscriber<PersonalDetailBasic>() {
                @Override
                protected void onSuccess(PersonalDetailBasic personalDetailBasic) {
                    mUserInfo = personalDetailBasic;
                    tvTitle.setText(mUserInfo.getNickName());

                    // The peer's name and avatar go into the RongIM cache. The provider installed
                    // below answers only for this target id and returns null for any other id,
                    // until onDestroy restores IMInfoProvider.
                    UserInfo tempUserInfo = new UserInfo(mHisAccid, mUserInfo.getNickName(), Uri.parse(mUserInfo.getAvatar()));
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    RongIM.getInstance().refreshUserInfoCache(tempUserInfo);
                    // Copied into a final local so the provider keeps the id it was created for,
                    // even if mHisAccid changes later through onNewIntent.
                    final String targetId = mHisAccid;
                    RongUserInfoManager.getInstance().setUserInfoProvider(
                            (UserDataProvider.UserInfoProvider) s -> targetId.equals(s) ? tempUserInfo : null, true);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftIconEvent event) {
        if (mConversationFragment != null) {
            // After a GiftIconEvent the list refresh waits 300 ms on mHandler, and it is only
            // scheduled when a fragment exists.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mConversationFragment.notifyDataSetChanged();

                }
            }, 300);
        }
    }


    @Override
    public void onBackPressed() {
        tryToQuit();
    }

    private void tryToQuit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Posted on every close, before the superclass teardown, so RxBus subscribers learn that
        // the conversation screen is going away.
        RxBus.getDefault().post(new RongYunMessageChangeEvent());
        super.onDestroy();
        hideKeyboard();
        // Resets the gift selection held by the shared GiftManager to four -1 indexes and no tab.
        GiftManager.getInstance().setSelectUbiIndex(new int[]{-1, -1, -1, -1});
        GiftManager.getInstance().setTabId(null);
        ChatInputLoadManager.getInstance().unRegisterChatInputLoadObservable(this);
        instance = null;
        // The peer's provider set once the profile loaded gives way to the app's provider again.
        if (mUserInfo != null) {
            new IMInfoProvider().init(this);
        }
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecharge(WeChatPaySignBean baseResp) {
        // Only payment results tagged "buy" are handled; every other tag returns at once.
        if (!baseResp.getTag().equals("buy")) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 0 shows a success toast, -1 shows the text carried in noncestr, and any
                // other code shows the cancelled-payment toast.
                if (baseResp.getCode() == 0) {
                    Toast.makeText(AppUtils.getContext(), "充值成功！", Toast.LENGTH_SHORT).show();
                } else if (baseResp.getCode() == -1) {
                    Toast.makeText(AppUtils.getContext(), baseResp.getNoncestr(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppUtils.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // Only a RESULT_OK selection is forwarded to the fragment's image handler; any other
        // result code is dropped.
        if (result.mResultCode == Activity.RESULT_OK) {
            mConversationFragment.onImageResult(result.mResultData);
        }
    }
}
