package com.gallarix.zhujubase.widget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.databinding.IncludePickerviewTopbarBinding;
import com.gallarix.zhujubase.databinding.LayoutBasepickerviewBinding;

/**
 * The sheet at the bottom of the screen that holds a picker under its cancel/confirm bar.
 */
class PickerDialog extends Dialog {
    private final LayoutBasepickerviewBinding binding;

    PickerDialog(Context context) {
        super(context, R.style.DialogBottomCustomStyle_1);
        binding = LayoutBasepickerviewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The picker layout includes the top bar; confirm runs onSubmit and closes the sheet. */
    void setPicker(View picker, Runnable onSubmit) {
        binding.contentContainer.removeAllViews();
        binding.contentContainer.addView(picker);
        IncludePickerviewTopbarBinding topbar = IncludePickerviewTopbarBinding.bind(picker.findViewById(R.id.rv_topbar));
        topbar.btnCancel.setOnClickListener(v -> dismiss());
        topbar.btnSubmit.setOnClickListener(v -> {
            onSubmit.run();
            dismiss();
        });
    }
}
