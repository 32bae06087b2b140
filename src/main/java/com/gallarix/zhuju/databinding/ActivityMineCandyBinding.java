/*
 * Wraps the activity_mine_candy layout in an object holding its root LinearLayout and six typed
 * views, one of which is that root again. Inflating goes through bind, which checks five children
 * by id in a fixed order and stops at the first absent one, reporting it through a
 * NullPointerException.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.DinTextView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityMineCandyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCandyDetail;

  @NonNull
  public final DinTextView tvCandyNum;

  @NonNull
  public final TUITextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  private ActivityMineCandyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCandyDetail, @NonNull DinTextView tvCandyNum,
      @NonNull TUITextView tvNext, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvCandyDetail = tvCandyDetail;
    this.tvCandyNum = tvCandyNum;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCandyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCandyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params
    // until addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_mine_candy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCandyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than a missing-view message.
      LinearLayout llContainer = (LinearLayout) rootView;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_candy_detail;
      TextView tvCandyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyDetail == null) {
        break missingId;
      }

      id = R.id.tv_candy_num;
      // The lookup's result type comes from the variable, so a view with this id but a class other
      // than DinTextView throws ClassCastException instead of breaking out.
      DinTextView tvCandyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyNum == null) {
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

      return new ActivityMineCandyBinding((LinearLayout) rootView, llContainer, recyclerView,
          tvCandyDetail, tvCandyNum, tvNext, tvProtocol);
    }
    // Only breaks reach here; e.g. a layout lacking tv_next leaves id at R.id.tv_next, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
