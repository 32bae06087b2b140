/*
 * Renders the action buttons on an activity's detail screen. Each string item is a numeric code
 * that picks the button label. Codes 1 to 9 follow the list in the class comments. Code 90 asks
 * the user to enter the room through the app.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class ActivityDetailButtonAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    //1，修改活动
    //2，取消活动
    //3，立即加入
    //4，进入房间
    //5，活动已结束
    //6，退出活动
    //7，成员已满无法加入
    //8，活动进行中无法加入
    //9，活动已取消

    public ActivityDetailButtonAdapter() {
        // Every row inflates the same button layout; only the text and the selected state change
        // with the code.
        super(R.layout.item_game_detail_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Codes are compared as exact strings, so "01" or " 1" match no branch. An unmatched code
        // leaves the recycled view's earlier text and selected state in place.
        TUITextView tvBtn = helper.findView(R.id.tv_btn);

        if(item.equals("1")){
            tvBtn.setText("修改活动");
            tvBtn.setSelected(false);
        }else if(item.equals("2")){
            tvBtn.setText("取消活动");
            tvBtn.setSelected(false);
        }else if(item.equals("3")){
            tvBtn.setText("立即加入");
            tvBtn.setSelected(false);
        }else if(item.equals("4")){
            tvBtn.setText("进入房间");
            tvBtn.setSelected(false);
        }else if(item.equals("5")){
            tvBtn.setText("活动已结束");
            tvBtn.setSelected(false);
        }else if(item.equals("6")){
            tvBtn.setText("退出活动");
            tvBtn.setSelected(false);
        }else if(item.equals("7")){
            tvBtn.setText("成员已满，无法加入");
            tvBtn.setSelected(false);
        }else if(item.equals("8")){
            tvBtn.setText("活动进行中，无法加入");
            tvBtn.setSelected(false);
        }else if(item.equals("9")){
            tvBtn.setText("活动已取消");
        }else if(item.equals("90")){
            tvBtn.setText("请下载煮桔APP进入房间");
            tvBtn.setSelected(false);
        }
    }


}
