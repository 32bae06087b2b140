/*
 * Centered dialog that offers three choices and reports them to the caller through
 * OnSelectOnClickListener: tag 1 for invite, 2 for waiting for more users, 3 for cancelling the
 * game.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

public class GameUserLessDialog extends CenterBaseDialog {

    /**
     * Set through setListener. Each button calls it directly with no null check, so it must be set
     * before the dialog's buttons are used.
     */
    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_user_less;
    }

    @Override
    public void bindView(View rootView) {
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onController(1);
            }
        });
        findViewById(R.id.tv_wait_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onController(2);
            }
        });
        findViewById(R.id.tv_cancel_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onController(3);
            }
        });
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectOnClickListener {
        void onController(int tag);
    }
}
