/*
 * Binds the dialog_edit_content layout, a LinearLayout containing an EditText, a Button and a
 * TextView, to typed fields. The inflate overloads produce the tree and delegate to bind. bind
 * resolves the three children in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class DialogEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final Button submitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, after all three views were found, so none of the final fields is null.
   */
  private DialogEditContentBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull Button submitTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore carries no layout params from a container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, when present, only guides how the
    // root's layout params are built.
    View root = inflater.inflate(R.layout.dialog_edit_content, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is content_et, submit_tv, title_tv. For example, a missing title_tv leaves id at
    // R.id.title_tv after both earlier lookups succeed.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      // The result is assigned as a Button. If the view with this id is some other TextView
      // subclass, the assignment fails with ClassCastException instead of the missing-view path.
      Button submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogEditContentBinding((LinearLayout) rootView, contentEt, submitTv, titleTv);
    }
    // The exception carries the resource name of whichever id was set just before the failing
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
