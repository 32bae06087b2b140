/*
 * Shows one red packet's details: a header with avatar, title and description, then the list of
 * users who opened it. installViews reads the packet id from extra_id and builds the list before
 * requesting, and the single response fills both the header views and the adapter.
 */
package com.gallarix.redpack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.redpack.adapter.RedPkgDetailAdapter;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 游戏红包详情
 */
public class RedPkgDetailActivity extends BaseActivity {

    private RedPkgDetailAdapter adapter;
    /**
     * Read as a string extra, so callers holding a numeric id convert it before launching.
     */
    private String redPacketId;//红包id

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pkg_detail;
    }

    @Override
    public void installViews() {
        redPacketId = getIntent().getStringExtra("extra_id");

        mTitleBar.setTitle("");
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RedPkgDetailAdapter();
        mRecyclerView.setAdapter(adapter);
        getRedPacketDetail();
    }

    private void getRedPacketDetail() {
        BizLayer.getInstance().getDynamicModule().getRedPacketGetInfo(redPacketId, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean data) {
                ImageLoadManger.loadIv(mActivity, data.getAvatar(), (ImageView) findViewById(R.id.img_avatar));
                ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
                ((TextView) findViewById(R.id.tv_desc)).setText(data.getDsc());
                // A null candy coin value selects the plain header that shows only the open
                // summary; otherwise a hidden container is made visible and the summary and candy
                // coin value go into its text views instead.
                if (data.getCandyCoin() == null) {
                    ((TextView) findViewById(R.id.tv_candy_count)).setText(data.getOpenInfo());
                } else {
                    findViewById(R.id.ll_i_get_container).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_candy_count1)).setText(data.getOpenInfo());
                    ((TextView) findViewById(R.id.tv_get_count)).setText(data.getCandyCoin());

                }
                // Each response replaces the rows rather than appending to them.
                adapter.setList(data.getUserList());
            }
        });
    }
}
