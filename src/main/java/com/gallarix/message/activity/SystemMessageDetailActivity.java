/*
 * Shows one system notice, with the title and time in text views and the body as HTML in a WebView
 * styled by CSS_STYLE. The message id comes from the "msgId" intent extra. The detail request is
 * made only after the observer that fills the views is registered.
 */
package com.gallarix.message.activity;

import com.gallarix.zhujubase.arouter.RouterMessage;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.message.R;
import com.gallarix.message.vm.MessageViewModel;
import com.gallarix.zhujubase.base.BaseActivity;

/**
 * 描述：公告详情
 */
@Route(path = RouterMessage.ACTIVITY_SYSMSG_DETAIL)
public class SystemMessageDetailActivity extends BaseActivity {
    /**
     * Prefix placed before the notice HTML. It sets 14px text and dark paragraphs, plus a body
     * with no margin, wider line height and letter spacing.
     */
    public final static String CSS_STYLE = "<style>* {font-size:14px;}p {color:#333D66;}</style>" +
            "<body style='margin:0;padding:0;line-height:1.5;letter-spacing:3px;'></body>";
    private String msgId;
    private MessageViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }


    @Override
    public void installViews() {
        ARouter.getInstance().inject(this);
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mTitleBar.setTitle("");
        msgId = getIntent().getStringExtra("msgId");
        viewModel.systemNotifyDetailSuccessEvent.observe(this, systemMessageData -> {
            ((TextView) findViewById(R.id.tv_title)).setText(systemMessageData.getTitle());
            ((TextView) findViewById(R.id.tv_time)).setText(systemMessageData.getMsgTime());
            WebView webview = findViewById(R.id.webview);
            String html = CSS_STYLE + systemMessageData.getContent();
            // With a null base URL, text/html and utf-8, the combined string is rendered from
            // memory as a page.
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        });
        viewModel.getSystemNotifyDetail(msgId);
    }
}
