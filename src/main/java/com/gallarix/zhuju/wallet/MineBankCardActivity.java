/*
 * Shows the bank card carried in the starting Intent as a parcelable WalletBean stored under
 * "extra_id". A non-empty card number is shown masked to its last four characters, with the change
 * button visible. A null or empty number hides the button, clears the number and shows a no-card
 * label. The change button opens AddBankCardActivity with an empty extra.
 */
package com.gallarix.zhuju.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class MineBankCardActivity extends MVPActivity {
    WalletBean extraId;
    private TextView tv_card_status;
    private TextView tv_card_number;
    private TUITextView img_change;

    public static void startSelf(Context mContext,WalletBean walletBean) {
        Intent intent = new Intent(mContext,MineBankCardActivity.class).putExtra("extra_id",walletBean);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_bank_card;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("我的银行卡");
        // The screen must be started through startSelf, or with a WalletBean under "extra_id";
        // without one extraId is null and the checks below throw.
        extraId = getIntent().getParcelableExtra("extra_id");

        tv_card_status = findViewById(R.id.tv_card_status);
        tv_card_number = findViewById(R.id.tv_card_number);
        img_change = findViewById(R.id.img_change);

        if (extraId.getBankCardNo()!=null && !extraId.getBankCardNo().equals("")){
            tv_card_status.setText("储蓄卡");
            // Only the final four characters are kept, so "12345678" becomes "**** 5678". The
            // number must be at least four characters long, or substring throws.
            tv_card_number.setText("**** "+extraId.getBankCardNo().substring(extraId.getBankCardNo().length()-4));
        }else {
            // Hiding the button means the listener set below can only fire when a card number
            // exists.
            img_change.setVisibility(View.GONE);
            tv_card_number.setText("");
            tv_card_status.setText("暂无储蓄卡");
        }



        img_change.setOnClickListener(view -> {
            AddBankCardActivity.startSelf(MineBankCardActivity.this,"");
        });
    }
}
