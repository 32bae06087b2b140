/*
 * Bottom-sheet wheel picker over a list of items of any type. A Transformer turns each item into
 * the label shown on a non-looping LoopView, and the item equal to the given preselected data
 * starts in the middle. Confirm dismisses and then passes the selected item and its index to the
 * listener; cancel only dismisses.
 */
package com.gallarix.zhujubase.dialog1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.weigan.loopview.LoopView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动选择指定内容（上次选中的显示在中间）
 */
public class BaseSelectDialog<T> extends com.gallarix.zhujubase.dialog.NewBaseDialog {

    private final List<T> mList;
    private final Transformer<T> transformer;
    private final T indexData;
    private OnSelectListener<T> onSelectListener;

    LoopView loopView;

    public BaseSelectDialog(@NonNull Context context, List<T> list, Transformer<T> transformer, int index) {
        // Resolves the index to its item, so an index outside the list throws before the dialog is
        // built.
        this(context, list, transformer, list.get(index));
    }

    public BaseSelectDialog(@NonNull Context context, List<T> list, Transformer<T> transformer, T data) {
        super(context);
        this.mList = list;
        this.transformer = transformer;
        this.indexData = data;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_picker_layout;
    }

    @Override
    protected void onContentViewSet() {
        loopView = findViewById(R.id.loop_view);
        //也可以写在style文件里
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        List<String> list = new ArrayList<>();
        int index = 0;
        // Finds the preselection with equals: the last matching item wins, a missing or null
        // indexData leaves position 0, and list items must be non-null.
        for (int i = 0; i < mList.size(); i++) {
            list.add(transformer.transform(mList.get(i)));
            if (mList.get(i).equals(indexData)) {
                index = i;
            }
        }

        // The wheel stops at the first and last items instead of wrapping around.
        loopView.setNotLoop();
        loopView.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.dark_303030));

        loopView.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.dark_bdbdbd));
        loopView.setTextSize(15);
        loopView.setItemsVisibleCount(7);

        loopView.setItems(list);
        loopView.setInitPosition(index);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports; with no listener set the choice is dropped.
                dismiss();
                if (onSelectListener != null) {
                    // getSelectedItem is a position that indexes mList directly, since the labels
                    // were built in the same order.
                    onSelectListener.onSelect(mList.get(loopView.getSelectedItem()), loopView.getSelectedItem());
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener<T> {
        void onSelect(T data, int index);
    }

    public interface Transformer<T> {
        String transform(T data);
    }

}
