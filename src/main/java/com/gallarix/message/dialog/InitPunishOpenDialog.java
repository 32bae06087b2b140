/*
 * Shows a centred dialog for one penalty card, built from a GameConversationBean passed in the
 * arguments under "extra_game_info". initView picks the card id, wires the close button, and shows
 * text, an image or a video according to the bean's content type, with a cover image behind them.
 * getPunishDetail sends the card id to the server and redraws the same views from the returned
 * GamePunishPriceBean. The listener hears onNext with the id and the opened flag when close is
 * tapped, and onOpenPunish after a successful fetch. It hears onDismiss on every dismissal, after
 * which all video players are released.
 */
package com.gallarix.message.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gallarix.message.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GameConversationBean;
import com.gallarix.zhujubase.network.entity.game.GamePunishPriceBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 翻牌惩罚oepn,加载
 *
 */
public class InitPunishOpenDialog extends CenterBaseDialog {

    /**
     * Card id sent to the server and reported to the listener: the already-read card id, or the
     * bean's punish card id when that is 0.
     */
    private int readPunishCardId;
    private OnDismissListener onDismissListener;
    private FrameLayout fl_punish_media;
    private JzvdStd jzVideo;
    private ImageView ivPunish;
    private ImageView imgContainer;
    private TextView tvPunish;
    private GameConversationBean extraBean;
    /**
     * 1 when the bean is custom, otherwise 0; set only in initView.
     */
    private int punishCardType;
    /**
     * Becomes true only when the server fetch succeeds, and is passed to onNext on close.
     */
    private boolean opened = false;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_init_punish_open;
    }

    @Override
    public void bindView(View v) {
        initView();

    }

    private void initView() {
        // The arguments must hold a Parcelable under this key; if it is missing, extraBean is null
        // and the next line throws.
        extraBean = getArguments().getParcelable("extra_game_info");
        //已翻的牌不用取新的
        readPunishCardId = extraBean.getReadPunishCardId();
        // A read id of 0 means no card is open yet, so the new card id is used; e.g. read id 0 and
        // punish card id 17 give 17.
        if (readPunishCardId == 0) {
            //还没翻牌，的处理
            readPunishCardId = extraBean.getPunishCardId();
        }
        if (extraBean.isCustom()) {
            punishCardType = 1;
        } else {
            punishCardType = 0;
        }


        imgContainer = (ImageView) findViewById(R.id.img_container);
        tvPunish = (TextView) findViewById(R.id.tv_punish);


        fl_punish_media = (FrameLayout) findViewById(R.id.fl_punish_media);
        ivPunish = (ImageView) findViewById(R.id.iv_punish);
        jzVideo = ((JzvdStd) findViewById(R.id.video_punish));
        // Hiding the fullscreen button keeps playback inside the dialog.
        jzVideo.fullscreenButton.setVisibility(View.GONE);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onNext runs before the dismissal, so the listener gets the id and the flag
                // before its onDismiss callback.
                if (onDismissListener != null) {
                    onDismissListener.onNext(readPunishCardId, opened);
                }
                // Allowing state loss lets close work even after the host has saved its state.
                dismissAllowingStateLoss();

            }
        });


        // All three views start visible and are narrowed by the content checks below.
        tvPunish.setVisibility(View.VISIBLE);
        ivPunish.setVisibility(View.VISIBLE);
        fl_punish_media.setVisibility(View.VISIBLE);

        // Null or empty text hides the text view; setText still runs with that value.
        if (extraBean.getTxtContent() == null || extraBean.getTxtContent().isEmpty()) {
            tvPunish.setVisibility(View.GONE);
        }
        tvPunish.setText(extraBean.getTxtContent());

        // Type 1 is text only, so only the image view is hidden here.
        if (extraBean.getContentType() == 1) {
            ivPunish.setVisibility(View.GONE);
        } else {
            // Every other type first loads the URL into the image view through ImageLoadManger;
            // type 2 then keeps the image, and any other value switches to the video player.
            fl_punish_media.setVisibility(View.VISIBLE);
            ImageLoadManger.loadIv(getContext(), extraBean.getAttarUrl(), ivPunish);
            if (extraBean.getContentType() == 2) {
                ivPunish.setVisibility(View.VISIBLE);
                jzVideo.setVisibility(View.GONE);
                Glide.with(getContext()).load(extraBean.getAttarUrl()).into(ivPunish);
            } else {
                ivPunish.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);

                // The video uses the same URL as its source and, through Glide, as its poster,
                // with an empty title in normal screen mode.
                jzVideo.setUp(extraBean.getAttarUrl(), "", JzvdStd.SCREEN_NORMAL);
                Glide.with(getContext()).asDrawable()
                        .load(extraBean.getAttarUrl())
                        .into(jzVideo.posterImageView);
                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        // The cover is drawn for every content type.
        ImageLoadManger.loadIv(getContext(), extraBean.getContentCover(), imgContainer);

    }

    private void getPunishDetail() {
        JSONObject resultParam = new JSONObject();
        // The request body is a JSON object with this single key.
        resultParam.put("readPunishCardId", readPunishCardId);
        BizLayer.getInstance().getDynamicModule().faceGameGetPunish(resultParam, new AresSubscriber<GamePunishPriceBean>() {
            @Override
            protected void onSuccess(GamePunishPriceBean gamePunishPriceBean) {
                // Set before the views change, so a close after this point reports opened as true.
                opened = true;
                tvPunish.setText(gamePunishPriceBean.getTxtContent());
                // Unlike initView, type 1 here hides the whole media frame, not just the image.
                if (gamePunishPriceBean.getContentType() == 1) {
                    fl_punish_media.setVisibility(View.GONE);
                } else {
                    fl_punish_media.setVisibility(View.VISIBLE);
                    if (gamePunishPriceBean.getContentType() == 2) {
                        ivPunish.setVisibility(View.VISIBLE);
                        jzVideo.setVisibility(View.GONE);
                        Glide.with(InitPunishOpenDialog.this.getContext()).load(gamePunishPriceBean.getAttarUrl()).into(ivPunish);
                    } else {
                        ivPunish.setVisibility(View.GONE);
                        jzVideo.setVisibility(View.VISIBLE);
                        jzVideo.setUp(gamePunishPriceBean.getAttarUrl(), "", JzvdStd.SCREEN_NORMAL);
                        Glide.with(InitPunishOpenDialog.this.getContext()).asDrawable()
                                .load(gamePunishPriceBean.getAttarUrl())
                                .into(jzVideo.posterImageView);
                        jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }


                }
                // The cover is loaded again from the bean passed in, not from the server response.
                Glide.with(InitPunishOpenDialog.this.getContext()).load(extraBean.getContentCover()).into(imgContainer);
                if (onDismissListener != null) {
                    // The listener hears about the opened card only after the views are updated.
                    onDismissListener.onOpenPunish(readPunishCardId);
                }
                anim2();
            }
        });
    }

    //翻开后的文字展示
    private void anim2() {
        // Reloads the cover and forces the text visible, even if initView hid it for empty text.
        Glide.with(getContext()).load(extraBean.getContentCover()).into(imgContainer);
        tvPunish.setVisibility(View.VISIBLE);
    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // A null argument is ignored, so this method cannot clear a listener once one is set.
        if (onDismissListener != null) {
            this.onDismissListener = onDismissListener;
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The listener runs first, then every JzvdStd player is released, then the base dismissal.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        JzvdStd.releaseAllVideos();
        super.onDismiss(dialog);
    }


    /**
     * Callbacks for the host: plain dismissal, closing with the card state, and a successful open.
     */
    public interface OnDismissListener {
        void onDismiss();

        void onNext(int readPunishCardId, boolean opened);

        void onOpenPunish(int readPunishCardId);
    }

}
