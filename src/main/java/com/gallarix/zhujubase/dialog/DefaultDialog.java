/*
 * Centred confirm dialog driven entirely by Bundle arguments. bindView reads the arguments and
 * fills the content area in one of three ways: plain text, a built sentence with bold minutes and
 * reward plus a clickable highlight, or a guard text with its number tinted. The submit button can
 * count down from an expiry in seconds and dismiss the dialog at zero. onStart sizes the window
 * and applies the non-cancelable mode, onClick reports cancel and submit to the listener before
 * dismissing, and onDestroy stops the timer.
 */
package com.gallarix.zhujubase.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallarix.zhujubase.R;

/**
 * <h1>默认Dialog</h1>
 */

public class DefaultDialog extends CenterBaseDialog {

    /**
     * Gets cancel and submit clicks; the close icon dismisses without notifying it.
     */
    private OnSelectOnClickListener listener;
    private TextView mSubmitTv;
    protected TextView mSubContextTv;
    private CountDownTimer countDownTimer;
    /**
     * True by default; when the arguments set it false, onStart blocks back-key and outside-touch
     * dismissal.
     */
    private boolean isCancel = true;
    private OnHighlightTextClickListener onHighlightTextClickListener;

    public void setOnHighlightTextClickListener(OnHighlightTextClickListener onHighlightTextClickListener) {
        this.onHighlightTextClickListener = onHighlightTextClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_default;
    }

    @Override
    public void bindView(View view) {
        // With no arguments there is nothing to show, so the dialog closes without a state check.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        Bundle bundle = getArguments();
        String content = bundle.getString("intent_content");
        String title = bundle.getString("intent_title");
        String cancel = bundle.getString("intent_cancel");
        String submit = bundle.getString("intent_submit");
        String subContent = bundle.getString("intent_sub_content");
        // Defaults to an empty string, so indexOf and length below never get null.
        String highlightText = bundle.getString("intent_highlight_text", "");
        String rewardDesc = bundle.getString("intent_reward_desc");
        String guardDesc = bundle.getString("intent_guard_desc");
        String guardNumber = bundle.getString("intent_guard_number");
        boolean isBold = bundle.getBoolean("content_bold", true);
        // getInt returns 0 for a missing key; minutes 0 skips the reward sentence and expired 0
        // gives a plain submit label.
        final int minutes = bundle.getInt("intent_minutes");
        final int highlightColor = bundle.getInt("intent_highlight_color");
        int expired = bundle.getInt("intent_expired");
        boolean isCloseIv = bundle.getBoolean("intent_show_close");
        isCancel = bundle.getBoolean("intent_cancel_model", true);
        TextView contentTv = view.findViewById(R.id.content_tv);
        contentTv.getPaint().setFakeBoldText(isBold);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        mSubmitTv = view.findViewById(R.id.submint_tv);
        mSubContextTv = view.findViewById(R.id.content_sub_tv);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView contentTvSpannable = view.findViewById(R.id.content_tv_spannable);
        if (isCloseIv) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subContent)) {
            mSubContextTv.setVisibility(View.VISIBLE);
            mSubContextTv.setText(subContent);
        }
        // Plain content wins over the reward sentence, which wins over the guard text; if none
        // applies, the spannable view keeps its layout visibility.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
            contentTvSpannable.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(rewardDesc) && minutes != 0) {
            // Every span start below comes from indexOf, the first occurrence; e.g. with minutes 5
            // the text begins "再玩聊天室 5分钟", so the bold range starts at index 6 and runs 3
            // characters.
            String description = "再玩聊天室 " + minutes + "分钟 就可以获得" + rewardDesc + "，确认退出吗 " + highlightText;
            SpannableString spannableString = new SpannableString(description);
            int highlightStartIndex = description.indexOf(highlightText);
            int minutesStartIndex = description.indexOf(minutes + "分钟");
            int rewardStartIndex = description.indexOf(rewardDesc);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colours only the highlight range with the colour from the arguments and
                    // drops the default link underline.
                    ds.setColor(highlightColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (onHighlightTextClickListener != null) {
                        onHighlightTextClickListener.onHighlightTextClick();
                    }
                }
            }, highlightStartIndex, highlightStartIndex + highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //粗体
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), minutesStartIndex, minutesStartIndex + (minutes + "分钟").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), rewardStartIndex, rewardStartIndex + rewardDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            contentTvSpannable.setMovementMethod(LinkMovementMethod.getInstance());
            contentTvSpannable.setText(spannableString);
            contentTvSpannable.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(guardDesc) && !TextUtils.isEmpty(guardNumber)) {
            SpannableString spannableString = new SpannableString(guardDesc);
            // Tints only the first occurrence of guardNumber inside guardDesc with a fixed red.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4461")), guardDesc.indexOf(guardNumber), guardDesc.indexOf(guardNumber) + guardNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTvSpannable.setText(spannableString);
            contentTvSpannable.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelTv.setText(cancel);
        }
        if (!TextUtils.isEmpty(submit)) {
            if (expired != 0) {
                // expired is in seconds, e.g. 10 gives a 10000 ms timer ticking every second, with
                // the label showing the remaining whole seconds by integer division.
                countDownTimer = new CountDownTimer(1000L * expired, 1000) {
                    @Override
                    public void onTick(long l) {
                        mSubmitTv.setText(submit + " " + l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // Time running out dismisses the dialog without calling the listener.
                        dismiss();
                    }
                };
                countDownTimer.start();
            } else {
                mSubmitTv.setText(submit);
            }
        }
        // All three views route to onClick below, which tells them apart by id.
        cancelTv.setOnClickListener(this);
        mSubmitTv.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Transparent window background, fixed width from the dimen resource, height wrapping
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = getGravity();
            layoutParams.width = (int) getResources().getDimension(R.dimen.dp_290);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Only the false case changes anything; true leaves the base dialog's cancel settings as
        // they are.
        if (!isCancel) {
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cancel_tv) {
            if (listener != null) {
                listener.selectCancel();
            }
            // The listener runs before dismiss in both button branches.
            dismiss();
        } else if (v.getId() == R.id.submint_tv) {
            if (listener != null) {
                listener.selectSubmit();
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }

    }

    public interface OnSelectOnClickListener {
        void selectCancel();

        void selectSubmit();
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from running after the dialog is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public interface OnHighlightTextClickListener {
        void onHighlightTextClick();
    }
}
