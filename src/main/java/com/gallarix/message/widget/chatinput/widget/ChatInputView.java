/*
 * Chat input bar that hosts a text field, a send button, a row of menu buttons, a bottom panel
 * container, an emoji panel and a hold-to-record voice area with a countdown. All button clicks go
 * through one shared click listener, which toggles these panels and hands the real work to the
 * OnMenuClickListener. The recording controller calls back into this view, which starts a
 * TimeCounter whose ticks drive the timer label and swap static images for SVGA animations. A
 * global layout listener measures the soft keyboard height once, and that height is later used to
 * size the panel. The context must be an Activity, and setMenuClickListener and setActivity should
 * be called before the user touches the record button, emoji button or recorder.
 */
package com.gallarix.message.widget.chatinput.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.gallarix.message.R;
import com.gallarix.message.widget.chatinput.ChatInputStyle;
import com.gallarix.message.widget.chatinput.listener.OnMenuClickListener;
import com.gallarix.message.widget.chatinput.listener.RecordVoiceListener;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.plugin_widget.voicerecordview.RecordControllerView;
import com.gallarix.plugin_widget.voicerecordview.RecordVoiceActionListener;
import com.gallarix.plugin_widget.voicerecordview.RecordVoiceButton;

import java.io.File;

/**
 * 对话框的输入界面，用来处理Menu与Input的布局变化。
 *
 */
public class ChatInputView extends LinearLayout implements TextWatcher,
        RecordControllerView.OnRecordActionListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Recording length in seconds; onStart multiplies it by 1000, giving a 61000 ms countdown that
     * ticks once per second.
     */
    public static final int VOICE_TIME_LENGTH = 61;
    /**
     * Static, so all instances share it: 280dp converted to pixels, used by showEmojiLayout as the
     * panel height.
     */
    public static int sMenuHeight = DisplayUtils.dp2px(280);
    private Window mWindow;
    private OnMenuClickListener mListener;
    private Context mContext;
    private EditText mChatInput;
    /**
     * Created lazily the first time showEmojiLayout runs, then reused.
     */
    CustomEmojiView mEmojiView;
    private TextView mSendBtn;
    private LinearLayout mMenuItemContainer;
    private FrameLayout mMenuContainer;
    private RelativeLayout mRecordVoiceRl;
    private LinearLayout mRecordContentLl;
    private TextView mRecordTv;
    private TextView mAuroraShowTimeTv;
    private TextView mRecordHintTv;
    private RecordVoiceButton mRecordVoiceBtn;
    /**
     * Latest text snapshot from onTextChanged, passed to the listener on send; it stays null until
     * the text first changes.
     */
    private CharSequence mInput;
    private InputMethodManager mImm;
    /**
     * Set when the input is touched, cleared whenever the keyboard is hidden here, and also
     * updated by onGlobalLayout while the keyboard height is still unknown.
     */
    private boolean mShowSoftInput = false;
    /**
     * Id of the last button handled by the voice/emoji branch of the click listener.
     */
    private int mShowMenuId;
    /**
     * Last measured covered height; it starts at 0, so a first layout pass with nothing covered
     * does not count as a change.
     */
    private int mOldh;
    /**
     * Screen height in pixels, taken once in init and compared with the bottom of the visible
     * frame.
     */
    private int mHeight;
    /**
     * Zero until onGlobalLayout measures a keyboard; once it is nonzero, measuring stops for good.
     */
    private int mSoftKeyboardHeight;
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * A new counter is created for each recording in onStart; it is cancelled by either tap
     * callback and on detach.
     */
    private TimeCounter mTimeCounter;
    private ImageView mLeftDefaultIv;
    private ImageView mRightDefaultIv;
    private SVGAImageView mLeftDefaultSvga;
    private SVGAImageView mRightDefaultSvga;
    private ChatInputStyle mStyle;

    private FragmentActivity mActivity;
    private LinearLayout llEmoji;
    /**
     * Stays true until the first input touch that happens after the keyboard height is known.
     */
    private boolean mInit = true;
    private ImageView imgMore;//更多按钮
    private boolean isRyIm;

    public void setRyIm(boolean ryIm) {
        isRyIm = ryIm;
    }
    /**
     * Countdown that drives the recording labels and animation once per second while the user is
     * recording.
     */
    private class TimeCounter extends CountDownTimer {
        /**
         *
         * @param millisInFuture
         *      The number of millis in the future from the call to {@link #start()}
         *      until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval
         *      The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long l) {
            // Whole seconds left, truncated: l = 8500 gives 8, and l = 45200 gives 45.
            int lastTime = (int) (l / 1000);
            // In the last ten seconds a warning is shown with the remaining count, for example the
            // warning text followed by 8.
            if (lastTime < 10) {
                mAuroraShowTimeTv.setVisibility(View.VISIBLE);
                mAuroraShowTimeTv.setText(mContext.getString
                        (R.string.recording_will_stop_in_seconds) + lastTime);
            } else {
                mAuroraShowTimeTv.setVisibility(View.GONE);
            }
            // The label shows elapsed seconds as 60 minus remaining; with 45 seconds left it shows
            // 15.
            mRecordTv.setText(mContext.getString(R.string.release_send)+
                    "\t"+
                    (60-lastTime)+"“");
            // Runs on every tick, so both SVGA assets are parsed again each second while
            // recording.
            initSvgaInit(true);
        }
        @Override
        public void onFinish() {
            mAuroraShowTimeTv.setVisibility(View.GONE);
            // On time-out the recording is ended through the button with true, and the label is
            // pinned at 60.
            mRecordVoiceBtn.finishRecord(true);
            mRecordTv.setText(mContext.getString(R.string.release_send)+
                    "\t 60"+"“");
            initSvgaInit(false);
        }
    }
    /**
     * Without attrs only the base init runs, so mStyle stays null, the input keeps its layout
     * defaults and the media player stream type is never set.
     */
    public ChatInputView(Context context) {
        super(context);
        init(context);
    }
    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    /**
     * Inflates the layout and wires every menu button to the one shared click listener. The cast
     * of context to Activity throws a ClassCastException for any other context.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.view_chatinput, this);
        mChatInput = (EditText) findViewById(R.id.aurora_et_chat_input_1);
        mChatInput.addTextChangedListener(this);
        mSendBtn = (TextView)findViewById(R.id.aurora_menuitem_ib_send);
        mSendBtn.setOnClickListener(onMenuItemClickListener);
        imgMore = findViewById(R.id.img_more);
        imgMore.setOnClickListener(onMenuItemClickListener);
        findViewById(R.id.aurora_fl_menu_item_voice).setOnClickListener(onMenuItemClickListener); //语音或文字按钮
        findViewById(R.id.aurora_fl_menu_item_emoji).setOnClickListener(onMenuItemClickListener); //表情按钮
        findViewById(R.id.aurora_fl_menu_item_gift).setOnClickListener(onMenuItemClickListener); //礼物按钮
        findViewById(R.id.rl_base_redpack_container).setOnClickListener(onMenuItemClickListener); //红包按钮
        findViewById(R.id.aurora_fl_menu_item_photo).setOnClickListener(onMenuItemClickListener); //图片按钮
        findViewById(R.id.aurora_fl_menu_item_camera).setOnClickListener(onMenuItemClickListener);//拍摄按钮
        findViewById(R.id.aurora_fl_menu_item_punish).setOnClickListener(onMenuItemClickListener);//惩罚按钮
        findViewById(R.id.aurora_fl_menu_item_game).setOnClickListener(onMenuItemClickListener);
        mMenuItemContainer = (LinearLayout)findViewById(R.id.aurora_ll_menuitem_container);
        mMenuContainer = findViewById(R.id.aurora_fl_menu_container);
        // The panel starts hidden and is shown only by showMenuLayout.
        mMenuContainer.setVisibility(GONE);
        mRecordVoiceRl = findViewById(R.id.aurora_rl_recordvoice_container);
        mRecordContentLl = findViewById(R.id.aurora_ll_recordvoice_content_container);
        RecordControllerView recordController = findViewById(R.id.aurora_rcv_recordvoice_controller);
        mAuroraShowTimeTv = findViewById(R.id.aurora_show_time_tv);
        mRecordTv = findViewById(R.id.aurora_tv_recordvoice);
        mRecordHintTv = findViewById(R.id.aurora_tv_recordvoice_hint);
        mLeftDefaultIv = findViewById(R.id.left_default_iv);
        mRightDefaultIv = findViewById(R.id.right_default_iv);
        mLeftDefaultSvga = findViewById(R.id.left_default_svga);
        mRightDefaultSvga = findViewById(R.id.right_default_svga);
        llEmoji = findViewById(R.id.ll_emoji);
        mRecordVoiceBtn = (RecordVoiceButton)findViewById(R.id.aurora_rvb_recordvoice_record);
        mRecordVoiceBtn.setRecordController(recordController);
        // Calls mListener without a null check, so the menu listener must be set before the user
        // presses record; returning false lets the button keep handling the touch itself.
        mRecordVoiceBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mListener.openRecordPermission();
                }
                return false;
            }
        });
        mImm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        mWindow = ((Activity)context).getWindow();
        // Screen metrics are read once; the width goes to the recording controller and the height
        // becomes the reference for keyboard measurement.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;
        recordController.setWidth(width);
        recordController.setOnControllerListener(this);

        // Removed again in onDetachedFromWindow.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        mChatInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch after the keyboard height is known sizes the panel to match it;
                // while the height is still 0, the flag stays set and the next touch tries again.
                if (mInit) {
                    if (mSoftKeyboardHeight != 0) {
                        setMenuContainerHeight(getSoftKeyboardHeight());
                        mInit = false;
                    }
                }
                if (!mChatInput.isFocused()) {
                    mChatInput.setFocusable(true);
                    mChatInput.setFocusableInTouchMode(true);
                }
                // A touch on the input closes the panel and marks the keyboard as shown; returning
                // false lets the EditText still place the cursor and open the keyboard.
                dismissMenuLayout();
                mShowSoftInput = true;
                return false;
            }
        });
    }
    /**
     * Runs the base init first, then applies the ChatInputStyle parsed from the XML attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        init(context);
        // During construction no layout pass has run yet, so the measured height is still 0 and
        // setMenuContainerHeight leaves the panel unchanged.
        setMenuContainerHeight(getSoftKeyboardHeight());
        mStyle = ChatInputStyle.parse(context, attrs);
        mChatInput.setMaxLines(mStyle.getInputMaxLines());
        mChatInput.setHint(mStyle.getInputHint());
        mChatInput.setText(mStyle.getInputText());
        mChatInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getInputTextSize());
        mChatInput.setBackgroundResource(mStyle.getInputEditTextBg());
        // The styled right padding is widened by the dp_34 dimension.
        mChatInput.setPadding(mStyle.getInputPaddingLeft(), mStyle.getInputPaddingTop(),
                mStyle.getInputPaddingRight() + DisplayUtils.getDimensionPixelSize(R.dimen.dp_34),
                mStyle.getInputPaddingBottom());
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        // Returning false from onError makes MediaPlayer go on to call its completion listener, if
        // one is set.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * 设置所有Menu的点击监听器
     *
     * @param listener 事件监听器
     */
    public void setMenuClickListener(OnMenuClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mInput = s;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public EditText getInputView() {
        return mChatInput;
    }

    /**
     * Blocks the calling thread, the UI thread when reached from a click, for 100 ms. It then
     * shows the panel before hiding the keyboard and clears the keyboard flag.
     */
    public void dismissSoftInputAndShowMenu() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        showMenuLayout();
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(mChatInput.getWindowToken(), 0);
        }
        mShowSoftInput = false;
    }

    /**
     * The input is cleared only when the listener accepts the message. The panel and keyboard are
     * always hidden, and the window is set to always-hidden with adjust-resize. mImm is used here
     * without the null check that dismissSoftInputAndShowMenu has.
     */
    public void sendTextMsg() {
        if (onSubmit()) {
            mChatInput.setText("");
        }
        dismissMenuLayout();
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mShowSoftInput = false;
    }

    /**
     * 设置RecordVoice空间的录音文件。在录音完成之后将录音保存到指定的文件中
     * @param filePath 文件路径
     * @param newFileName 文件名称
     */
    public void setRecordVoiceFile(String filePath, String newFileName) {
        mRecordVoiceBtn.setVoiceFilePath(filePath, newFileName);
    }

    /**
     * Wraps the given listener so each of the five recording callbacks is forwarded one-to-one;
     * the listener must not be null when a callback fires.
     */
    public void setRecordVoiceListener(final RecordVoiceListener listener) {
        mRecordVoiceBtn.setRecordVoiceListener(new RecordVoiceActionListener() {
            @Override
            public void onStartRecord() {
                listener.onStartRecord();
            }
            @Override
            public void onFinishRecord(File audioFile, int time) {
                listener.onFinishRecord(audioFile, time);
            }

            @Override
            public void onCancelRecord() {
                listener.onCancelRecord();
            }

            @Override
            public void onPreviewCancel() {
                listener.onPreviewCancel();
            }

            @Override
            public void onPreviewSend() {
                listener.onPreviewSend();
            }

        });
    }

    public void dismissMenuLayout() {
        mMenuContainer.setVisibility(View.GONE);
    }

    public void showMenuLayout() {
        mMenuContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the emoji panel and shows both the record container and its inner content, which
     * onLeftUpTapped may have hidden.
     */
    public void showRecordVoiceLayout() {
        llEmoji.setVisibility(View.GONE);
        mRecordVoiceRl.setVisibility(View.VISIBLE);
        mRecordContentLl.setVisibility(View.VISIBLE);
    }

    public void dismissRecordVoiceLayout() {
        mRecordVoiceRl.setVisibility(View.GONE);
    }

    /**
     * The emoji view is bound to mActivity, so setActivity must be called before the first emoji
     * click; later calls reuse the same view and only reset visibility and height.
     */
    public void showEmojiLayout() {
        dismissRecordVoiceLayout();
        llEmoji.setVisibility(View.VISIBLE);
        if (mEmojiView == null) {
            mEmojiView = new CustomEmojiView();
            mEmojiView.setOnSelectEmojiListener(new CustomEmojiView.OnSelectEmojiListener() {
                @Override
                public void selectEmoji(String str) {
                    if (!mChatInput.isEnabled()) {
                        return;
                    }
                    // Replaces the current selection with the chosen emoji, so selection 3..5
                    // becomes the emoji. A negative selection, meaning no cursor, is clamped to 0,
                    // so the emoji is inserted at the start.
                    int curPosition = mChatInput.getSelectionStart();
                    int end = mChatInput.getSelectionEnd();
                    if (curPosition < 0) {
                        curPosition = 0;
                    }
                    if (end < 0) {
                        end = 0;
                    }
                    mChatInput.getEditableText().replace(curPosition, end, str);
                }
            });
            mEmojiView.bindView(mActivity,findViewById(R.id.ll_emoji));
        }
        setMenuContainerHeight(sMenuHeight);
    }

    public void dismissEmojiLayout() {
        llEmoji.setVisibility(View.GONE);
    }

    public void dismissMenuItemContainer() {
        mMenuItemContainer.setVisibility(View.GONE);
    }

    /**
     * Ignores 0 or negative heights so an unmeasured keyboard never collapses the panel. Each call
     * installs fresh LinearLayout params of full width and the given height.
     */
    public void setMenuContainerHeight(int softInputHeight) {
        if (softInputHeight > 0) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, softInputHeight);
            mMenuContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * False when no listener is set; otherwise the listener's answer, called with false as the
     * second argument.
     */
    private boolean onSubmit() {
        return mListener != null && mListener.onSendTextMessage(mInput, false);
    }

    public boolean getSoftInputState() {
        return mShowSoftInput;
    }

    public void setSoftInputState(boolean state) {
        this.mShowSoftInput = state;
    }

    /**
     * Returns the panel's View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public int getMenuState() {
        return mMenuContainer.getVisibility();
    }

    /**
     * Shared handler for every button wired in init; it branches on the clicked view id.
     */
    private final OnClickListener onMenuItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Becomes true only when the listener accepts the voice menu; later it decides whether
            // a voice click may open the panel.
            boolean share = false;
            // The more button toggles the menu row and closes the record, panel and emoji areas.
            if (v.getId() == R.id.img_more) {
                if(mMenuItemContainer.getVisibility() == View.VISIBLE) {
                    mMenuItemContainer.setVisibility(GONE);
                } else {
                    mMenuItemContainer.setVisibility(VISIBLE);
                }
                dismissRecordVoiceLayout();
                dismissMenuLayout();
                dismissEmojiLayout();
            }else if (v.getId() == R.id.aurora_menuitem_ib_send) {
                sendTextMsg();
            } else if (v.getId() == R.id.aurora_fl_menu_item_gift) {
                // Gift and red packet close their areas only when the listener returns true.
                if (mListener != null) {
                    if(mListener.switchToGiftMenu()) {
                        dismissRecordVoiceLayout();
                        dismissMenuLayout();
                        dismissEmojiLayout();
                        dismissMenuItemContainer();
                    }
                }
            }  else if (v.getId() == R.id.rl_base_redpack_container) {
                if (mListener != null) {
                    if(mListener.switchToRedPackageMenu()) {
                        dismissMenuLayout();
                        dismissMenuItemContainer();
                    }
                }
            } else if (v.getId() == R.id.aurora_fl_menu_item_photo) {
                // Photo, camera, punish and game each close the record area, panel and menu row
                // before handing control to the listener.
                if (mListener != null) {
                    dismissRecordVoiceLayout();
                    dismissMenuLayout();
                    dismissMenuItemContainer();
                    mListener.switchToGalleryMode();
                }
            } else if (v.getId() == R.id.aurora_fl_menu_item_camera) {
                if (mListener != null) {
                    dismissRecordVoiceLayout();
                    dismissMenuLayout();
                    dismissMenuItemContainer();
                    mListener.switchToCameraMode();
                }
            }else if (v.getId() == R.id.aurora_fl_menu_item_punish) {
                if (mListener != null) {
                    dismissRecordVoiceLayout();
                    dismissMenuLayout();
                    dismissMenuItemContainer();
                    mListener.switchToPunishMenu();
                }
            }else if (v.getId() == R.id.aurora_fl_menu_item_game) {
                if (mListener != null) {
                    dismissRecordVoiceLayout();
                    dismissMenuLayout();
                    dismissMenuItemContainer();
                    mListener.switchToGameMenu();
                }
            } else {
                // Of the views wired in init, only the voice and emoji buttons reach this branch.
                if (v.getId() == R.id.aurora_fl_menu_item_voice) {
                    if (mListener != null) {
                        if(mListener.switchToVoiceMenu()) {
                            share = true;
                            showRecordVoiceLayout();
                            dismissMenuItemContainer();
                        }
                    }
                } else if (v.getId() == R.id.aurora_fl_menu_item_emoji) {
                    if (mListener != null) {
                        if(mListener.switchToEmojiMode()) {
                            showEmojiLayout();
                            dismissMenuItemContainer();
                        }
                    }

                } else {
                    if (mShowMenuId == v.getId()) {
                        dismissMenuLayout();
                    }
                }
                // When the panel is hidden, a voice click opens it only if the voice menu was
                // accepted, but an emoji click always opens it, even when switchToEmojiMode
                // returned false. Each opening goes through the 100 ms sleep.
                if (mMenuContainer.getVisibility() != VISIBLE) {
                    if (v.getId() == R.id.aurora_fl_menu_item_voice) {
                        if (share) {
                            dismissSoftInputAndShowMenu();
                        }
                    } else {
                        dismissSoftInputAndShowMenu();
                    }

                }
                mShowMenuId = v.getId();
                // A keyboard still marked as shown is closed, so the panel and keyboard are not
                // both up.
                if (mShowSoftInput) {
                    closeSoftKeyboard(mChatInput);
                    mShowSoftInput = false;
                }
            }
        }
    };


    /**
     * Starts a recording: resets the label to 0, starts a new 61-second counter ticking every
     * second, hides the hint and warning, and shows the static images.
     */
    @Override
    public void onStart() {
        Log.e("ChatInputView","starting chronometer");
        mRecordTv.setText(mContext.getString(R.string.release_send)+"\t 0“");
        mRecordTv.setVisibility(View.VISIBLE);
        mTimeCounter = new TimeCounter(VOICE_TIME_LENGTH * 1000, 1000);
        mTimeCounter.start();
        mRecordHintTv.setVisibility(View.INVISIBLE);
        mAuroraShowTimeTv.setVisibility(View.GONE);
        initSvgaInit(false);
    }

    @Override
    public void onMoving() {
        // onMoving, onMovedLeft and onMovedTop swap between the timer label and a hint text that
        // matches the drag direction.
        mRecordTv.setVisibility(View.VISIBLE);
        mRecordHintTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMovedLeft() {
        mRecordTv.setVisibility(View.INVISIBLE);
        mRecordHintTv.setVisibility(View.VISIBLE);
        mRecordHintTv.setText(getContext().getString(R.string.preview_play_audio_hint));
    }

    @Override
    public void onMovedTop() {
        mRecordTv.setVisibility(View.INVISIBLE);
        mRecordHintTv.setVisibility(View.VISIBLE);
        mRecordHintTv.setText(getContext().getString(R.string.cancel_record_voice_hint));
    }

    /**
     * Stops the countdown and hides the whole record content area; showRecordVoiceLayout makes it
     * visible again.
     */
    @Override
    public void onLeftUpTapped() {
        if(mTimeCounter!=null) {
            mTimeCounter.cancel();
        }
        mRecordTv.setVisibility(View.INVISIBLE);
        mRecordHintTv.setVisibility(View.INVISIBLE);
        mRecordContentLl.setVisibility(View.GONE);
    }

    /**
     * Stops the countdown and restores the idle look: label reset to 0, default hint shown,
     * warning hidden and static images back.
     */
    @Override
    public void onRightUpTapped() {
        if(mTimeCounter!=null) {
            mTimeCounter.cancel();
        }
        mRecordTv.setVisibility(View.INVISIBLE);
        mRecordTv.setText(mContext.getString(R.string.release_send)+"\t 0“");
        mRecordHintTv.setText(getContext().getString(R.string.record_voice_hint));
        mRecordHintTv.setVisibility(View.VISIBLE);
        mAuroraShowTimeTv.setVisibility(View.GONE);
        initSvgaInit(false);
    }

    /**
     * 重置SoftInputMode的模式并且对InputView隐藏Menu
     */
    public void dismissMenuAndResetSoftMode() {
        // Unlike sendTextMsg, this uses adjust-pan, then blocks the calling thread for 100 ms
        // before hiding the panel.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dismissMenuLayout();
    }

    /**
     * Static helper that returns silently for a null view or a view not attached to a window (null
     * token).
     */
    public static void closeSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        if (view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Stops the countdown, releases the media player, and unregisters the layout listener added in
     * init.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
        mMediaPlayer.release();
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);
        mMediaPlayer = null;
    }

    /**
     * Measures the keyboard until a height has been found. For example, mHeight 2340 and a visible
     * bottom of 1500 give h = 840; since that differs from the previous 0, the keyboard is marked
     * shown and 840 is stored, and later calls skip all of this. Any exception, such as a failed
     * Activity cast, is printed and ignored.
     */
    @Override
    public void onGlobalLayout() {
        if (mSoftKeyboardHeight == 0) {
            try {
                Rect r = new Rect();
                //获取窗口的可见区域
                ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //屏幕高度减去可见区域底部，得到软键盘的高度
                int h = mHeight - r.bottom;
                if (mOldh != -1 && h != mOldh) {
                    mShowSoftInput = h > 0;
                    if (mShowSoftInput) {
                        mSoftKeyboardHeight = h;
                    }
                }
                mOldh = h;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns 0 until onGlobalLayout has measured a keyboard.
     */
    public int getSoftKeyboardHeight() {
        return mSoftKeyboardHeight;
    }

    public ChatInputStyle getStyle() {
        return mStyle;
    }

    public EditText getInputEditText()
    {
        return mChatInput;
    }

    public void setActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Puts the cursor after the new text, opens the keyboard and hides the panel; content must not
     * be null because its length is read.
     */
    public void setEditText(String content){
        if(mChatInput != null){
            mChatInput.setText(content);
            mChatInput.setSelection(content.length());
            openSoftKeyboard(mChatInput);
            dismissMenuLayout();
        }
    }

    /**
     * With true, hides the static images and shows two SVGA views, decoding both assets
     * asynchronously with mActivity as the parser context. Each completion sets the parsed item
     * and steps to frame 0 with the play flag set, and decode errors are ignored. With false, it
     * only switches back to the static images.
     */
    public void initSvgaInit(boolean isRecording) {
        if (isRecording) {
            mLeftDefaultIv.setVisibility(View.GONE);
            mRightDefaultIv.setVisibility(View.GONE);
            mLeftDefaultSvga.setVisibility(View.VISIBLE);
            mRightDefaultSvga.setVisibility(View.VISIBLE);
            SVGAParser parseLeft = new SVGAParser(mActivity);
            parseLeft.decodeFromAssets("chat_voice_left.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mLeftDefaultSvga != null) {
                        mLeftDefaultSvga.setVideoItem(videoItem);
                        mLeftDefaultSvga.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                }
            }, null);
            SVGAParser parseRight = new SVGAParser(mActivity);
            parseRight.decodeFromAssets("chat_voice_right.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mRightDefaultSvga != null) {
                        mRightDefaultSvga.setVideoItem(videoItem);
                        mRightDefaultSvga.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                }
            }, null);
        } else {
            mLeftDefaultIv.setVisibility(View.VISIBLE);
            mRightDefaultIv.setVisibility(View.VISIBLE);
            mLeftDefaultSvga.setVisibility(View.GONE);
            mRightDefaultSvga.setVisibility(View.GONE);
        }
    }

    public void loadFaceGameMenu() {
        // Shows or hides the face-to-face menu area, looked up by id on each call.
        findViewById(R.id.ll_face_to_face_menu).setVisibility(View.VISIBLE);
    }

    public void hideGameMenu() {
        findViewById(R.id.ll_face_to_face_menu).setVisibility(View.GONE);
    }

    /**
     * Makes the field focusable, requests focus and asks the input method to show the keyboard; a
     * null field is ignored.
     */
    public static void openSoftKeyboard(EditText noticeText) {
        if (noticeText == null) return;
        noticeText.setFocusable(true);
        noticeText.setFocusableInTouchMode(true);
        noticeText.requestFocus();
        InputMethodManager imm = (InputMethodManager) noticeText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(noticeText, 0);
    }
}
