/*
 * Shows a bottom dialog with three actions, and each one opens a screen through RouterDynamic and
 * then closes the dialog. getLayoutRes names the layout, and bindView attaches one click handler
 * per action.
 */
package com.gallarix.index.dialog;

import android.view.View;

import com.gallarix.index.R;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

public class MainIndexDialog extends BottomBaseDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_main_index;
    }

    @Override
    public void bindView(View v) {

        // Each handler routes first and dismisses second. dismissAllowingStateLoss avoids the
        // exception that a plain dismiss throws once the host has saved its state.
        findViewById(R.id.tv_face_to_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterDynamic.FaceToFaceCreateActivity();
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_add_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterDynamic.GameAddActivity();
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_add_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterDynamic.AddDynamicActivity();
                dismissAllowingStateLoss();
            }
        });
    }
}
