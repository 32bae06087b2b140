/*
 * Builds an action sheet in code from a list of labels: one row per label in order, then a grey
 * cancel row, in a white vertical panel placed full width at the bottom. The constructor shows it,
 * so the listener is set on a dialog that is already on screen.
 */
package com.gallarix.zhujubase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.databinding.ItemMenuSelectBaseBinding;

import java.util.List;

/**
 * An action sheet at the bottom of the screen listing the given items and a cancel item, shown as
 * soon as it is made. A tapped item closes it and reports its position.
 */
public class MenuSelectBaseDialog extends Dialog {
    private MenuSelectDialog.OnItemClickListener onItemClickListener;

    public MenuSelectBaseDialog(Context context, int themeResId, List<String> items) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundResource(R.drawable.bg_dialog_white);
        for (int i = 0; i < items.size(); i++) {
            // A fresh copy on each pass, since the lambda needs an effectively final position; the
            // first label reports 0.
            int position = i;
            ItemMenuSelectBaseBinding item = ItemMenuSelectBaseBinding.inflate(inflater, sheet, true);
            item.tvContent.setText(items.get(i));
            item.getRoot().setOnClickListener(v -> {
                // Closes first, then reports the row's position if a listener is set.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        // The cancel row only closes and reports nothing; with three labels it sits below
        // positions 0 to 2.
        ItemMenuSelectBaseBinding cancel = ItemMenuSelectBaseBinding.inflate(inflater, sheet, true);
        cancel.tvContent.setText(R.string.pickerview_cancel);
        cancel.tvContent.setTextColor(context.getColor(R.color.text_hint));
        cancel.getRoot().setOnClickListener(v -> dismiss());
        setContentView(sheet);
        MenuSelectDialog.placeAtBottom(getWindow());
        show();
    }

    public void setOnItemClickListener(MenuSelectDialog.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
