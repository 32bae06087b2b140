/*
 * Bottom dialog with two actions. tv_go_map reports type 1 to an optional listener and closes;
 * tv_cancel only closes.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

public class AddressGoOnDialog extends BottomBaseDialog {

  private OnSelectOnClickListener listener;

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_address_go_on;
  }

  @Override
  public void bindView(View view) {
    findViewById(R.id.tv_go_map).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // Only a listener set before the tap is notified. With none set, the tap still closes
          // the dialog.
          listener.onShare(1);
        }
        dismissAllowingStateLoss();
      }
    });
    findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismissAllowingStateLoss();
      }
    });
  }

  public void setListener(OnSelectOnClickListener listener) {
    this.listener = listener;
  }

  public interface OnSelectOnClickListener {

    /**
     * Receives the type code of the chosen action; this dialog only sends 1.
     */
    void onShare(int shareType);
  }
}
