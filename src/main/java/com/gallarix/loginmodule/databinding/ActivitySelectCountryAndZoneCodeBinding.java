/*
 * Wraps the activity_select_country_and_zone_code layout in a holder that exposes its root
 * LinearLayout and seven child views as final fields. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view to bind, and both paths end in
 * bind. bind resolves every child by ID and then either builds the holder or throws. The private
 * constructor is reached only after every lookup has succeeded, so a holder never carries a partly
 * resolved layout.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.LetterSideBar;

public final class ActivitySelectCountryAndZoneCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryDialog;

  @NonNull
  public final EditText countryEtSearch;

  @NonNull
  public final ImageView countryIvCleartext;

  @NonNull
  public final ListView countryLvList;

  @NonNull
  public final LetterSideBar countrySidebar;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView tvCancel;

  private ActivitySelectCountryAndZoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryDialog, @NonNull EditText countryEtSearch,
      @NonNull ImageView countryIvCleartext, @NonNull ListView countryLvList,
      @NonNull LetterSideBar countrySidebar, @NonNull FrameLayout layoutContainer,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.countryDialog = countryDialog;
    this.countryEtSearch = countryEtSearch;
    this.countryIvCleartext = countryIvCleartext;
    this.countryLvList = countryLvList;
    this.countrySidebar = countrySidebar;
    this.layoutContainer = layoutContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryAndZoneCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no parent to be built for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryAndZoneCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the layout's own top view,
    // which is what bind casts; the parent is still passed so the root's layout params are made
    // for it.
    View root = inflater.inflate(R.layout.activity_select_country_and_zone_code, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryAndZoneCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed, and the code
    // after the block turns it into the error; reaching the return means all seven views were
    // found.
    missingId: {
      id = R.id.country_dialog;
      TextView countryDialog = ViewBindings.findChildViewById(rootView, id);
      if (countryDialog == null) {
        break missingId;
      }

      id = R.id.country_et_search;
      EditText countryEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryEtSearch == null) {
        break missingId;
      }

      id = R.id.country_iv_cleartext;
      ImageView countryIvCleartext = ViewBindings.findChildViewById(rootView, id);
      if (countryIvCleartext == null) {
        break missingId;
      }

      id = R.id.country_lv_list;
      ListView countryLvList = ViewBindings.findChildViewById(rootView, id);
      if (countryLvList == null) {
        break missingId;
      }

      id = R.id.country_sidebar;
      LetterSideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
      if (countrySidebar == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySelectCountryAndZoneCodeBinding((LinearLayout) rootView, countryDialog,
          countryEtSearch, countryIvCleartext, countryLvList, countrySidebar, layoutContainer,
          tvCancel);
    }
    // Example: if the layout lacks tv_cancel, the six earlier lookups succeed, id ends as
    // R.id.tv_cancel, and the message names that entry in package:id/tv_cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
