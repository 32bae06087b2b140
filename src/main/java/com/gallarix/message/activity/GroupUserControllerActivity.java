/*
 * Shows a list of friends that the user can tick by tapping rows, and keeps the confirm button's
 * label in step with how many are ticked. The checked state lives in the adapter's
 * GroupUserControllerBean items, and both listeners count it by scanning the whole adapter data
 * rather than keeping a separate counter. Pressing confirm only shows a toast, chosen by whether
 * at least one item is ticked.
 */
package com.gallarix.message.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.message.R;
import com.gallarix.message.adapter.GroupUserControllerAdapter;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.entity.message.GroupUserControllerBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class GroupUserControllerActivity extends BaseActivity {



    private RecyclerView mMsgRecycler;
    private GroupUserControllerAdapter mAdapter;
    private TUITextView tv_confirm;
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_user_controller;
    }

    @Override
    public void installViews() {

        ARouter.getInstance().inject(this);

        mTitleBar.setTitle("邀请好友");

        tv_confirm=findViewById(R.id.tv_confirm);
        mMsgRecycler = findViewById(R.id.recycler_view);

        mMsgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMsgRecycler.setLayoutManager(layoutManager);

        mAdapter = new GroupUserControllerAdapter();
        mMsgRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final GroupUserControllerBean groupCreateBean = mAdapter.getItem(position);
                // The bean itself holds the selection, so the adapter's data is the only record of
                // which friends are ticked.
                groupCreateBean.setCheck(!groupCreateBean.isCheck());
                // Redraws just the tapped row so its check mark reflects the new state.
                mAdapter.notifyItemChanged(position);
                // A fresh count over all items keeps the label correct even if data changed since
                // the last tap.
                int lastCheckNumber=0;
                for (GroupUserControllerBean item:mAdapter.getData()){
                    if(item.isCheck()){
                        lastCheckNumber=lastCheckNumber+1;
                    }
                }
                // For example, with two items ticked the label reads "邀请好友(2)"; with none it goes
                // back to the plain text.
                if(lastCheckNumber>0){
                    tv_confirm.setText("邀请好友("+lastCheckNumber+")");
                }else{
                    tv_confirm.setText("邀请好友");
                }

            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is taken again at click time instead of being reused from the last row
                // tap.
                int lastCheckNumber=0;
                for (GroupUserControllerBean item:mAdapter.getData()){
                    if(item.isCheck()){
                        lastCheckNumber=lastCheckNumber+1;
                    }
                }
                // Either branch only shows a message; no invitation request is sent from here.
                if(lastCheckNumber>0){
                    ToastUtil.showMessage("邀请好友");
                }else{
                    ToastUtil.showMessage("请选择想要邀请的好友");
                }
            }
        });
    }

}
