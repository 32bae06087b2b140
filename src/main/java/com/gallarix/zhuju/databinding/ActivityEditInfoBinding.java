/*
 * Binds the edit-info layout, rooted in a LinearLayout, to four required views: a name EditText,
 * its TUIFrameLayout container, a confirm TUITextView and a count TextView. Both inflate overloads
 * lead into bind, which resolves the ids in the listed order and throws on the first absent one. A
 * binding exists only once all four views have been found.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNameInfo;

  @NonNull
  public final TUIFrameLayout editNameLayout;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; instances come only from bind after every lookup has returned a view.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText editNameInfo,
      @NonNull TUIFrameLayout editNameLayout, @NonNull TUITextView tvConfirm,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.editNameInfo = editNameInfo;
    this.editNameLayout = editNameLayout;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked, so bind always gets the layout
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves its own id in id when breaking out. If edit_name_info resolves but
    // edit_name_layout does not, id = R.id.edit_name_layout and tv_confirm and tv_count are never
    // looked up.
    missingId: {
      id = R.id.edit_name_info;
      EditText editNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (editNameInfo == null) {
        break missingId;
      }

      id = R.id.edit_name_layout;
      TUIFrameLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_count is looked up as a plain TextView, unlike tvConfirm; the view in the layout must
      // be that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a LinearLayout.
      return new ActivityEditInfoBinding((LinearLayout) rootView, editNameInfo, editNameLayout,
          tvConfirm, tvCount);
    }
    // The name of the unresolved id becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
