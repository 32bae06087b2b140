/*
 * Shows a chat red packet from a parcelable passed in the arguments and lets the user open it
 * once. bindView reads the arguments and wires the close, detail and open taps before setData
 * fills the views, so the arguments must hold extra_data and extra_targetId. Opening sends the
 * numeric packet id to the server; on success the dialog switches to the amount view, marks the
 * packet as no longer openable, posts a RedPkgEvent on the bus and tells the listener. The
 * listener also hears the close button, with whether the packet was opened, and every dismissal.
 */
package com.gallarix.redpack.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.redpack.R;
import com.gallarix.redpack.RedPkgDetailActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RedPkgEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 打开聊天中的游戏的红包
 */
public class GameRedOpenDialog extends CenterBaseDialog {
    private RoundImageView imgAvatar;
    private TextView tv_nickname;
    private TextView tv_content;
    private LinearLayout ll_coin_number;
    private TextView tv_coin_number;
    private TextView tv_detail;
    private LinearLayout llRedBg;

    /**
     * Parsed from the bean's string id in setData, then used for the open request, the detail page
     * and the listener callbacks.
     */
    private int redPacketId;
    private RedPkgDetailBean redPkgInfoBean;
    private String mTargetId;

    /**
     * Becomes true only after a successful open and is reported through onNext when the close
     * button is tapped.
     */
    private boolean opened = false;//抢了就行

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_open_red_pkg;
    }

    @Override
    public void bindView(View view) {
        redPkgInfoBean = getArguments().getParcelable("extra_data");
        mTargetId = getArguments().getString("extra_targetId");
        imgAvatar = findViewById(R.id.img_avatar);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_content = findViewById(R.id.tv_content);
        ll_coin_number = findViewById(R.id.ll_coin_number);
        tv_coin_number = findViewById(R.id.tv_coin_number);
        tv_detail = findViewById(R.id.tv_detail);
        llRedBg = findViewById(R.id.ll_red_bg);

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissListener != null) {
                    // Reports before dismissing, so the listener gets the id and opened flag first
                    // and onDismiss afterwards.
                    onDismissListener.onNext(redPacketId, opened);
                }
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RedPkgDetailActivity.class);
                // the detail page reads the id as a string extra
                intent.putExtra("extra_id", String.valueOf(redPacketId));
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.view_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing bean or one already opened ignores the tap; a successful open clears
                // canOpen, so later taps do nothing.
                if (redPkgInfoBean == null || !redPkgInfoBean.isCanOpen()) {
                    return;
                }
                openRedPacket();
            }
        });
        setData(redPkgInfoBean);
    }

    public void setData(RedPkgDetailBean redPkgInfoBean) {
        // Integer.parseInt throws NumberFormatException unless the id string is a decimal integer;
        // for example "1024" becomes 1024.
        redPacketId = Integer.parseInt(this.redPkgInfoBean.getRedPacketId());
        ImageLoadManger.loadIv(mActivity, redPkgInfoBean.getAvatar(), imgAvatar);
        tv_nickname.setText(redPkgInfoBean.getTitle());
        tv_content.setText(redPkgInfoBean.getDsc());
        // The open background marks a packet that can still be opened; the plain one is also used
        // once it has been opened.
        if (redPkgInfoBean.isCanOpen()) {
            llRedBg.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.icon_red_pkg_bg_open));
        } else {
            llRedBg.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.icon_red_pkg_bg));
        }
    }

    private void openRedPacket() {
        BizLayer.getInstance().getDynamicModule().openRedPacketInfo(redPacketId, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean data) {
                opened = true;
                // Switches to the opened look: plain background, description and detail link
                // hidden, amount shown.
                llRedBg.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.icon_red_pkg_bg));
                tv_content.setVisibility(View.GONE);
                ll_coin_number.setVisibility(View.VISIBLE);
                tv_detail.setVisibility(View.GONE);
                //设置下 禁止下次点击
                redPkgInfoBean.setCanOpen(false);
                // Only the first user entry's amount is shown; with an empty or null list the
                // amount text keeps whatever the layout sets.
                if (data.getUserList() != null && !data.getUserList().isEmpty()) {
                    tv_coin_number.setText(data.getUserList().get(0).getCandyCoin());
                }

                RedPkgEvent event = new RedPkgEvent();
                // Carries one wording for this user and one naming this user by profile nickname,
                // plus the chat target id, and RxBus delivers it to any RedPkgEvent subscriber.
                event.setSendTxt("你领取了" + redPkgInfoBean.getSendUserName() + "的");
                event.setReceiveTxt(RXingUtils.getPersonDetail().getUserBasic().getNickName() + "领取了你的");
                event.setTargetUid(mTargetId);
                RxBus.getDefault().post(event);
                if (onDismissListener != null) {
                    onDismissListener.getGetSuccess(redPacketId);
                }
            }
        });
    }

    /**
     * A null argument is ignored, so an earlier listener is kept.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            this.onDismissListener = onDismissListener;
        }
    }

    private OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }


    /**
     * onNext fires only from the close button, getGetSuccess only after a successful open, and
     * onDismiss on any dismissal.
     */
    public interface OnDismissListener {
        void onDismiss();

        void onNext(int redPacketId, boolean opened);

        void getGetSuccess(int redPacketId);
    }

}
