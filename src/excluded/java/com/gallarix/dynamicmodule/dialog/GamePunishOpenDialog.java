/*
 * Centered dialog that reveals a punishment for a game. On bind it plays an entry animation on the
 * container image. Tapping the open area hides it and requests a punishment for the game id. On
 * success, the dialog swaps in a loading image, fills the description and starts a shake; when the
 * shake ends, the image becomes the result background and the description appears. Callers can
 * react to dismissal through OnDismissListener.
 */
package com.gallarix.dynamicmodule.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.GamePunishPriceBean;

public class GamePunishOpenDialog extends CenterBaseDialog {
    private ImageView imgContainer;
    private TextView tvPunish;
    private OnDismissListener onDismissListener;

    private String activityId;
    private View viewOpen;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_punish_open;
    }

    @Override
    public void bindView(View rootView) {
        initView();
    }

    private void initView() {
        // Game id from the arguments; punishShark receives it when the open area is tapped.
        activityId = getArguments().getString("extra_game_id");

        imgContainer = findViewById(R.id.img_container);
        ImageView img_close = findViewById(R.id.img_close);
        tvPunish = findViewById(R.id.tv_punish);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        viewOpen = findViewById(R.id.view_open);
        viewOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the open area first keeps it from being tapped again while the request is
                // pending.
                viewOpen.setVisibility(View.GONE);

                BizLayer.getInstance().getMineModule().punishShark(activityId, new AresSubscriber<GamePunishPriceBean>() {
                    @Override
                    protected void onSuccess(GamePunishPriceBean data) {
                        imgContainer.setImageResource(R.mipmap.icon_game_punish_open_loading);
                        // The description is set here, but it is made visible only by the shake's
                        // end listener.
                        tvPunish.setText(data.getDsc());
                        // 动画
                        anim2();
                    }
                });
            }
        });

        // The entry animation starts on bind, before any request is made.
        anim1();
    }

    private void anim1() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_punish_1);
        imgContainer.startAnimation(animation);
    }

    private void anim2() {
        shake(imgContainer);
    }

    /**
     * 晃动动画
     */
    public void shake(View mShakeObject) {
        // 组合动画
        ObjectAnimator oaX = ObjectAnimator.ofFloat(mShakeObject, "scaleX", new float[]{1.0f, 1.08f, 1.0F});
        // Both axes pulse from 1.0 up to 1.08 and back over the same span as the rotation.
        ObjectAnimator oaY = ObjectAnimator.ofFloat(mShakeObject, "scaleY", new float[]{1.0f, 1.08f, 1.0F});
        float imgRotation = 0f;
        float duration = 9f;
        float duration2 = 12f;
        // Rotation keyframes in degrees alternate with returns to 0 and damp from 15 down to 3 at
        // the end; with the linear interpolator they are spread evenly over the 1000 ms.
        ObjectAnimator oaR = ObjectAnimator.ofFloat(mShakeObject, "rotation", 0f, 15.0f, 0f, -15.0f, imgRotation
                , duration2, imgRotation
                , -duration2, imgRotation, duration, imgRotation, duration, imgRotation, duration, imgRotation
                , duration, imgRotation, duration, imgRotation, duration, imgRotation, duration, imgRotation
                , duration, imgRotation, duration, imgRotation, -duration, imgRotation, 6.0f, imgRotation, -6.0f, imgRotation
                , 3.0f, imgRotation, -3.0f, imgRotation);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(oaX, oaY, oaR);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The shake waits 1200 ms after start; the result image and text appear only at its end.
        animatorSet.setStartDelay(1200);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after a cancel as well, so the result is shown
                // even if the shake is cut short.
                imgContainer.setImageResource(R.mipmap.icon_game_punish_result_bg_big);
                tvPunish.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // A null argument is ignored, so a listener cannot be cleared through this setter.
        if (onDismissListener != null) {
            this.onDismissListener = onDismissListener;
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before the base class finishes dismissing.
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
