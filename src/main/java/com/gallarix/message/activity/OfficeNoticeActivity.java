/*
 * Lists company notices by reading up to 1000 stored messages from one SYSTEM conversation through
 * RongIMClient. Only messages whose content is BroadcastMessageContent are kept; their extra JSON
 * is parsed into CompanyNoticeData and stamped with the message's received time. The result
 * replaces the adapter contents. The first load and every pull-to-refresh go through
 * getHistoryMessage, which closes the refresh header one second after success or at once on error.
 */
package com.gallarix.message.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gallarix.message.R;
import com.gallarix.message.adapter.OfficeNoticeAdapter;
import com.gallarix.message.custom.BroadcastMessageContent;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.entity.message.CompanyNoticeData;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司通知
 */
@Deprecated
public class OfficeNoticeActivity extends BaseActivity {

    private RefreshLayout mRefreshLayout;
    private OfficeNoticeAdapter mOfficeNoticeAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OfficeNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_notice;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(getString(R.string.office_notice));

        mRefreshLayout = findViewById(R.id.refreshLayout);
        WaterDropHeader header=new WaterDropHeader(mActivity);

        mRefreshLayout.setRefreshHeader(header);

        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mOfficeNoticeAdapter = new OfficeNoticeAdapter();
        recyclerView.setAdapter(mOfficeNoticeAdapter);

        // Each pull reloads the full history rather than paging, so the list is rebuilt from
        // scratch every time.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getHistoryMessage();
        });

        getHistoryMessage();
    }

    private void getHistoryMessage() {
        // An oldest-message id of -1 asks for messages starting from the newest, and at most 1000
        // are returned in a single call.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "11", -1, 1000, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                loadData(messages);
                // The header stays visible for one more second after data arrives before it is
                // closed.
                mTitleBar.postDelayed(() -> mRefreshLayout.closeHeaderOrFooter(),1000);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                mRefreshLayout.closeHeaderOrFooter();
            }
        });
    }

    private void loadData(List<Message> messages) {
        // With no messages the method returns before clearing, so a refresh that finds nothing
        // leaves the previous list on screen.
        if (messages == null || messages.size() == 0) return;
        List<CompanyNoticeData> notices = new ArrayList<>();

        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // Messages of any other content type are skipped.
            if (message.getContent() instanceof BroadcastMessageContent) {
                BroadcastMessageContent content = (BroadcastMessageContent) message.getContent();
                // The extra string is parsed as CompanyNoticeData JSON, and the message's received
                // time then overrides whatever time the JSON held.
                CompanyNoticeData companyNoticeData = JSON.parseObject(content.getExtra(), CompanyNoticeData.class);
                companyNoticeData.setTime(message.getReceivedTime());
                notices.add(companyNoticeData);
            }
        }

        // The list is cleared before adding, so the results replace the old list and repeated
        // refreshes do not duplicate notices.
        mOfficeNoticeAdapter.getData().clear();
        mOfficeNoticeAdapter.getData().addAll(notices);
        mOfficeNoticeAdapter.notifyDataSetChanged();
    }


}
