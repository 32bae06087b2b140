package com.gallarix.zhuju.dialog;

import com.gallarix.zhuju.R;

/**
 * Asks before the order detail page ends an order that is in use (status 20) before its time is
 * up: the cancel dialog's buttons over its own text.
 */
public class EndOrderDialog extends CancelOrderDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_end_order;
    }
}
