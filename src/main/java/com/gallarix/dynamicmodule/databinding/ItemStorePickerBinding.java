/*
 * Binds the item_store_picker layout, a TUILinearLayout root, to a content and a title
 * TUITextView, with llContainer pointing at the root itself. Both inflate overloads end in bind.
 * bind checks for tv_content and then tv_title, and throws a NullPointerException naming the first
 * that is absent.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStorePickerBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TUITextView tvContent;

  @NonNull
  public final TUITextView tvTitle;

  private ItemStorePickerBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull TUITextView tvContent,
      @NonNull TUITextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root, so bind gets the layout's own root. The parent, if
    // given, only provides layout params until it is added below.
    View root = inflater.inflate(R.layout.item_store_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // llContainer and getRoot return the same view. The cast fails early if the layout root is
      // another type.
      TUILinearLayout llContainer = (TUILinearLayout) rootView;

      id = R.id.tv_content;
      TUITextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This lookup is reached only after tv_content was found, so a missing tv_title is reported
      // by its own name.
      id = R.id.tv_title;
      TUITextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStorePickerBinding((TUILinearLayout) rootView, llContainer, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
