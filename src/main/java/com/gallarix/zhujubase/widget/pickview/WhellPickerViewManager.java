package com.gallarix.zhujubase.widget.pickview;

import android.content.Context;
import android.view.LayoutInflater;

import com.gallarix.zhujubase.databinding.PickerviewOptionsBinding;

import java.util.List;

/**
 * A one-wheel picker over a list of options, shown as a bottom sheet.
 */
public class WhellPickerViewManager {
    public interface OnCallOptionsListener {
        /** result is the chosen option, option its index in the list. */
        void callBackInfo(String result, String option);
    }

    private final Context context;
    private final PickerDialog dialog;
    private PickerviewOptionsBinding binding;
    private List<String> options;
    private OnCallOptionsListener onCallOptionsListener;

    private WhellPickerViewManager(Context context) {
        this.context = context;
        dialog = new PickerDialog(context);
    }

    public static WhellPickerViewManager getInstance(Context context) {
        return new WhellPickerViewManager(context);
    }

    public WhellPickerViewManager builder(List<String> options) {
        this.options = options;
        binding = PickerviewOptionsBinding.inflate(LayoutInflater.from(context));
        binding.options1.setItems(options);
        dialog.setPicker(binding.getRoot(), () -> {
            if (onCallOptionsListener != null) {
                int index = binding.options1.getCurrentItem();
                onCallOptionsListener.callBackInfo(options.get(index), String.valueOf(index));
            }
        });
        return this;
    }

    /** Turns the wheel to this option; one not in the list leaves it where it is. */
    public void setDefault(String option) {
        int index = options.indexOf(option);
        if (index >= 0) {
            binding.options1.setCurrentItem(index);
        }
    }

    public void showPickerView() {
        dialog.show();
    }

    public void setOnCallOptionsListener(OnCallOptionsListener listener) {
        onCallOptionsListener = listener;
    }
}
