/*
 * Sends candy coins as a red packet to one user, who is fixed by the extra_user_id argument, from
 * a bottom dialog with an amount field and a message. The post button checks the target and the
 * amount, then postRed builds the JSON body with scenario type 1 and redType false and submits it.
 * The response either routes to recharge or closes the dialog.
 */
package com.gallarix.redpack.dialog;

import android.view.View;
import android.widget.EditText;

import java.math.BigInteger;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.ToastUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.utils.RechargeUtil;

public class RedPkgAddDialog extends BottomBaseDialog {

    private EditText et_count;
    private EditText et_msg;
    /**
     * Set once from the arguments and never changed, because this dialog has no picker; a null
     * value blocks every post.
     */
    private String targetUserId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_private_red_pkg;
    }

    @Override
    public void bindView(View v) {
        targetUserId = getArguments().getString("extra_user_id");
        et_count = (EditText) findViewById(R.id.et_count);
        et_msg = (EditText) findViewById(R.id.et_msg);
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
                // Checks run in this order: target, empty amount, zero, then the 10000 cap. For
                // example, 10000 passes and 10001 is refused.
                if (targetUserId == null) {
                    ToastUtils.showToast(getContext(), "请选择发送对象");
                    return;
                }
                if (count.isEmpty()) {
                    ToastUtils.showToast(getContext(), "请输入糖币数量");
                    return;
                }
                if (new BigInteger(count).signum() == 0) {
                    ToastUtils.showToast(getContext(), "糖币最小个数为1");
                    return;
                }
                if (new BigInteger(count).compareTo(BigInteger.valueOf(10000)) > 0) {
                    ToastUtils.showToast(getContext(), "糖币总数每次不能超过10000个");
                    return;
                }
                postRed();
            }
        });
    }

    private void postRed() {
        String count = et_count.getText().toString();
        String msg = et_msg.getText().toString();
        JSONObject jsonObject = new JSONObject();
        // The amount is sent as the field's string. redType false matches the exclusive mode of
        // GameRedPkgAddDialog.
        jsonObject.put("candyCoin", count);
        jsonObject.put("scenarioType", 1);
        jsonObject.put("targetUserId", targetUserId);
        if (msg.equals("")) {
            jsonObject.put("dsc", "大吉大利");
        } else {
            jsonObject.put("dsc", msg);
        }
        jsonObject.put("redType", false);
        String moneyNotEnough = getString(com.gallarix.zhujubase.R.string.money_not_enough);
        BizLayer.getInstance().getDynamicModule().addRedPkg(jsonObject, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean redPkgDetailBean) {
                // isPay is handled as insufficient balance: recharge opens and the dialog stays
                // open. Otherwise a success toast shows and the dialog closes.
                if (redPkgDetailBean.isPay()) {
                    RechargeUtil.toRecharge(getActivity(), false);
                    ToastUtil.showMessage(moneyNotEnough);
                    return;
                }
                ToastUtils.showToast(getContext(), "红包发送成功");
                dismissAllowingStateLoss();
            }
        });
    }
}
