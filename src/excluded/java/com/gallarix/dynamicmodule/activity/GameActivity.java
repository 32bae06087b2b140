/*
 * Screen for a game room. onCreate takes the game id from the intent and sets up shake detection,
 * GameManager's room and message callbacks, the avatar grid and the button handlers. It then
 * requests the room detail and the player list. The room detail response supplies faceId, the game
 * type and the chat room id, and GameManager joins the room only after that id is set. Punish
 * cards and red packets wait in three lists, and dialog callbacks prune those lists and chain to
 * the next popup. Gift popups run through the static popAnim queue, driven by a main-looper
 * handler and NextPopEvent posts on EventBus.
 */
package com.gallarix.dynamicmodule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.GameManager;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.ActivityGameInUserAdapter;
import com.gallarix.dynamicmodule.databinding.ActivityGameInMoreBinding;
import com.gallarix.dynamicmodule.dialog.GameInnerUserListDialog;
import com.gallarix.dynamicmodule.dialog.GameMoreDialog;
import com.gallarix.dynamicmodule.dialog.GamePunishDialog;
import com.gallarix.dynamicmodule.dialog.GameTokenDialog;
import com.gallarix.dynamicmodule.utils.ShakeDetector;
import com.gallarix.message.dialog.GamePunishOpenDialog;
import com.gallarix.message.dialog.InitPunishOpenDialog;
import com.gallarix.message.observer.ChatInputLoadManager;
import com.gallarix.message.widget.chatinput.listener.RecordVoiceListener;
import com.gallarix.message.widget.chatinput.widget.ChatInputView;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.redpack.dialog.GameRedOpenDialog;
import com.gallarix.redpack.dialog.GameRedPkgAddDialog;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.dialog.GameGiftDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.chatroom.NextPopEvent;
import com.gallarix.zhujubase.network.entity.game.GameConversationBean;
import com.gallarix.zhujubase.network.entity.game.GameDetailBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceInfoBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceUserListInfo;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPaySignBean;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.BarUtils;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.FastClickUtils1;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener for the top buttons, ChatInputLoadObservable to receive the chat
 * input view used for voice messages, and IViewProviderListener to forward message clicks and long
 * clicks to mMessageViewModel.
 */
public class GameActivity extends BaseViewBindingActivity<ActivityGameInMoreBinding> implements View.OnClickListener, ChatInputLoadManager.ChatInputLoadObservable, IViewProviderListener<UiMessage> {
    /**
     * Handler message code that shows the head of popAnim in the floating gift layout.
     */
    private static final int WHAT_SHOW_GIFT_INFO = 1;
    /**
     * Filled by ARouter injection; extraGameType is later replaced by the game type from the room
     * detail response, so dialogs opened before that response see the injected value.
     */
    String extraId;
    int extraGameType;
    /**
     * Game id sent in the quit, detail and player-list requests and used as the chat target for
     * voice messages.
     */
    private String activityId;
    private GameManager gameManager;
    //是否是房主
    boolean isHost = false;
    private ActivityGameInUserAdapter adapterUser;
    private ShakeDetector detector;
    /**
     * True while a shake-opened dialog is showing, so repeated shakes open only one; the punish
     * dialogs' onNext and onDismiss also reset it to false.
     */
    private boolean showShareDialog = false;
    private GameRedOpenDialog gameRedOpenDialog;
    /**
     * Pending red packets; a tap on the red-packet badge always opens index 0.
     */
    private ArrayList<GameConversationBean> listRedPacket = new ArrayList<>();
    /**
     * Pending punish cards; onOpenPunish rebuilds it without the opened card's id, and its size
     * feeds the "x" count label on the punish badge.
     */
    private ArrayList<GameConversationBean> listPunish = new ArrayList<>();
    /**
     * Mixed queue of red packets and punish cards that dialog onNext callbacks walk through;
     * onPopNext always reads index 0.
     */
    private ArrayList<GameConversationBean> listPopList = new ArrayList<>();
    protected RecyclerView mList;
    protected MessageViewModel mMessageViewModel;
    /**
     * Field initialisers run during construction, before onCreate, so onResolveAdapter is called
     * before the activity has a window or binding.
     */
    protected MessageListAdapter mAdapter = onResolveAdapter();
    private Conversation.ConversationType mConversationType;
    private GamePunishOpenDialog gamePunishOpenDialog;
    private InitPunishOpenDialog initPunishOpenDialog;
    /**
     * Each shake opens one GamePunishOpenDialog with the game id and type. This local dialog
     * variable is separate from the gamePunishOpenDialog field, so the field is not touched here.
     */
    ShakeDetector.OnShakeListener shakeListener = new ShakeDetector.OnShakeListener() {
        @Override
        public void onShake() {
            if (!showShareDialog) {
                showShareDialog = true;
                Bundle bundle = new Bundle();
                bundle.putString("extra_game_id", activityId);
                bundle.putInt("extra_game_type", extraGameType);
                GamePunishOpenDialog gamePunishOpenDialog = BaseDialog.showDialog(GameActivity.this, GamePunishOpenDialog.class, bundle);
                gamePunishOpenDialog.setOnDismissListener(new GamePunishOpenDialog.OnDismissListener() {
                    @Override
                    public void onOpenPunish(int id) {

                    }

                    @Override
                    public void onNext(int id, boolean hasClose) {

                    }

                    @Override
                    public void onDismiss() {
                        showShareDialog = false;
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        //设置状态栏透明
        BarUtils.setStatusBarAlpha(this, 0);
        // inject must run before the extraId check below, because it is what fills extraId and
        // extraGameType from the intent.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // Reads the same "extraId" extra that inject stored in extraId, so both hold that string;
        // both are null when the extra is absent.
        activityId = getIntent().getStringExtra("extraId");
        if (extraId != null) {
            activityId = extraId;
        }
        // The listener is unbound in onDestroy, so shakes stop reaching this activity once it is
        // destroyed.
        detector = new ShakeDetector(this);
        detector.bindShakeListener(shakeListener);

        gameManager = GameManager.getInstance();
        //房间监听
        gameManager.initChatRoomActionListener();
        //接收消息监听器
        gameManager.initMsgCallback();

        initRecycleUserInfo();

        initListener();

        // Both requests run after the grid and listeners exist, because their responses fill
        // adapterUser, the password label and GameManager's room id.
        getRoomDetail();
        getPlayUser();
        initVideoPop();
        initMessageRecycle();

    }

    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    private void initMessageRecycle() {
        mConversationType = Conversation.ConversationType.GROUP;
    }

    /**
     * Wires the red-packet and punish badges and the close button of the video popup container.
     */
    private void initVideoPop() {
        viewBinding.llVideoPopRedPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!listRedPacket.isEmpty()) {
                    GameConversationBean gameConversationBean = listRedPacket.get(0);
                    // A next2 of -1 marks a badge tap, so the dialog's onNext will not chain on to
                    // listPopList.
                    openRedPacketDialog(gameConversationBean, -1);
                    return;
                }
                // Reached only when the list is already empty, so the badge hides itself instead
                // of opening anything.
                viewBinding.llVideoPopRedPack.setVisibility(View.GONE);
            }
        });
        viewBinding.llVideoPopPunishPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!listPunish.isEmpty()) {
                    GameConversationBean gameConversationBean = listPunish.get(0);
                    loadPunish(gameConversationBean, -1);
                    return;
                }
                viewBinding.llVideoPopPunishPack.setVisibility(View.GONE);
            }
        });
        viewBinding.ivVidePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.flVideoPopContainer.setVisibility(View.GONE);
                // Stops and releases every Jzvd player along with hiding the container, so audio
                // does not continue behind the hidden popup.
                JzvdStd.releaseAllVideos();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaves the room and clears the manager before super.onDestroy; gameManager is null
        // afterwards.
        gameManager.leaveRoom();
        gameManager.clearManager();
        gameManager = null;
        // Empties the shared popAnim queue and drops pending handler messages, so no gift popup is
        // posted for this destroyed screen.
        resetArGift();
        super.onDestroy();
        if (detector != null && shakeListener != null) {
            detector.unBindShakeListener(shakeListener);
        }
        EventBus.getDefault().unregister(this);
    }

    private void initRecycleUserInfo() {
        // Eight columns hold one full row: the leading entry, at most six players and the trailing
        // count entry built in getPlayUser.
        viewBinding.recyclerAvatar.setLayoutManager(new GridLayoutManager(this, 8));
        adapterUser = new ActivityGameInUserAdapter();
        viewBinding.recyclerAvatar.setAdapter(adapterUser);
        adapterUser.setOnItemClickListener((adapter, view, position) -> {
            GameUserListBean item = adapterUser.getItem(position);
            //个人信息
            if (item.getType() == 0) {
                RouterUser.PersonalDetailActivity(item.getUserId());
            } else {
                Bundle bundle = new Bundle();

                bundle.putString("extra_game_id", activityId);

                GameInnerUserListDialog dialog = BaseDialog.showDialog(this, GameInnerUserListDialog.class, bundle);
            }
        });
    }

    /**
     * fromType 1 opens the InitPunishOpenDialog and fromType 2 the GamePunishOpenDialog; any other
     * value opens nothing and leaves the lists as they are.
     */
    private void loadPunish(GameConversationBean item, int next2) {
        if (item.getFromType() == 1) {
            openInitPunishDialog(item, next2);
        } else if (item.getFromType() == 2) {
            openPunishDialog(item, next2);
        }
    }

    private void openPunishDialog(GameConversationBean item, int next2) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_game_type", extraGameType);
        bundle.putParcelable("extra_game_info", item);
        // Stored in the field so onNext and onDismiss can clear it; both callbacks set it and
        // initPunishOpenDialog back to null.
        gamePunishOpenDialog = BaseDialog.showDialog(this, GamePunishOpenDialog.class, bundle);
        gamePunishOpenDialog.setOnDismissListener(new GamePunishOpenDialog.OnDismissListener() {

            @Override
            public void onOpenPunish(int id) {
                // Drops every card whose id matches the opened one. For example, listPunish ids
                // [5, 7, 5] with id 5 become [7], and the badge then reads "x1".
                ArrayList<GameConversationBean> listPunish = new ArrayList<>();
                for (GameConversationBean conversationBean : GameActivity.this.listPunish) {
                    if (conversationBean.getReadPunishCardId() != id) {
                        listPunish.add(conversationBean);
                    }
                }
                GameActivity.this.listPunish = listPunish;

                ArrayList<GameConversationBean> listPop = new ArrayList<>();
                for (GameConversationBean conversationBean : listPopList) {
                    // Entries whose id is 0 are always kept in listPopList, even when the opened
                    // id is 0, while listPunish drops id-0 entries in that case.
                    if (conversationBean.getReadPunishCardId() != 0 && conversationBean.getReadPunishCardId() == id) {
                        continue;
                    }
                    listPop.add(conversationBean);
                }
                listPopList = listPop;
                viewBinding.tvVideoPopPunishPack.setText("x" + listPunish.size());
                if (listPunish.isEmpty()) {
                    viewBinding.llVideoPopPunishPack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(int id, boolean hasClose) {
                initPunishOpenDialog = null;
                gamePunishOpenDialog = null;
                showShareDialog = false;
                // Chaining happens only for dialogs opened from listPopList (next2 not -1) while
                // items remain in that list.
                if (next2 != -1 && !listPopList.isEmpty()) {
                    GameConversationBean next2Conversation = GameActivity.this.listPopList.get(0);
                    if (next2Conversation.getReadPunishCardId() != id) {
                        // The head no longer matches the handled card, for example because
                        // onOpenPunish already removed it, so the new head is shown.
                        onPopNext(next2);
                    } else if (!hasClose) {
                        listPopList.remove(0);
                        if (!listPopList.isEmpty()) {
                            onPopNext(next2);
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                gamePunishOpenDialog = null;
                initPunishOpenDialog = null;
                showShareDialog = false;
            }
        });
    }

    /**
     * Same list handling and chaining as openPunishDialog, but the bundle carries only the card
     * and no game type.
     */
    private void openInitPunishDialog(GameConversationBean item, int next2) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_game_info", item);
        initPunishOpenDialog = BaseDialog.showDialog(this, InitPunishOpenDialog.class, bundle);
        initPunishOpenDialog.setOnDismissListener(new InitPunishOpenDialog.OnDismissListener() {

            @Override
            public void onOpenPunish(int id) {
                ArrayList<GameConversationBean> listPunish = new ArrayList<>();
                for (GameConversationBean conversationBean : GameActivity.this.listPunish) {
                    if (conversationBean.getReadPunishCardId() != id) {
                        listPunish.add(conversationBean);
                    }
                }
                GameActivity.this.listPunish = listPunish;

                ArrayList<GameConversationBean> listPop = new ArrayList<>();
                for (GameConversationBean conversationBean : listPopList) {
                    if (conversationBean.getReadPunishCardId() != 0 && conversationBean.getReadPunishCardId() == id) {
                        continue;
                    }
                    listPop.add(conversationBean);
                }
                listPopList = listPop;
                viewBinding.tvVideoPopPunishPack.setText("x" + listPunish.size());
                if (listPunish.isEmpty()) {
                    viewBinding.llVideoPopPunishPack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(int id, boolean hasClose) {
                initPunishOpenDialog = null;
                gamePunishOpenDialog = null;
                showShareDialog = false;
                if (next2 != -1 && !listPopList.isEmpty()) {
                    GameConversationBean next2Conversation = GameActivity.this.listPopList.get(0);
                    if (next2Conversation.getReadPunishCardId() != id) {
                        onPopNext(next2);
                    } else if (!hasClose) {
                        listPopList.remove(0);
                        if (!listPopList.isEmpty()) {
                            onPopNext(next2);
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                initPunishOpenDialog = null;
                gamePunishOpenDialog = null;
                showShareDialog = false;
            }
        });
    }

    /**
     * Callers check that listPopList is not empty first. Red packets and punish cards are told
     * apart by message type, and any other type is ignored.
     */
    private void onPopNext(int next2) {
        GameConversationBean gameConversationBean = listPopList.get(0);
        if (gameConversationBean.getMsgType().equals("OCM:GameRedPacket")) {
            openRedPacketDialog(gameConversationBean, next2);
        } else if (gameConversationBean.getMsgType().equals("OCM:GamePunishCard")) {
            loadPunish(gameConversationBean, next2);
        }
    }

    private void openRedPacketDialog(GameConversationBean gameConversationBean, int next2) {
    }

    @Override
    public boolean hideTitleBar() {
        return true;
    }

    private void initListener() {
        // Back arrow goes through the quit confirmation rather than finishing directly.
        viewBinding.imgBack.setOnClickListener(v -> quitGame());
        viewBinding.imgMore.setOnClickListener(this);
        viewBinding.imgGift.setOnClickListener(this);
        viewBinding.imgRedPkg.setOnClickListener(this);
        viewBinding.imgPunish.setOnClickListener(this);
    }

    /**
     * Asks for confirmation, then posts faceGameQuit with quickGameId set to activityId.
     */
    private void quitGame() {
        AppDialogUtil.showNoTitleDialog(this, "你确定要退出房间吗？", "取消", "确定", new AppDialogUtil.DialogClickInterface() {
            @Override
            public void onSureClick() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quickGameId", activityId);
                BizLayer.getInstance().getDynamicModule().faceGameQuit(jsonObject, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The screen closes only after the server accepts the quit; on failure the
                        // user stays in the room.
                        finish();
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * The back key does nothing, so leaving goes through quitGame from the back arrow or the more
     * menu.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // A click within the FastClickUtils interval is dropped before any button is handled.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.img_more) {
            Bundle bundle = new Bundle();
            // isHost stays false until loadRoomInfo sets it from room data; the more dialog
            // decides host-only options from this flag.
            bundle.putBoolean("isHost", GameActivity.this.isHost);
            bundle.putBoolean("gameStart", true);
            GameMoreDialog gameMoreDialog = BottomBaseDialog.showDialog(this, GameMoreDialog.class, bundle);
            gameMoreDialog.setListener(new GameMoreDialog.OnSelectOnClickListener() {
                @Override
                public void onTranHost() {
                    Intent intent = new Intent(GameActivity.this, GameTransHostActivity.class);
                    intent.putExtra("extra_type", 1);
                    intent.putExtra("extraId", GameActivity.this.activityId);
                    intent.putExtra("extra_game_type", extraGameType);
                    // Launches host transfer with request code 2, extra_type 1, the game id and
                    // the current game type.
                    startActivityForResult(intent, 2);
                }

                @Override
                public void onEndActivity() {
                    endGame();
                }

                @Override
                public void onReport() {
                    // Opens the dialer with the number filled in; the call is not placed until the
                    // user confirms in the dialer.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + 110));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void onQuit() {
                    quitGame();
                }
            });
        }
        // The ids are checked with separate ifs, but a view has one id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.img_gift) {
            giftDialog();
        }
        if (v.getId() == R.id.img_red_pkg) {
            sendRedPkg();
        }
        if (v.getId() == R.id.img_punish) {
            punishDialog();
        }
    }

    private void endGame() {

    }

    private void punishDialog() {
        Bundle bundle = new Bundle();
        // faceId comes from the room detail response and stays null until that request succeeds.
        bundle.putString("extra_game_id", faceId);
        bundle.putInt("extra_game_type", extraGameType);
        GamePunishDialog.showDialog(this, GamePunishDialog.class, bundle);
    }

    private void giftDialog() {
        Bundle bundle = new Bundle();
        // Uses faceId like punishDialog, so it also depends on getRoomDetail having succeeded.
        bundle.putString("extra_game_id", faceId);
        bundle.putInt("extra_game_type", extraGameType);
        GameGiftDialog.showDialog(this, GameGiftDialog.class, bundle);
    }

    /**
     * Fetches the user count for faceId with queryType 3 first, because the red-packet dialog
     * needs that count in its bundle.
     */
    private void sendRedPkg() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relationId", faceId);
        jsonObject.put("queryType", 3);
        BizLayer.getInstance().getDynamicModule().getGameUserNum(jsonObject, new AresSubscriber<GameDetailBean>() {
            @Override
            protected void onSuccess(GameDetailBean gameDetailBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_user_count", gameDetailBean.getUserCount());

                // The dialog gets activityId as its game id, while the query above used faceId.
                bundle.putString("extra_game_id", activityId);

                bundle.putInt("extra_scenario_type", 4);
                bundle.putInt("extra_game_type", extraGameType);
                GameRedPkgAddDialog gameRedPkgAddDialog = BaseDialog.showDialog(GameActivity.this, GameRedPkgAddDialog.class, bundle);
            }
        });
    }

    /**
     * Room id from the detail response, used by the gift, punish and red-packet actions.
     */
    private String faceId;

    public void getRoomDetail() {
        // Shares the FastClickUtils interval with onClick, so a button click just before this call
        // makes it return without requesting anything.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        viewBinding.tvFaceGameTip.setVisibility(View.VISIBLE);
        // The tip view is shown before the request and is not hidden in this method.
        jsonObject.put("gameId", activityId);

        BizLayer.getInstance().getDynamicModule().faceGameDetail(jsonObject, new AresSubscriber<GameFaceInfoBean>() {
            @Override
            protected void onSuccess(GameFaceInfoBean gameFaceInfoBean) {
                faceId = gameFaceInfoBean.getId();
                // The room id is set before joinRoom so the join uses the id from this response.
                gameManager.setRongRoomId(gameFaceInfoBean.getRongRoomId());
                gameManager.joinRoom();
                viewBinding.tvGamePwd.setText("口令暗号:" + gameFaceInfoBean.getRoomPassword());
                // From here on, dialogs get the server's game type instead of the injected one.
                extraGameType = gameFaceInfoBean.getGameType();
                viewBinding.tvGamePwd.setOnClickListener(v ->
                        GameTokenDialog.Companion.instance(gameFaceInfoBean.getRoomPassword())
                                .show(getSupportFragmentManager(), "game_token_dialog")
                );
            }
        });
    }

    private void getPlayUser() {
        // Uses FastClickUtils1, not the FastClickUtils check that getRoomDetail consulted just
        // before in onCreate.
        if (FastClickUtils1.isFastClick()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("oneself", true);
        jsonObject.put("quickGameId", activityId);

        BizLayer.getInstance().getDynamicModule().faceGameUserList(jsonObject, new AresSubscriber<GameFaceUserListInfo>() {
            @Override
            protected void onSuccess(GameFaceUserListInfo gameFaceUserListInfo) {

                // Builds a type-1 head, at most six players and a type-2 tail holding the total.
                // For example, ten players give the head, players 0 to 5 and a tail of "10", eight
                // items in all.
                ArrayList<GameUserListBean> totalList = new ArrayList<>();
                totalList.add(new GameUserListBean(1, ""));

                if (gameFaceUserListInfo.getPlayers().size() > 6) {
                    totalList.addAll(gameFaceUserListInfo.getPlayers().subList(0, 6));
                } else {
                    totalList.addAll(gameFaceUserListInfo.getPlayers());
                }

                totalList.add(new GameUserListBean(2, String.valueOf(gameFaceUserListInfo.getTotalPlayers())));
                adapterUser.setList(totalList);
            }


        });
    }

    @Override
    public ActivityGameInMoreBinding generateViewBinding() {
        return ActivityGameInMoreBinding.inflate(getLayoutInflater());
    }

    /**
     * Records host status, then closes the screen for status 30 or 40 with a toast; finish does
     * not return, so both checks always run.
     */
    private void loadRoomInfo(GameDetailBean room) {
        isHost = room.isHosted();

        if (room.getActivityStatus() == 30) {
            showToast("活动已结束");
            finish();
        }
        if (room.getActivityStatus() == 40) {
            showToast("活动已取消");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen when the activity started with request code 1 returns result code
        // 9999.
        if (requestCode == 1) {
            if (resultCode == 9999) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecharge(WeChatPaySignBean event) {
        if (!event.getTag().equals("buy")) {
            return;
        }
        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the block at
        // once.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecharge(NextPopEvent event) {
        popAnim.pollFirst();
        viewBinding.popFloatLayout.setVisibility(View.GONE);
        //显示下一个消息
        mHandler.sendEmptyMessage(WHAT_SHOW_GIFT_INFO);
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        mMessageViewModel.onViewClick(clickType, data);
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return mMessageViewModel.onViewLongClick(clickType, data);
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive, and
     * runs on the main looper because it touches views.
     */
    static class WeakReferenceHandler extends Handler {

        private final WeakReference<GameActivity> mRef;

        public WeakReferenceHandler(GameActivity reference) {
            super(Looper.getMainLooper());
            mRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final GameActivity ref = mRef.get();
            if (ref == null)
                return;
            switch (msg.what) {
                case WHAT_SHOW_GIFT_INFO:
                    //动画队列里有数据时才开始动画
                    if (popAnim.peekFirst() != null) {
                        // The head stays in popAnim while shown; it is removed only when
                        // NextPopEvent arrives.
                        ref.viewBinding.popFloatLayout.setVisibility(View.VISIBLE);
                        ref.viewBinding.popFloatLayout.updateInfo(popAnim.peekFirst(),
                                () -> null);
                    }
                default:
                    break;
            }
        }
    }


    /**
     * Created at construction, so appendInQueue and NextPopEvent can post to it from the start of
     * onCreate.
     */
    private final Handler mHandler = new WeakReferenceHandler(this);

    //礼物展示队列
    private static final LinkedList<GameConversationBean> popAnim = new LinkedList<>();

    /**
     * Clears the static queue rather than only this screen's entries, because every GameActivity
     * uses the same popAnim.
     */
    private void resetArGift() {
        popAnim.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds a gift to the tail and starts the display only when the queue was empty before. For
     * example, adding A to an empty queue gives size 1 and shows A, and adding B then gives size
     * 2, so B waits for A's NextPopEvent.
     */
    private void appendInQueue(GameConversationBean giftBean) {
        popAnim.offerLast(giftBean);

        if (popAnim.size() == 1) {
            mHandler.sendEmptyMessage(WHAT_SHOW_GIFT_INFO);
        }
    }

    @Override
    public void sendInputView(ChatInputView chatInputView) {
        chatInputView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onStartRecord() {
                // getExternalFilesDir(null) is app-specific storage, and mkdirs creates the voice
                // folder on the first recording.
                String audioPath = getExternalFilesDir(null).getAbsolutePath() + "/voice";
                File audioFile = new File(audioPath);
                if (!audioFile.exists()) {
                    audioFile.mkdirs();
                }
                // The file name is the current time in yyyy-MM-dd-HHmmss form from a China-locale
                // calendar, so two recordings started in the same second get the same name.
                chatInputView.setRecordVoiceFile(audioFile.getPath(), DateFormat.format("yyyy-MM-dd-HHmmss", Calendar.getInstance(Locale.CHINA)) + "");
            }

            @Override
            public void onFinishRecord(File audioFile, int duration) {
                // Recordings shorter than two seconds show a "too short" toast and are not sent;
                // the recorded file is left in place.
                if (duration < 2) {
                    ToastUtil.showMessage(getString(com.gallarix.message.R.string.talk_short));
                    return;
                }
                HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(audioFile), duration);
                // The target is activityId with the GROUP type set in initMessageRecycle. "[语音]" is
                // the push text.
                Message message = Message.obtain(activityId, mConversationType, voiceMessage);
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

    }
}
