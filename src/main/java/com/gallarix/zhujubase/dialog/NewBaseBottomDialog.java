package com.gallarix.zhujubase.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gallarix.zhujubase.R;

/**
 * Bottom sheet dialogs that build their own view and place their own window.
 */
public abstract class NewBaseBottomDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogBottomCustomStyle_1);
    }

    /**
     * Creates cls by reflection and adds it under its class name. Returns null when activity is
     * null or cls has no accessible no-argument constructor.
     */
    public static NewBaseBottomDialog showDialog(FragmentActivity activity, Class<? extends NewBaseBottomDialog> cls) {
        if (null == activity)
            return null;
        NewBaseBottomDialog dialog = null;
        try {
            dialog = cls.newInstance();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, cls.getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
