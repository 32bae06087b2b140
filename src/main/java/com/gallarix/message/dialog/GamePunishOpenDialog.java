/*
 * Shows a punishment card in a centered dialog and reveals its text, picture or video when the
 * user taps to open it. initView reads the game id, game type and card info from the arguments. If
 * the card was already opened, it shows the stored content at once; otherwise it vibrates, plays a
 * shake animation and waits for a tap. The tap requests content either by card id or by game id
 * and type, then fills the same views and plays the reveal. An optional listener hears the open
 * event, the close-button press (with whether this dialog opened the card) and the final
 * dismissal, after which all video players are released.
 */
package com.gallarix.message.dialog;

import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.gallarix.message.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameConversationBean;
import com.gallarix.zhujubase.network.entity.game.GamePunishPriceBean;

public class GamePunishOpenDialog extends CenterBaseDialog {

    private ImageView imgContainer;
    private LinearLayout ll_container;
    private View viewOpen;
    private String activityId;
    /**
     * The initial 1 is always overwritten in initView by the argument, which falls back to 0 when
     * it is absent.
     */
    private int gameType = 1;
    private TextView tvPunish;
    /**
     * 0 means no card id; at tap time it selects the punishShark request instead of
     * openPunishCard.
     */
    private int readPunishCardId = 0;
    GameConversationBean extraBean;
    /**
     * Cover URL, first taken from the card info and then replaced by each successful response;
     * anim2 reloads the image from it.
     */
    private String openBgPath = "";
    private FrameLayout fl_punish_media;
    private ImageView ivPunish;
    private JzvdStd jzVideo;
    /**
     * Set only by a successful openPunishCard response and reported through onNext when the close
     * button is pressed.
     */
    private boolean opened = false;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_punish_open;
    }

    @Override
    public void bindView(View v) {
        initView();
    }

    private void initView() {
        // getArguments must be non-null here; the three keys are read without any other check.
        activityId = getArguments().getString("extra_game_id");
        gameType = getArguments().getInt("extra_game_type", 0);
        extraBean = getArguments().getParcelable("extra_game_info");
        if(extraBean != null) {
            openBgPath = extraBean.getContentCover();
            readPunishCardId = extraBean.getReadPunishCardId();
        }
        imgContainer = findViewById(R.id.img_container);
        ImageView img_close = findViewById(R.id.img_close);
        ll_container = findViewById(R.id.ll_container);
        viewOpen = findViewById(R.id.view_open);
        tvPunish = findViewById(R.id.tv_punish);
        fl_punish_media = findViewById(R.id.fl_punish_media);
        ivPunish = findViewById(R.id.iv_punish);
        jzVideo = findViewById(R.id.video_punish);
        jzVideo.fullscreenButton.setVisibility(View.GONE);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onNext is sent before dismissal starts, so the listener gets it ahead of
                // onDismiss.
                if (onDismissListener != null) {
                    onDismissListener.onNext(readPunishCardId, opened);
                }
                dismissAllowingStateLoss();
            }
        });

        viewOpen = findViewById(R.id.view_open);
        viewOpen.setOnClickListener(v -> {
            // Hiding the open view at once means it can no longer be tapped, so one tap starts at
            // most one request.
            viewOpen.setVisibility(View.GONE);
            // A known card id opens that card; otherwise content is drawn using the game id and
            // type.
            if (readPunishCardId != 0) {
                BizLayer.getInstance().getMineModule().openPunishCard(readPunishCardId, new AresSubscriber<GamePunishPriceBean>() {
                    @Override
                    protected void onSuccess(GamePunishPriceBean bean) {
                        opened = true;
                        // Prefers dsc and falls back to txtContent; when the resulting text is
                        // empty the label is hidden.
                        if (bean.getDsc() != null) {
                            tvPunish.setText(bean.getDsc());
                        } else {
                            tvPunish.setText(bean.getTxtContent());
                        }
                        if (tvPunish.getText().equals("")) {
                            tvPunish.setVisibility(View.GONE);
                        } else {
                            tvPunish.setVisibility(View.VISIBLE);
                        }
                        openBgPath = bean.getContentCover();
                        Glide.with(getContext()).load(openBgPath).into(imgContainer);
                        // Type 1 hides the whole media frame, type 2 shows attarUrl as an image,
                        // and any other value plays attarUrl as video with a poster frame loaded
                        // from the same URL.
                        if (bean.getContentType() == 1) {
                            fl_punish_media.setVisibility(View.GONE);
                        } else if (bean.getContentType() == 2) {
                            ivPunish.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with(getContext()).load(bean.getAttarUrl()).into(ivPunish);
                        } else {
                            ivPunish.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.VISIBLE);
                            jzVideo.setUp(bean.getAttarUrl(), "", 0);
                            Glide.with(getContext()).asDrawable().load(bean.getAttarUrl()).into(jzVideo.posterImageView);
                            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        ll_container.setVisibility(View.VISIBLE);
                        anim2();

                        if (onDismissListener != null) {
                            onDismissListener.onOpenPunish(readPunishCardId);
                        }
                    }
                });
            } else {
                // This branch never sets opened, so a later onNext reports false.
                BizLayer.getInstance().getMineModule().punishShark(activityId, gameType, new AresSubscriber<GamePunishPriceBean>() {
                    @Override
                    protected void onSuccess(GamePunishPriceBean bean) {
                        if (bean.getDsc() != null) {
                            tvPunish.setText(bean.getDsc());
                        } else {
                            tvPunish.setText(bean.getTxtContent());
                        }
                        if (tvPunish.getText().equals("")) {
                            tvPunish.setVisibility(View.GONE);
                        } else {
                            tvPunish.setVisibility(View.VISIBLE);
                        }
                        openBgPath = bean.getContentCover();
                        Glide.with(getContext()).load(openBgPath).into(imgContainer);
                        if (bean.getContentType() == 1) {
                            fl_punish_media.setVisibility(View.GONE);
                        } else if (bean.getContentType() == 2) {
                            ivPunish.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with(getContext()).load(bean.getAttarUrl()).into(ivPunish);
                        } else {
                            ivPunish.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.VISIBLE);
                            jzVideo.setUp(bean.getAttarUrl(), "", 0);
                            Glide.with(getContext()).asDrawable().load(bean.getAttarUrl()).into(jzVideo.posterImageView);
                            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        ll_container.setVisibility(View.VISIBLE);
                        anim2();

                        if (onDismissListener != null) {
                            onDismissListener.onOpenPunish(readPunishCardId);
                        }
                    }
                });
            }
        });

        // An already-opened card (fromType 2 or isOpen) shows its stored content directly, with no
        // request, vibration or shake.
        if (extraBean != null && (extraBean.getFromType() == 2 || extraBean.isOpen())) {
            Glide.with(getContext()).load(openBgPath).into(imgContainer);
            tvPunish.setText(extraBean.getTxtContent());
            if (tvPunish.getText().equals("")) {
                tvPunish.setVisibility(View.GONE);
            } else {
                tvPunish.setVisibility(View.VISIBLE);
            }
            if (extraBean.getContentType() == 1) {
                fl_punish_media.setVisibility(View.GONE);
            } else if (extraBean.getContentType() == 2) {
                ivPunish.setVisibility(View.VISIBLE);
                jzVideo.setVisibility(View.GONE);
                Glide.with(getContext()).load(extraBean.getAttarUrl()).into(ivPunish);
            } else {
                ivPunish.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);
                jzVideo.setUp(extraBean.getAttarUrl(), "", 0);
                Glide.with(getContext()).asDrawable().load(extraBean.getAttarUrl()).into(jzVideo.posterImageView);
                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            ll_container.setVisibility(View.VISIBLE);
        } else {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
            // Android reads this as a 0 ms wait, 500 ms on, 200 ms off and 500 ms on, about 1.2 s
            // in total; -1 plays it once without repeating.
            long[] pattern = {0, 500, 200, 500};  // 停止 开启 停止 开启
            vibrator.vibrate(pattern, -1);
            anim1();
        }
    }

    private void anim1() {
        // Loads the shake animation with the activity as context and runs it only on the card
        // image.
        Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_punish_1);
        imgContainer.startAnimation(anim1);
    }

    /**
     * Swaps the card image for the opened cover and shows the text when it is not empty.
     */
    private void anim2() {
        Glide.with(getContext()).load(openBgPath).into(imgContainer);
        tvPunish.setVisibility(tvPunish.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // A null argument is ignored, so once a listener is set it cannot be cleared through this
        // method.
        if (onDismissListener != null) {
            this.onDismissListener = onDismissListener;
        }
    }

    private OnDismissListener onDismissListener;

    /**
     * onOpenPunish fires after each successful reveal, onNext only from the close button, and
     * onDismiss whenever the dialog is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss();
        void onOpenPunish(int readPunishCardId);
        void onNext(int readPunishCardId, boolean opened);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // Stops and releases every player in the video library so playback does not continue after
        // the dialog is gone.
        JzvdStd.releaseAllVideos();
        super.onDismiss(dialog);
    }
}
