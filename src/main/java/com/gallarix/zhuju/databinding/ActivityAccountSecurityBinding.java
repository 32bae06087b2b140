/*
 * Binds the account-security layout, whose root is a LinearLayout, to four required child views:
 * two plain TextViews, a TUITextView and a TUIRelativeLayout. Inflation and binding follow one
 * path: either inflate overload calls bind, which looks up each id in order and throws on the
 * first one that is missing. The constructor is reached only after every lookup succeeds.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIRelativeLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModifyPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TUITextView tvRemove;

  @NonNull
  public final TUIRelativeLayout wxLayout;

  /**
   * Private and only called from bind, after all four lookups have returned non-null views.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModifyPhone, @NonNull TextView tvPhone, @NonNull TUITextView tvRemove,
      @NonNull TUIRelativeLayout wxLayout) {
    this.rootView = rootView;
    this.tvModifyPhone = tvModifyPhone;
    this.tvPhone = tvPhone;
    this.tvRemove = tvRemove;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; an
    // optional parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor, and id still names the lookup that failed.
    // If tv_modify_phone and tv_phone resolve but tv_remove does not, id ends as R.id.tv_remove.
    missingId: {
      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TUITextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      TUIRelativeLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, tvModifyPhone, tvPhone,
          tvRemove, wxLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
