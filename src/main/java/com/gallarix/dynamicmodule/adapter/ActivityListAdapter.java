/*
 * Binds activity list rows: cover, subject, time range, location, a status badge styled by
 * activityStatus and, for activities not yet started, a live countdown to the start time. The
 * countdown is a CountDownTimer stored as a tag on the row's item view. Rebinding a recycled row
 * cancels the timer left by the item it showed before, so only one timer writes into a given row.
 */
package com.gallarix.dynamicmodule.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.game.GameListBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityListAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the last timer created across all rows. The per-row timer that gets cancelled is the
     * one kept in the item view's tag.
     */
    private CountDownTimer connectTimer;

    public ActivityListAdapter() {
        super(R.layout.item_activity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean item) {

        ImageLoadUtil.loadAvatar(getContext(), item.getCover(), (ImageView) helper.getView(R.id.img_cover));

        helper.setText(R.id.tv_name,item.getActivitySubject());

        helper.setText(R.id.tv_time,item.getStartTime()+" - "+item.getEndTime());

        helper.setText(R.id.tv_address,item.getLocation());

        // downTime runs first. The lines after it hide the countdown label and show it again only
        // for status 10.
        downTime(helper,item);

        TUITextView mtvStatus = helper.findView(R.id.tv_status);

        helper.setVisible(R.id.tv_start_time,false);

        // Status codes are 0 unpaid, 10 not started, 20 in progress, 30 ended and 40 cancelled.
        // Any other value leaves the badge text and style from the row's previous bind.
        if(item.getActivityStatus()==0){
            helper.setText(R.id.tv_status,"未付款");
            mtvStatus.setBackground(ContextCompat.getDrawable(mtvStatus.getContext(),R.drawable.shape_not_pay));
            mtvStatus.setTextColor(Color.WHITE);
        }else if(item.getActivityStatus()==10){
            helper.setText(R.id.tv_status,"未开始");
            mtvStatus.setBackground(ContextCompat.getDrawable(mtvStatus.getContext(),R.drawable.shape_not_pay));
            mtvStatus.setTextColor(Color.WHITE);
            helper.setVisible(R.id.tv_start_time,true);
        }else if(item.getActivityStatus()==20){
            helper.setText(R.id.tv_status,"进行中");
            mtvStatus.setBackground(ContextCompat.getDrawable(mtvStatus.getContext(),R.drawable.shape_game_ongoing));
            mtvStatus.setTextColor(Color.BLACK);
        }else if(item.getActivityStatus()==30){
            helper.setText(R.id.tv_status,"已结束");
            mtvStatus.setBackground(ContextCompat.getDrawable(mtvStatus.getContext(),R.drawable.shape_not_pay));
            mtvStatus.setTextColor(Color.BLACK);
        }else if(item.getActivityStatus()==40){
            helper.setText(R.id.tv_status,"已取消");
            mtvStatus.setBackground(ContextCompat.getDrawable(mtvStatus.getContext(),R.drawable.shape_not_pay));
            mtvStatus.setTextColor(Color.WHITE);
        }

    }


    private void downTime(BaseViewHolder helper,GameListBean item){

        // The tag key reuses the countdown label's id. A timer left from this row's previous item
        // must be cancelled, or it would keep writing into the recycled view.
        Object oldTimer = helper.itemView.getTag(R.id.tv_start_time);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        helper.itemView.setTag(R.id.tv_start_time, null);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());

        Date start = null;

        try {
            // Parses startTimeStr in the device's default locale as yyyy-MM-dd HH:mm:ss. A null or
            // malformed string is caught here and leaves start null.
            start = simpleDateFormat.parse(item.getStartTimeStr());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A start in the past hides the label. A null start falls to the else branch with time 0,
        // so the timer finishes at once and onFinish hides the label.
        if (start!=null&&start.getTime()<System.currentTimeMillis()){
            helper.setGone(R.id.tv_start_time,true);
        }else {

            long time=0;
            if (start!=null){
                time=start.getTime()-System.currentTimeMillis();
            }
            connectTimer=new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 转换毫秒为天、小时、分钟和秒
                    long seconds = millisUntilFinished / 1000;
                    // For example, 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and
                    // 1 second. Days are then folded into hours, so the label reads 25时01分01秒.
                    long days = seconds / (24 * 60 * 60);
                    seconds %= (24 * 60 * 60);
                    long hours = seconds / (60 * 60);
                    seconds %= (60 * 60);
                    long minutes = seconds / 60;
                    seconds %= 60;

                    // 如果超过24小时，则将天数加到小时数中
                    if (days > 0) {
                        hours += days * 24;
                    }

                    // 格式化输出剩余时间
                    String remainingTime = String.format(Locale.getDefault(),
                            "%02d时%02d分%02d秒",
                            hours, minutes, seconds);

                    helper.setText(R.id.tv_start_time,"距离开始时间："+remainingTime);
                }

                @Override
                public void onFinish() {
                    helper.setGone(R.id.tv_start_time,true);
                }
            }.start();
            // Tagged so that the next bind of this row can find and cancel it.
            helper.itemView.setTag(R.id.tv_start_time, connectTimer);
        }




    }


}
