package com.gallarix.dynamicmodule.dialog;

import android.view.View;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

/**
 * The game room's "more" sheet (GameActivity1's back and more icons): transfer the host and end
 * the activity (host only; ending only once the game has started), report, quit the room, cancel.
 * Each row closes the sheet and tells the room.
 */
public class GameMoreDialog extends BottomBaseDialog {

    private OnSelectOnClickListener listener;

    public interface OnSelectOnClickListener {
        void onTranHost();

        void onQuit();

        void onEndActivity();

        void onReport();
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_more;
    }

    @Override
    public void bindView(View v) {
        boolean isHost = getArguments() != null && getArguments().getBoolean("isHost");
        boolean gameStart = getArguments() != null && getArguments().getBoolean("gameStart");
        findViewById(R.id.tv_tran_host).setVisibility(isHost ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_end_activity).setVisibility(isHost && gameStart ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_tran_host).setOnClickListener(view -> choose(() -> listener.onTranHost()));
        findViewById(R.id.tv_end_activity).setOnClickListener(view -> choose(() -> listener.onEndActivity()));
        findViewById(R.id.tv_report).setOnClickListener(view -> choose(() -> listener.onReport()));
        findViewById(R.id.tv_quit).setOnClickListener(view -> choose(() -> listener.onQuit()));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissAllowingStateLoss());
    }

    private void choose(Runnable action) {
        dismissAllowingStateLoss();
        if (listener != null) {
            action.run();
        }
    }
}
