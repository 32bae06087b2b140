/*
 * Packs a gift effect's url under "pathUrl" and its type under "pathType" into a Bundle and opens
 * GiftAnimShowDialog with those arguments.
 */
package com.gallarix.zhujubase.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.zhujubase.gift.GiftAnimShowDialog;

/**
 * 弹窗显示
 */

public class DialogManager {
    /**
     * 礼物特效
     */
    public static void showGiftAnim(FragmentActivity context, String url, int type) {
        Bundle args = new Bundle();
        args.putString("pathUrl", url);
        args.putInt("pathType", type);
        GiftAnimShowDialog.showDialog(context, GiftAnimShowDialog.class, args);
    }

}
