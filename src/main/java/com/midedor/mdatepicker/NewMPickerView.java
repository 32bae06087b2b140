package com.midedor.mdatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallarix.zhujubase.widget.pickview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the date picker dialogs: the item at rest in the centre is the chosen one, written
 * with its unit (年, 月, ...) beside it.
 */
public class NewMPickerView extends WheelView {

    public interface OnSelectListener {
        void onSelect(View view, String selectItems);
    }

    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint itemPaint = new Paint();
    private List<String> data = new ArrayList<>();
    private String unit;

    public NewMPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        unitPaint.setColor(ContextCompat.getColor(context, R.color.text_hint));
        itemPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        setOnItemSelectedListener(index -> listener.onSelect(this, data.get(index)));
    }

    /** The unit written beside the centre item. */
    public void setText(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setData(List<String> data) {
        this.data = data;
        setItems(data);
    }

    /**
     * Turns the wheel to value, given with or without its leading zero; the value equal to tag
     * stands on the wheel as "00". A value the wheel doesn't hold leaves it where it is.
     */
    public void setDefaultValue(String value, String type, String tag) {
        String wanted = value.equals(tag) ? "00" : value.length() == 1 ? "0" + value : value;
        int index = data.indexOf(wanted);
        if (index >= 0) {
            setCurrentItem(index);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unit == null || data.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f + itemPaint.measureText(data.get(getCurrentItem())) / 2f + Util.dpToPx(getContext(), 4);
        canvas.drawText(unit, x, getHeight() / 2f - (unitPaint.ascent() + unitPaint.descent()) / 2, unitPaint);
    }
}
