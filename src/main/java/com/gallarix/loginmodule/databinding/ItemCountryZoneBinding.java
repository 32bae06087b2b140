/*
 * Binds the item_country_zone layout, a LinearLayout root with three TextView children, to a
 * holder with one field per child. The inflate overloads create the tree and pass it to bind. bind
 * resolves country_catalog, country_name and country_number in that order. It builds the holder
 * when all three are present and throws for the first one missing.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;

public final class ItemCountryZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCatalog;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryNumber;

  private ItemCountryZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView countryCatalog,
      @NonNull TextView countryName, @NonNull TextView countryNumber) {
    this.rootView = rootView;
    this.countryCatalog = countryCatalog;
    this.countryName = countryName;
    this.countryNumber = countryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item's own LinearLayout; with attachToParent
    // false, the view is sized for parent but left for the caller to attach.
    View root = inflater.inflate(R.layout.item_country_zone, parent, false);
    // parent must not be null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryZoneBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // When a break leaves this block, id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.country_catalog;
      TextView countryCatalog = ViewBindings.findChildViewById(rootView, id);
      if (countryCatalog == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_number;
      TextView countryNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryNumber == null) {
        break missingId;
      }

      // Runs only when all three TextViews were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemCountryZoneBinding((LinearLayout) rootView, countryCatalog, countryName,
          countryNumber);
    }
    // Example: if country_name is missing, country_catalog is found, id ends as R.id.country_name,
    // and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
