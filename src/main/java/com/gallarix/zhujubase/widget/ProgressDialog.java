/*
 * Text can be set before or after the dialog is shown. setShowContent stores it, and showContent
 * applies it at onCreate, or at once if the binding already exists. Empty or null text hides the
 * line.
 */
package com.gallarix.zhujubase.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.databinding.ViewLayoutProgressBinding;

/**
 * Loading dialog: a spinning image with an optional line of text under it.
 */
public class ProgressDialog extends Dialog {
    private ViewLayoutProgressBinding binding;
    /**
     * Kept so that text set before onCreate is still shown when the view is built.
     */
    private String content;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogCustomeStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewLayoutProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A tap outside does not dismiss the loading dialog.
        setCanceledOnTouchOutside(false);
        showContent();
    }

    public void setShowContent(String content) {
        this.content = content;
        // binding stays null until onCreate runs on the first show, so earlier text waits for
        // that.
        if (binding != null) {
            showContent();
        }
    }

    private void showContent() {
        binding.showTv.setText(content);
        binding.showTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
