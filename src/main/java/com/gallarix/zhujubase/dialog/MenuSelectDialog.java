/*
 * Wraps the two-button menu layout in a bottom-anchored dialog that the constructor shows. The
 * logout button reports 0. The cancel button only closes the dialog until setLogoutText relabels
 * both buttons; after that it reports 1. The close image only closes the dialog.
 */
package com.gallarix.zhujubase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.gallarix.zhujubase.databinding.DialogSelectMenuBinding;

/**
 * An action sheet at the bottom of the screen, shown as soon as it is made. Its first item is the
 * logout button; setLogoutText turns the cancel button into a second item.
 */
public class MenuSelectDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final DialogSelectMenuBinding binding;
    private OnItemClickListener onItemClickListener;
    /**
     * Set only by setLogoutText; decides whether the cancel button acts as a second item.
     */
    private boolean twoItems;

    public MenuSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogSelectMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        placeAtBottom(getWindow());
        binding.btnLogout.setOnClickListener(v -> choose(0));
        binding.btnCancel.setOnClickListener(v -> {
            if (twoItems) {
                choose(1);
            } else {
                dismiss();
            }
        });
        binding.imgClose.setOnClickListener(v -> dismiss());
        show();
    }

    /**
     * Shared with MenuSelectBaseDialog: bottom gravity, full width and a height that wraps the
     * content.
     */
    static void placeAtBottom(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLogoutText(String first, String second) {
        binding.btnLogout.setText(first);
        binding.btnCancel.setText(second);
        twoItems = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Dismisses before calling the listener; with no listener, a tap only closes the dialog.
     */
    private void choose(int position) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
