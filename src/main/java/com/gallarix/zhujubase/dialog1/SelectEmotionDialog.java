/*
 * String pickers over either a string-array resource or a given list, each string shown as its own
 * label with the emotion value preselected by equality; if no entry matches, the wheel starts at
 * the first one.
 */
package com.gallarix.zhujubase.dialog1;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectEmotionDialog extends BaseSelectDialog<String> {

    public SelectEmotionDialog(@NonNull Context context, String emotion, int array) {
        super(context, new ArrayList<>(Arrays.asList(context.getResources().getStringArray(array))), new Transformer<String>() {
            @Override
            public String transform(String data) {
                return data;
            }
        }, emotion);
    }

    public SelectEmotionDialog(@NonNull Context context, String emotion, ArrayList<String> data) {
        super(context, data, new Transformer<String>() {
            @Override
            public String transform(String data) {
                return data;
            }
        }, emotion);
    }
}
