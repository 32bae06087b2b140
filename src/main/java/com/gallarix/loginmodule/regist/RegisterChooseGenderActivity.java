/*
 * Registration step that picks a gender and forwards it, with the nickname and avatar it received,
 * to the birthday screen. Male is preselected and stored as 0. Female is stored as 1. Next is
 * always enabled here.
 */
package com.gallarix.loginmodule.regist;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

@Route(path = RouterAccount.ACTIVITY_REGISTER_CHOOSE_GENDER)
public class RegisterChooseGenderActivity extends BaseActivity {
    private TUILinearLayout tvMale;
    private TUILinearLayout tvFemale;
    private TextView tvNext;
    private int gender=0;
    private String nickname;
    private String avatar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_gender;
    }

    @Override
    public void installViews() {
        Intent intent = getIntent();
        nickname = intent.getStringExtra("extra_nickname");
        avatar = intent.getStringExtra("extra_header");

        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        tvNext = findViewById(R.id.tv_next);

        // The initial selection matches the field's default of 0.
        tvMale.setSelected(true);
        tvFemale.setSelected(false);
        tvNext.setSelected(true);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvMale.setOnClickListener(v -> {
            tvMale.setSelected(true);
            tvFemale.setSelected(false);
            gender=0;
        });
        tvFemale.setOnClickListener(v -> {
            tvMale.setSelected(false);
            tvFemale.setSelected(true);
            gender=1;
        });
        // The extra keys must match the ones read by RegisterChooseBirthdayActivity. This screen
        // is not finished, so Back returns to it.
        tvNext.setOnClickListener(v -> {
            Intent intent1=new Intent(this,RegisterChooseBirthdayActivity.class);
            intent1.putExtra("extra_header",avatar);
            intent1.putExtra("extra_nickname",nickname);
            intent1.putExtra("extra_gender",gender);
            startActivity(intent1);
        });
    }
}
