/*
 * Binds the add-dynamic layout's nine required child views to typed final fields: inflate creates
 * the view tree and hands it to bind, which looks up each id in turn and either builds the binding
 * or throws, naming the first id it could not find. Callers use getRoot as the content view and
 * reach children through the public fields, so no findViewById calls are needed after binding.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityAddDynamicBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the other fields are descendants found under
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar mineProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TUITextView tvAddress;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TUITextView tvPub;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Private so that bind is the only way to get an instance, which means every field was found
   * non-null.
   */
  private ActivityAddDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar mineProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlProgress,
      @NonNull TUITextView tvAddress, @NonNull EditText tvContent, @NonNull TextView tvProgress,
      @NonNull TUITextView tvPub, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.mineProgress = mineProgress;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlProgress = rlProgress;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvPub = tvPub;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // keeps it detached; attaching is done by hand below, and with attachToParent true but a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDynamicBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a check breaks out of the labeled block, id still
    // holds the resource that was missing.
    int id;
    missingId: {
      id = R.id.mine_progress;
      ProgressBar mineProgress = ViewBindings.findChildViewById(rootView, id);
      if (mineProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TUITextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_pub;
      TUITextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityAddDynamicBinding((RelativeLayout) rootView, mineProgress, recyclerView,
          rlBack, rlProgress, tvAddress, tvContent, tvProgress, tvPub, tvTitleContent);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_pub yields text
    // ending in something like id/tv_pub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
