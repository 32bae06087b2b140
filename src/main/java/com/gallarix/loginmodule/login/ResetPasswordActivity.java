/*
 * Lets the user set a new password for the mobile number passed in the Intent. installViews binds
 * the views and adds a text watcher, so setCommitStatus runs on every edit as well as once at
 * start. That check shows the delete icon for non-empty text and enables the confirm button from
 * six characters. On confirm, resetPwd checks the password with RegexUtils and sends it with
 * mobile and cookie to modifyPwd. On success it returns RESULT_OK and closes.
 */
package com.gallarix.loginmodule.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.utils.RegexUtils;

/**
 * 重置密码
 */
@Route(path = RouterAccount.ACTIVITY_RESET_PASSWORD)
public class ResetPasswordActivity extends BaseActivity {

    @Autowired
    String mobile;

    @Autowired
    String zone;

    @Autowired
    String cookie;

    private TextView tvSure;
    private ImageView ivOpenOrClose;
    private EditText etSetPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void installViews() {
        setFullScreen(true, R.color.transparent);
        etSetPwd = findViewById(R.id.et_set_passwd);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        ivOpenOrClose = findViewById(R.id.iv_open_or_close);
        ivOpenOrClose.setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        setTextWatcher();
        // Run once so the initial empty field gives a hidden delete icon and a disabled confirm
        // button before any typing.
        setCommitStatus();
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_help) {
            RouterMain.goToWeb(String.format(getString(R.string.login_user_help)));
        } else if (id == R.id.iv_title_left) {
            mActivity.finish();
        } else if (id == R.id.tv_sure) {
            resetPwd();
        } else if (id == R.id.iv_open_or_close) {
            onShowOrCloseClick();
        } else if (id == R.id.iv_delete) {
            etSetPwd.setText("");
        }
    }

    /**
     * The selected state of the eye icon means the password is shown as plain text; each tap flips
     * it and swaps both the icon and the transformation.
     */
    private void onShowOrCloseClick() {
        ivOpenOrClose.setSelected(!ivOpenOrClose.isSelected());
        if (ivOpenOrClose.isSelected()) {
            ivOpenOrClose.setImageResource(R.mipmap.login_password_open);
        } else {
            ivOpenOrClose.setImageResource(R.mipmap.login_password_close);
        }
        etSetPwd.setTransformationMethod(ivOpenOrClose.isSelected()
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor back to the end of the text after the transformation is swapped.
        etSetPwd.setSelection(etSetPwd.getText().length());
    }


    private void setTextWatcher() {
        etSetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                setCommitStatus();
            }
        });
    }

    /**
     * phone holds the password text here. For example "abc" shows the delete icon but leaves the
     * button disabled, while "abcdef" enables it; the full password rule is checked only in
     * resetPwd.
     */
    private void setCommitStatus() {
        String phone = etSetPwd.getText().toString();
        findViewById(R.id.iv_delete).setVisibility(phone.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvSure.setEnabled(phone.length() >= 6);
    }


    private void resetPwd() {
        String pwd = etSetPwd.getText().toString();
        // A password that fails the regex check shows a toast and sends no request.
        if (!RegexUtils.checkPassword(pwd)) {
            ToastUtil.showMessage(R.string.set_input_passwd_error, Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        showMProgress();
        // onError is not overridden, so a failed change leaves the screen open with the entered
        // password.
        BizLayer.getInstance().getAccountModule().modifyPwd(mobile, cookie, pwd, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                ToastUtil.showMessage(R.string.str_update_success);
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }
}
