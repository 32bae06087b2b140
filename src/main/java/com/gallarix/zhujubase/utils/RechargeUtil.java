/*
 * Opens the recharge dialog, passing the dark flag under the "dark" key of its argument bundle.
 */
package com.gallarix.zhujubase.utils;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.zhujubase.dialog.CandyRechargeDialog;

public class RechargeUtil {

    public static final int KEY_RECHARGE_DAMION = 6;

    public static void toRecharge(FragmentActivity fragmentActivity, boolean isDark) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dark", isDark);
        CandyRechargeDialog.showDialog(fragmentActivity, CandyRechargeDialog.class, bundle);
    }

}
