/*
 * Bottom-anchored variant of the base dialog that applies its own bottom style and tracks the
 * largest soft-keyboard height seen, saving it to shared preferences under "keyboard_height".
 */
package com.gallarix.zhujubase.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.R;

public abstract class BottomBaseDialog extends BaseDialog{
    public int keyHeight = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this style replaces the base style.
        setStyle(STYLE_NO_TITLE, R.style.DialogBottomCustomStyle_1);
        keyboardHeight();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    protected void keyboardHeight(){
        KeyboardUtils.registerSoftInputChangedListener(mActivity, height -> {
            mSoftInputHeight(height);
            // Only growing heights are stored, e.g. 300 then 250 keeps 300; subclasses still
            // receive every height through mSoftInputHeight.
            if (height > keyHeight)
            {
                SharedPreferenceUtil.getInstance().putValue("keyboard_height", height);
                keyHeight = height;
            }
        });
    }

    public void mSoftInputHeight(int height){

    }
}
