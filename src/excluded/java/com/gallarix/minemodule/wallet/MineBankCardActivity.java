/*
 * Shows the bank card from the WalletBean passed in by startSelf, masking all but its last four
 * digits. It also offers a button that opens AddBankCardActivity to change the card. With no card
 * number, the change button is hidden and a no-card status is shown instead.
 */
package com.gallarix.minemodule.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class MineBankCardActivity extends MVPActivity {

    WalletBean extraId;

    private TextView tv_card_number, tv_card_status;

    private TUITextView img_change;

    public static void startSelf(Context context, WalletBean entry) {
        context.startActivity(new Intent(context, MineBankCardActivity.class).putExtra("extra_id", entry));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_bank_card;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("我的银行卡");
        extraId = getIntent().getParcelableExtra("extra_id");

        tv_card_status = findViewById(R.id.tv_card_status);
        tv_card_number = findViewById(R.id.tv_card_number);
        img_change = findViewById(R.id.img_change);
        // null and "" both count as no card; the null check comes first so equals is never called
        // on null.
        if(extraId.getBankCardNo() ==null ||extraId.getBankCardNo().equals("")) {
            img_change.setVisibility(View.GONE);
            tv_card_number.setText("");
            tv_card_status.setText("暂无储蓄卡");
        }else {
            tv_card_status.setText("储蓄卡");
            // Keeps only the last four characters, so "6222021234567890" shows as "**** 7890".
            tv_card_number.setText("**** "+extraId.getBankCardNo().substring(extraId.getBankCardNo().length() -4));
        }
        img_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.startSelf(MineBankCardActivity.this,"");
            }
        });
    }

}
