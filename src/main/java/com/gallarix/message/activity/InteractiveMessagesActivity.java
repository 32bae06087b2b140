/*
 * Sets up the title and a vertical list backed by InteractiveMessagesAdapter. No data is loaded or
 * added here, so the list shows only what the adapter holds when it is created.
 */
package com.gallarix.message.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.message.R;
import com.gallarix.message.adapter.InteractiveMessagesAdapter;
import com.gallarix.zhujubase.base.BaseActivity;

/**
 * 互动消息
 */
public class InteractiveMessagesActivity extends BaseActivity {



    private RecyclerView mMsgRecycler;
    private InteractiveMessagesAdapter mAdapter;
    @Override
    public int getLayoutId() {
        // Reuses the system-message layout, so that layout must contain a view with the id
        // recycler_view.
        return R.layout.activity_system_msg;
    }

    @Override
    public void installViews() {

        ARouter.getInstance().inject(this);

        mTitleBar.setTitle("互动消息");
        mMsgRecycler = findViewById(R.id.recycler_view);

        // Tells the RecyclerView that its size does not depend on the adapter contents, so item
        // changes do not trigger a full relayout.
        mMsgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMsgRecycler.setLayoutManager(layoutManager);

        mAdapter = new InteractiveMessagesAdapter();
        mMsgRecycler.setAdapter(mAdapter);
    }

}
