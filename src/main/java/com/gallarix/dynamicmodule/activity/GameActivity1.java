/*
 * Screen for one in-person quick game that ties a RongCloud chat room to the game's server state.
 * onCreate reads the routed ids, hooks GameManager message callbacks, and loads the player strip,
 * room detail and chat fragment. The room detail reply supplies the chat room id that GameManager
 * joins, plus faceId and the game type that later dialogs reuse. Chat-room events refresh the
 * player list and insert local join or leave tips. The chat input view arrives through
 * ChatInputLoadManager and routes its menu actions to the fragment, dialogs and server calls.
 * onDestroy leaves the room and undoes the shake and EventBus registrations.
 */
package com.gallarix.dynamicmodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.chinatelecom.account.api.CtAuth;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.gallarix.dynamicmodule.GameManager;
import com.gallarix.dynamicmodule.adapter.ActivityGameInUserAdapter;
import com.gallarix.dynamicmodule.databinding.ActivityGameInNewBinding;
import com.gallarix.dynamicmodule.dialog.GameInnerUserListDialog;
import com.gallarix.dynamicmodule.dialog.GameMoreDialog;
import com.gallarix.dynamicmodule.dialog.GamePunishDialog;
import com.gallarix.dynamicmodule.dialog.GameTokenDialog;
import com.gallarix.dynamicmodule.utils.ShakeDetector;
import com.gallarix.message.R;
import com.gallarix.message.custom.RXChatRoomJoinContent;
import com.gallarix.message.custom.RXChatRoomQuitContent;
import com.gallarix.message.custom.RXShowTipMessageContent;
import com.gallarix.message.dialog.GamePunishOpenDialog;
import com.gallarix.message.fragment.MessageFragment;
import com.gallarix.message.observer.ChatInputLoadManager;
import com.gallarix.message.widget.chatinput.listener.OnMenuClickListener;
import com.gallarix.message.widget.chatinput.listener.RecordVoiceListener;
import com.gallarix.message.widget.chatinput.widget.ChatInputView;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.dialog.GameRedPkgAddDialog;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.dialog.GameGiftDialog;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.chatroom.GiftIconEvent;
import com.gallarix.zhujubase.network.entity.game.GameDetailBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceInfoBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceUserListInfo;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPaySignBean;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.AndroidBug5497Workaround;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.BarUtils;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.FastClickUtils1;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态模块--》游戏
 */

@Route(path = RouterDynamic.ACTIVITY_GAME_IN)
public class GameActivity1 extends BaseViewBindingActivity<ActivityGameInNewBinding> implements View.OnClickListener, GameManager.MessageCallBackOnCLickListener,
        ChatInputLoadManager.ChatInputLoadObservable, IBridgePictureBehavior {


    /**
     * Game id sent to most server calls and dialogs; taken from the "extraId" extra in onCreate.
     */
    private String activityId;

    /**
     * Filled by ARouter injection; onCreate copies it into activityId when it is not null.
     */
    @Autowired(name = "extraId")
    String extraId;

    /**
     * Game type passed to the dialogs; replaced by the server's value once getRoomDetail succeeds,
     * so dialogs opened before then get the routed value.
     */
    @Autowired(name = "extraGameType")
    int extraGameType;

    private ActivityGameInUserAdapter adapterUser;   //房间里面的人
    private GameManager gameManager;   //聊天


    boolean isHost = false;  //是房主

    /**
     * Creation timestamp used by onMessageCallBackNotify to drop messages that arrive in the first
     * 2.5 s.
     */
    private long mActivityCreateTime;

    private ShakeDetector detector;
    /**
     * True while the shake-opened dialog is showing, so repeated shakes do not stack dialogs;
     * reset by that dialog's onDismiss.
     */
    private boolean showShareDialog = false;

    /**
     * Server id of the game record, set only when getRoomDetail succeeds; stays null before that,
     * and the gift, punish and red-package flows send it instead of activityId.
     */
    private String faceId;

    //融云 房间号
    @Autowired(name = "rongRoomId")
    String rongRoomId;

    @Override
    public ActivityGameInNewBinding generateViewBinding() {
        return ActivityGameInNewBinding.inflate(getLayoutInflater());

    }

    /**
     * Chat-room conversation fragment; created once by addMessageFragment, and the gallery,
     * camera, text-send and image-result paths call it directly, so it must exist before input
     * events arrive.
     */
    private MessageFragment mConversationFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        // Nulling the fragment forces addMessageFragment to build and swap in a new one. The
        // fields are not re-read from the new intent, so the new fragment uses the current
        // rongRoomId.
        super.onNewIntent(intent);
        mConversationFragment = null;
        addMessageFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes above the soft keyboard for the chat
        // input from the first layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarAlpha(this, 0);

        // Fills extraId, extraGameType and rongRoomId from the intent; it must run before those
        // fields are read below.
        ARouter.getInstance().inject(this);

        EventBus.getDefault().register(this);
        mActivityCreateTime = System.currentTimeMillis();

        // Both reads use the same "extraId" extra, so activityId ends up as that extra's value.
        activityId = getIntent().getStringExtra("extraId");
        if (extraId != null) {
            activityId = extraId;
        }
        rongRoomId = getIntent().getStringExtra("rongRoomId");

        //摇一摇监听
        detector = new ShakeDetector(this);
        detector.bindShakeListener(shakeListener);


        //融云房间
        gameManager = GameManager.getInstance();
        // GameManager is a shared instance; its listeners and this activity's callback are set up
        // here, and onDestroy tears them down.
        gameManager.initChatRoomActionListener();
        gameManager.initMsgCallback();
        gameManager.setMessageCallBackOnCLickListener(this);


        viewBinding.imgMore.setOnClickListener(this);
        viewBinding.imgBack.setOnClickListener(this);

        AndroidBug5497Workaround.assistActivity(this);

        initJoinUserRecycle();

        // Player list and room detail are requested in parallel; the chat room is joined only when
        // the room detail reply arrives.
        getJoinUserInfo();

        getRoomDetail();

        registerForContextMenu(findViewById(R.id.layout_fragment));


        // Must run after rongRoomId is set, since the fragment is bound to that chat room id at
        // creation.
        addMessageFragment();
        SharedPreferenceUtil.getInstance().putValue("dialog_recharge", true);
        // the room's gift dialog checks the balance
        GiftBatterManager.getInstance().initDiamond();

        // Registration leads to sendInputView, where the chat input's voice and menu listeners are
        // wired.
        ChatInputLoadManager.getInstance().registerChatInputLoadObservable(this);

        // Posts the local user's own join tip, since onMessageCallBackNotify ignores messages that
        // arrive during the first 2.5 s.
        loadSelfJoinRoomMsg();


    }


    /**
     * Creates and attaches the conversation fragment only when none exists, so calling it twice
     * does not stack fragments. commitAllowingStateLoss lets the replace go through even after
     * state has been saved, as can happen after onNewIntent.
     */
    private void addMessageFragment() {
        String targetId = rongRoomId;
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;

        if (mConversationFragment == null) {
            mConversationFragment = new MessageFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("displayMode", 2);

            mConversationFragment.initConversation(targetId, conversationType, bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.layout_fragment, mConversationFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    ShakeDetector.OnShakeListener shakeListener = new ShakeDetector.OnShakeListener() {

        @Override
        public void onShake() {

            // The flag blocks a second dialog until the first is dismissed, for example when
            // several shakes follow in a row.
            if (!showShareDialog) {
                showShareDialog = true;
                Bundle bundle = new Bundle();
                bundle.putString("extra_game_id", activityId);
                bundle.putInt("extra_game_type", extraGameType);

                GamePunishOpenDialog dialog = BaseDialog.showDialog(GameActivity1.this, GamePunishOpenDialog.class, bundle);
                dialog.setOnDismissListener(new GamePunishOpenDialog.OnDismissListener() {
                    @Override
                    public void onNext(int gameType, boolean directed) {

                    }

                    @Override
                    public void onDismiss() {
                        showShareDialog = false;
                    }

                    @Override
                    public void onOpenPunish(int punishType) {

                    }
                });
            }
        }

    };


    private void initJoinUserRecycle() {

        // Eight columns match the eight avatars that getJoinUserInfo shows before it adds its
        // count cell.
        viewBinding.recyclerAvatar.setLayoutManager(new GridLayoutManager(this, 8));
        adapterUser = new ActivityGameInUserAdapter();
        viewBinding.recyclerAvatar.setAdapter(adapterUser);

        adapterUser.setOnItemClickListener((adapter, view, position) -> {

            GameUserListBean item = adapterUser.getItem(position);


            // Type 0 items are real players and open that user's profile; any other type, such as
            // the type 2 count cell, opens the full player list dialog for this game.
            if (item.getType() == 0) {
                RouterUser.PersonalDetailActivity(item.getUserId());
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("extra_game_id", activityId);
                GameInnerUserListDialog dialog = BaseDialog.showDialog(GameActivity1.this, GameInnerUserListDialog.class, bundle);

            }
        });
    }


    /**
     * 退出房间确认
     */
    private void quitGame() {


        // Only the confirm button calls the server; the activity finishes only when faceGameQuit
        // succeeds, so on a failed request the user stays in the room.
        AppDialogUtil.showNoTitleDialog(this, "你确定要退出房间吗？", "取消", "确定", new AppDialogUtil.DialogClickInterface() {
            @Override
            public void onSureClick() {


                //退出快速游戏
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quickGameId", activityId);
                BizLayer.getInstance().getDynamicModule().faceGameQuit(jsonObject, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        finish();

                    }
                });


            }

            @Override
            public void onCancelClick() {

            }
        });


    }


    @Override
    public void onClick(View v) {
        // Returns early when isFastClick() reports a repeated tap, so one tap opens at most one
        // dialog.
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Back and more share one flow: both open the same bottom menu, and leaving the room goes
        // through its quit option.
        if (v.getId() == com.gallarix.dynamicmodule.R.id.img_more || v.getId() == com.gallarix.dynamicmodule.R.id.img_back) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isHost", isHost);
            bundle.putBoolean("gameStart", true);


            GameMoreDialog dialog = BottomBaseDialog.showDialog(this, GameMoreDialog.class, bundle);
            dialog.setListener(new GameMoreDialog.OnSelectOnClickListener() {
                @Override
                public void onTranHost() {

                }

                @Override
                public void onQuit() {
                    quitGame();
                }

                @Override
                public void onEndActivity() {
                }

                @Override
                public void onReport() {
                    // Report opens the dialer with a fixed pre-filled tel: URI; NEW_TASK is set on
                    // the dial intent.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns early when FastClickUtils.isFastClick() says so; it shares that check with onClick,
     * so a detail load right after a tap may be skipped.
     */
    public void getRoomDetail() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The tip is shown before the request is sent and is not hidden again here.
        viewBinding.tvFaceGameTip.setVisibility(View.VISIBLE);

        jsonObject.put("gameId", activityId);

        BizLayer.getInstance().getDynamicModule().faceGameDetail(jsonObject, new AresSubscriber<GameFaceInfoBean>() {
            @Override
            protected void onSuccess(GameFaceInfoBean faceInfoBean) {
                // On success this one reply supplies the chat room id to join, the room password,
                // faceId and the game type; the password label's click listener is only attached
                // here.
                faceId = faceInfoBean.getId();
                //加入融云
                gameManager.setRongRoomId(faceInfoBean.getRongRoomId());
                gameManager.joinRoom();
                viewBinding.tvGamePwd.setText("口令暗号:" + faceInfoBean.getRoomPassword());


                extraGameType = faceInfoBean.getGameType();


                viewBinding.tvGamePwd.setOnClickListener(view -> {

                    GameTokenDialog.Companion.instance(faceInfoBean.getRoomPassword()).show(getSupportFragmentManager(), "game_token_dialog");
                });
            }
        });
    }


    /**
     * 获取加入用户信息
     */
    private void getJoinUserInfo() {
        // Uses FastClickUtils1 rather than FastClickUtils, so this throttle is separate from the
        // one on taps and room detail. Rapid join or leave events may skip a refresh.
        if (FastClickUtils1.isFastClick()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("oneself", true);
        jsonObject.put("quickGameId", activityId);
        BizLayer.getInstance().getDynamicModule().faceGameUserList(jsonObject, new AresSubscriber<GameFaceUserListInfo>() {
            @Override
            protected void onSuccess(GameFaceUserListInfo appListInfo) {
                ArrayList<GameUserListBean> arrayList = new ArrayList<>();

                // With more than eight players, only the first eight avatars are shown and a type
                // 2 cell with the server's total is appended. For example, 12 players gives 8
                // avatars plus a cell reading "12", which is 9 items. With 8 or fewer, the list is
                // shown as-is.
                if (appListInfo.getPlayers().size() > 8) {
                    arrayList.addAll(appListInfo.getPlayers().subList(0, 8));

//                    显示人数
                    arrayList.add(new GameUserListBean(2, String.valueOf(appListInfo.getTotalPlayers())));
                } else {
                    arrayList.addAll(appListInfo.getPlayers());
                }


                adapterUser.setList(arrayList);

            }
        });
    }

    @Override
    public void onMessageCallBackNotify(boolean isAdd, io.rong.imlib.model.Message message) {


        String objectName = message.getObjectName();
        //2.5s 内不处理消息
        if (System.currentTimeMillis() - mActivityCreateTime < 2500) {
            return;
        }


        // Quit, leave and join events all refresh the player strip; only leave and join also add a
        // chat tip.
        if (objectName.equals("OCM:GameQuit") || objectName.equals("OCM:roomLeave") || objectName.equals("OCM:roomJoin")) {


            getJoinUserInfo();


            if (objectName.equals("OCM:roomLeave")) {
                // The cast relies on "OCM:roomLeave" messages carrying RXChatRoomQuitContent; a
                // different content type here would throw ClassCastException.
                RXChatRoomQuitContent joinContent = (RXChatRoomQuitContent) message.getContent();
                RXShowTipMessageContent messageContent1 = new RXShowTipMessageContent();
                messageContent1.setContent(joinContent.getNickName() + "离开了房间");


                Message.SentStatus sent = Message.SentStatus.SENT;
                long sentTime = System.currentTimeMillis();

                // The tip is inserted locally into this chat room's conversation with SENT status
                // and the current time; it is not sent to other members.
                IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.CHATROOM, rongRoomId, sent, messageContent1, sentTime, null);

            }
            if (objectName.equals("OCM:roomJoin")) {

                // The cast relies on "OCM:roomJoin" messages carrying RXChatRoomJoinContent.
                RXChatRoomJoinContent joinContent = (RXChatRoomJoinContent) message.getContent();
                RXShowTipMessageContent messageContent1 = new RXShowTipMessageContent();
                messageContent1.setContent(joinContent.getNickName() + "加入了房间");


                Message.SentStatus sent = Message.SentStatus.SENT;
                long sentTime = System.currentTimeMillis();

                IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.CHATROOM, rongRoomId, sent, messageContent1, sentTime, null);

            }


        }


    }


    /**
     * Inserts a local "joined the room" tip with the signed-in user's nickname into the chat room.
     * It needs rongRoomId set and the user profile from RXingUtils available.
     */
    private void loadSelfJoinRoomMsg() {


        RXShowTipMessageContent messageContent1 = new RXShowTipMessageContent();
        messageContent1.setContent(RXingUtils.getPersonDetail().getUserBasic().getNickName() + "加入了房间");


        Message.SentStatus sent = Message.SentStatus.SENT;
        long sentTime = System.currentTimeMillis();

        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.CHATROOM, rongRoomId, sent, messageContent1, sentTime, null);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecharge(WeChatPaySignBean event) {
        // Only payment results tagged "buy" are handled. A code of 0 shows success, -1 shows the
        // event's noncestr text as the message, and any other code is treated as a cancelled
        // payment.
        if (!event.getTag().equals("buy")) {
            return;
        }
        runOnUiThread(() -> {
            if (event.getCode() == 0) {
                Toast.makeText(AppUtils.getContext(), "充值成功！", Toast.LENGTH_SHORT).show();

            } else if (event.getCode() == -1) {
                Toast.makeText(AppUtils.getContext(), event.getNoncestr(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AppUtils.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {

        // The room is left and the manager cleared before super.onDestroy. The field is then
        // nulled, so later GameManager callbacks cannot reach this instance through it.
        gameManager.leaveRoom();
        gameManager.clearManager();

        gameManager = null;


        super.onDestroy();
        // Unbinds the shake listener and unregisters from EventBus, undoing the registrations made
        // in onCreate.
        if (detector != null && shakeListener != null) {
            detector.unBindShakeListener(shakeListener);
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Chat input view handed over by ChatInputLoadManager; menuTouchListener reads it, so it must
     * be assigned before that call.
     */
    private ChatInputView mChatView;

    @Override
    public void sendInputView(ChatInputView inputView) {


        inputView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onStartRecord() {
                // Recordings go to a "voice" folder under the app's external files directory,
                // created on first use. Each file is named by the current time, for example
                // 2024-01-05-143012.
                String filePath = getExternalFilesDir(null).getAbsolutePath() + "/voice";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                inputView.setRecordVoiceFile(file.getPath(), DateFormat.format("yyyy-MM-dd-HHmmss", Calendar
                        .getInstance(Locale.CHINA)) + "");
            }

            @Override
            public void onFinishRecord(File audioFile, int duration) {

                // Recordings under 2 s are rejected with a toast and not sent; a 1 s clip stops
                // here, while a 2 s clip is sent.
                if (duration < 2) {
                    ToastUtil.showMessage(getString(R.string.talk_short));
                    return;
                }

                HQVoiceMessage rcMessage = HQVoiceMessage.obtain(Uri.fromFile(audioFile), duration);
                // Wraps the recording as a high-quality voice message for the chat room; "[语音]" is
                // passed as the push content, and the send callbacks take no action.
                Message message = Message.obtain(rongRoomId, Conversation.ConversationType.CHATROOM, rcMessage);

                RongIM.getInstance().sendMediaMessage(message, "[语音]", null, new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int i) {
                    }

                    @Override
                    public void onCanceled(Message message) {
                    }

                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onCancelRecord() {

            }

            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewSend() {

            }
        });


        mChatView = inputView;
        mChatView.loadFaceGameMenu();

        mChatView.setActivity(this);
        mChatView.setMenuContainerHeight(mChatView.getSoftKeyboardHeight());
        mChatView.setRyIm(true);
        menuTouchListener();
    }

    private void menuTouchListener() {

        // Each handler returns true to report that the menu action was handled; only an empty text
        // returns false.
        mChatView.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence contentText, boolean isSwitchEmoji) {
                // 要发送的文字
                if (contentText != null) {
                    // Empty text returns false and sends nothing; null content skips the send but
                    // still returns true.
                    if (contentText.length() == 0) {
                        return false;
                    }
                    sendTextMessage(contentText.toString());
                }
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                // Gallery and camera go through the conversation fragment, which also receives the
                // picked images via onSelectFinish.
                mConversationFragment.selectPhoto();
                return true;
            }

            @Override
            public boolean switchToCameraMode() {
                mConversationFragment.startCamera();
                return true;
            }

            @Override
            public boolean switchToVoiceMenu() {
                return true;
            }

            @Override
            public boolean openRecordPermission() {
                String[] permissions;
                // From API 33 (TIRAMISU), storage access is requested through the per-media-type
                // permissions; older versions ask for READ_EXTERNAL_STORAGE. Recording audio is
                // requested in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    };
                } else {
                    permissions = new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };

                }

                // The request's result callbacks are empty, and the method returns true whether or
                // not the permissions are granted.
                PermissionsUtils.getInstance().checkPermission(GameActivity1.this, permissions, "Voice", new PermissionsUtils.OnCallBackListener() {
                    @Override
                    public void open(List<String> permissionList) {

                    }

                    @Override
                    public void notOpen(List<String> permissionList, String deniedPermissions) {

                    }
                });
                return true;
            }

            @Override
            public boolean switchToGiftMenu() {

                showGiftDialog();
                return true;
            }

            @Override
            public boolean switchToPunishMenu() {
                punishDialog();

                return true;
            }

            @Override
            public boolean switchToGameMenu() {
                //发送游戏到聊天室


                JSONObject jsonObject = new JSONObject();
                // Shares the current game into the chat room by posting activityId; a toast
                // confirms success.
                jsonObject.put("activityId", activityId);

                BizLayer.getInstance().getDynamicModule().sendChatRoomGame(jsonObject, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        showToast("游戏发送成功～");
                    }
                });


                return true;
            }

            @Override
            public boolean switchToRedPackageMenu() {


                JSONObject jsonObject = new JSONObject();
                // Asks the server for the room's user count keyed by faceId. The red-packet dialog
                // then opens with that count, activityId, scenario type 4 and the current game
                // type.
                jsonObject.put("relationId", faceId);
                jsonObject.put("queryType", 3);

                //获得房间人数
                BizLayer.getInstance().getDynamicModule().getGameUserNum(jsonObject, new AresSubscriber<GameDetailBean>() {
                    @Override
                    protected void onSuccess(GameDetailBean gameDetailBean) {


                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_user_count", gameDetailBean.getUserCount());
                        bundle.putString("extra_game_id", activityId);
                        bundle.putInt("extra_scenario_type", 4);
                        bundle.putInt("extra_game_type", extraGameType);
                        GameRedPkgAddDialog.showDialog(GameActivity1.this, GameRedPkgAddDialog.class, bundle);

                    }
                });


                return true;
            }

        });


    }


    /**
     * Text goes through the conversation fragment so it is sent and shown like any other chat-room
     * message.
     */
    private void sendTextMessage(String content) {
        mConversationFragment.onSendToggleClick(content, null);
    }


    /**
     * 赠送礼物
     */
    private void showGiftDialog() {

        // Passes faceId, not activityId, under "extra_game_id", so the gift dialog gets null if
        // room detail has not loaded yet.
        Bundle bundle = new Bundle();
        bundle.putString("extra_game_id", faceId);
        bundle.putInt("extra_game_type", extraGameType);

        GameGiftDialog.showDialog(this, GameGiftDialog.class, bundle);
    }


    /**
     * 惩罚弹出
     */
    private void punishDialog() {

        // Like the gift dialog, this sends faceId as the game id together with the current
        // extraGameType.
        Bundle bundle = new Bundle();
        bundle.putString("extra_game_id", faceId);
        bundle.putInt("extra_game_type", extraGameType);
        GamePunishDialog.showDialog(this, GamePunishDialog.class, bundle);
    }


    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {

        // Picked media reach the conversation fragment only on RESULT_OK; cancelled picks are
        // dropped.
        if (result.mResultCode == Activity.RESULT_OK) {
            mConversationFragment.onImageResult(result.mResultData);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftIconEvent event) {


        // Refreshes the chat list 300 ms after a gift icon event, using the handler exposed by
        // CtAuth. It is skipped when no fragment exists yet.
        if (mConversationFragment != null) {

            CtAuth.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mConversationFragment.notifyDataSetChanged();
                }
            }, 300);


        }
    }

    /**
     * Returning true asks the base activity to hide its title bar; this screen uses its own back
     * and more icons.
     */
    @Override
    public boolean hideTitleBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
    }
}
