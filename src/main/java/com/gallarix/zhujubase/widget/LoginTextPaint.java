/*
 * A clickable text span whose click does nothing, drawn in the account_color_FF11E3 colour with a
 * transparent link colour.
 */
package com.gallarix.zhujubase.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.config.AppConfig;

public class LoginTextPaint extends ClickableSpan {
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // No super call is made, so ClickableSpan's default link colour and underline are not
        // applied.
        ds.setColor(ContextCompat.getColor(AppConfig.context, R.color.account_color_FF11E3));    //设置文字颜色
        ds.linkColor = ContextCompat.getColor(AppConfig.context, R.color.transparent);
    }
}
