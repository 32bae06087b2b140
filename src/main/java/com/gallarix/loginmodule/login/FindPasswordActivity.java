/*
 * Screen that takes a mobile number and requests an SMS verification code for it. installViews
 * binds the views and routes their clicks to onClick. It also keeps the confirm button enabled
 * only while the number has at least six characters, rechecking after every edit. Confirm sends
 * getVerifyCode behind a progress indicator that closes when the request finishes, while the
 * get-code button only shows a toast. Any non-cancelled result from a launched activity closes
 * this screen with RESULT_OK.
 */
package com.gallarix.loginmodule.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.login.GetSMSCodeRequest;

@Deprecated
public class FindPasswordActivity extends MVPActivity {
     private TextView tvTitle;
    private TextView et_pwd1;
    private TextView et_pwd2;
    private TextView tv_get_code;
    private TextView tvSure;
    private EditText etInputMobileNo;
    /**
     * Filled by the generated ARouter injector from the "type" extra, defaulting to its current
     * value.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void installViews() {
        //透明状态栏
        setFullScreen(true, R.color.transparent);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        et_pwd1 = (TextView) findViewById(R.id.et_pwd1);
        et_pwd2 = (TextView) findViewById(R.id.et_pwd2);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        etInputMobileNo = (EditText) findViewById(R.id.et_input_mobile_no);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Runs before the watcher is attached so the button state matches the initial text.
        setCommitStatus();
        etInputMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCommitStatus();
            }
        });

    }

    @Override
    protected void onClick(int v) {
        super.onClick(v);
        // Confirm triggers the SMS code request rather than any password change.
        if (v == R.id.tv_sure){
           getVerifyCode();
        }else if (v == R.id.iv_exit){
            mActivity.finish();
        }else if (v == R.id.tv_get_code){
            //点击获取验证码
            showToast("获取验证码");

        }
    }


    private void getVerifyCode() {
        String mobileNo = etInputMobileNo.getText().toString();
        GetSMSCodeRequest request = new GetSMSCodeRequest();
        request.setPhone(mobileNo);
        // Both codes are fixed here and do not depend on the type field.
        request.setSmsType(2);
        request.setType(1);
        // The progress indicator opens before the request, and only onFinallyEnd closes it.
        showMProgress();
        BizLayer.getInstance().getAccountModule().getVerifyCode(request,new AresSubscriber(){

            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the screen open. Any other result code is passed up as
        // RESULT_OK and the screen finishes.
        if (resultCode==RESULT_CANCELED)
            return;
        setResult(RESULT_OK);
        mActivity.finish();
    }

    private void setCommitStatus(){
        String mobile = etInputMobileNo.getText().toString();
        // Counts characters, not digits. "12345" has length 5 and disables the button, while
        // "123456" enables it.
        tvSure.setEnabled(mobile.length()>=6);
    }
}
