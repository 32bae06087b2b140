/*
 * Bottom dialog for sending a red packet in a private chat to the user given by the
 * "extra_user_id" argument, with an amount and an optional message as the only inputs. The post
 * button checks the recipient and the amount, then postRed sends a scenario 1 request and, on
 * success, posts a chat event of type 2 and closes.
 */
package com.gallarix.redpack.dialog;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.ToastUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.SendRedPkgEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;

/**
 * 私聊红包
 */
public class RedPkgDialog extends BottomBaseDialog {

    private EditText et_count;
    private EditText et_msg;
    private String targetUserId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_private_red_pkg;
    }


    @Override
    public void bindView(View v) {
        // A missing argument leaves targetUserId null, which the post button then reports as no
        // recipient chosen.
        targetUserId = getArguments().getString("extra_user_id");
        et_count = findViewById(R.id.et_count);
        et_msg = findViewById(R.id.et_msg);
        initClick();
    }

    private void initClick() {
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = et_count.getText().toString();
                String msg = et_msg.getText().toString();
                if (targetUserId == null) {
                    ToastUtils.showToast(getContext(), "请选择发送对象");
                    return;
                }
                if (count.equals("")) {
                    ToastUtils.showToast(getContext(), "请输入糖币数量");
                    return;
                }
                postRed();
            }
        });

    }

    private void postRed() {
        String count = et_count.getText().toString();
        String msg = et_msg.getText().toString();
        JSONObject body = new JSONObject();
        // The amount is sent as the typed string; scenarioType 1 and redType false are fixed for
        // this dialog.
        body.put("candyCoin", count);
        body.put("scenarioType", 1);
        body.put("targetUserId",targetUserId);
        // An empty message sends the fixed greeting; the event below keeps the raw text, which may
        // be empty.
        if (msg.equals("")) {
            body.put("dsc", "大吉大利");
        } else {
            body.put("dsc", msg);
        }
        body.put("redType", false);
        // Resolved before the request so the callback can show it without another lookup.
        String moneyNotEnough = getString(com.gallarix.zhujubase.R.string.money_not_enough);
        BizLayer.getInstance().getDynamicModule().addRedPkg(body, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean redPkgDetailBean) {
                // When isPay is set, the balance message is shown and the dialog stays open
                // without posting an event.
                if (redPkgDetailBean.isPay()) {
                    ToastUtil.showMessage(moneyNotEnough);
                    return;
                }
                // The event targets the same user as the request and uses the amount read before
                // the call, so edits made while the request runs do not change it.
                SendRedPkgEvent redPkgEvent = new SendRedPkgEvent();
                redPkgEvent.setContent("「红包」");
                redPkgEvent.setCandyCoin(count);
                redPkgEvent.setRedPacketId(redPkgDetailBean.getRedPackageId());
                redPkgEvent.setDsc(msg);
                redPkgEvent.setTargetUid(targetUserId);
                redPkgEvent.setType(2);
                RxBus.getDefault().post(redPkgEvent);
                ToastUtils.showToast(getContext(), "红包发送成功");
                dismissAllowingStateLoss();
            }
        });
    }
}
