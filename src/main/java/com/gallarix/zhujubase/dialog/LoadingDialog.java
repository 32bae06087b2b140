/*
 * Centred loading dialog that plays icon_loading as an animated GIF through Glide once the base
 * class has set its layout.
 */
package com.gallarix.zhujubase.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallarix.zhujubase.R;

/**
 * <h1>加载框.</h1>
 */

public class LoadingDialog extends NewBaseDialog {

    ImageView image;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_new_loading;
    }

    @Override
    protected void onContentViewSet() {
        image = findViewById(R.id.image);
        // Runs from the base onCreate after setContentView, so the view lookup finds the image.
        getWindow().setGravity(Gravity.CENTER);
        Glide.with(getContext()).asGif().load(R.drawable.icon_loading).into(image);
    }


}
