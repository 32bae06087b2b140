/*
 * Wraps the activity_setting layout in an object holding its root LinearLayout and four typed
 * child views. Both inflate overloads create the tree and hand the root to bind, which finds each
 * child by id, stopping at the first absent one with a NullPointerException that names it.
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
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  /**
   * Declared TUITextView, so the tv_logout view must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TUITextView tvLogout;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvUser;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccount,
      @NonNull TUITextView tvLogout, @NonNull TextView tvPrivate, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvLogout = tvLogout;
    this.tvPrivate = tvPrivate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only shapes layout params, and addView below attaches it,
    // requiring parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run tv_account, tv_logout, tv_private, tv_user; if tv_private is missing, id holds
    // R.id.tv_private when the break fires and tv_user is never searched.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TUITextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast happens only once all four views are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, tvAccount, tvLogout, tvPrivate,
          tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
