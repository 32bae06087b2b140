/*
 * Binds the dialog_diamond_recharge layout, rooted in a TUILinearLayout, to a RecyclerView, two
 * plain TextViews and two TUITextViews. inflate creates the tree and hands it to bind. bind looks
 * up five children by id and builds the instance only when all of them are present; otherwise it
 * throws, naming the first missing id. The root is stored twice, as rootView and as llContainer,
 * so both fields refer to one view.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogDiamondRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a TUILinearLayout. It is the same object as llContainer.
   */
  @NonNull
  private final TUILinearLayout rootView;

  /**
   * bind assigns the root here instead of searching for it, so changes made through this field or
   * through getRoot affect the same view.
   */
  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TUITextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TUITextView tvTitle;

  private DialogDiamondRechargeBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBalance, @NonNull TUITextView tvNext, @NonNull TextView tvProtocol,
      @NonNull TUITextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Adding the root to the
    // parent is done by the following step.
    View root = inflater.inflate(R.layout.dialog_diamond_recharge, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiamondRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException even if every child exists, and llContainer can never be the view named
      // as missing.
      TUILinearLayout llContainer = (TUILinearLayout) rootView;

      // Lookups run in the order recycler_view, tv_balance, tv_next, tv_protocol, tv_title. If
      // tv_next and tv_title are both absent, only tv_next is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TUITextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TUITextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDiamondRechargeBinding((TUILinearLayout) rootView, llContainer, recyclerView,
          tvBalance, tvNext, tvProtocol, tvTitle);
    }
    // id still holds the value from the check that broke, so the resource name in the message
    // matches the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
