/*
 * Gives typed access to six views of the report layout: a TUITextView, a TextView, a LinearLayout,
 * two RecyclerViews and an EditText. Its root is a plain LinearLayout. Both inflate overloads end
 * in bind, which resolves the children by ID in a fixed order. It either returns a binding holding
 * all of them or throws an exception naming the first missing one.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView commitTv;

  @NonNull
  public final TextView editNumTv;

  @NonNull
  public final LinearLayout llPicContainer;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final EditText reportEt;

  @NonNull
  public final RecyclerView reportItemRv;

  /**
   * Only bind calls this, after checking every view for null, so all public fields are non-null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull TUITextView commitTv,
      @NonNull TextView editNumTv, @NonNull LinearLayout llPicContainer,
      @NonNull RecyclerView photoRv, @NonNull EditText reportEt,
      @NonNull RecyclerView reportItemRv) {
    this.rootView = rootView;
    this.commitTv = commitTv;
    this.editNumTv = editNumTv;
    this.llPicContainer = llPicContainer;
    this.photoRv = photoRv;
    this.reportEt = reportEt;
    this.reportItemRv = reportItemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. It is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id on that view and skips the return. For example, if
    // commit_tv and edit_num_tv resolve but ll_pic_container does not, the exception names
    // ll_pic_container.
    missingId: {
      id = R.id.commit_tv;
      TUITextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.edit_num_tv;
      TextView editNumTv = ViewBindings.findChildViewById(rootView, id);
      if (editNumTv == null) {
        break missingId;
      }

      id = R.id.ll_pic_container;
      LinearLayout llPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicContainer == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.report_et;
      EditText reportEt = ViewBindings.findChildViewById(rootView, id);
      if (reportEt == null) {
        break missingId;
      }

      id = R.id.report_item_rv;
      RecyclerView reportItemRv = ViewBindings.findChildViewById(rootView, id);
      if (reportItemRv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException even with
      // every child present.
      return new ActivityReportBinding((LinearLayout) rootView, commitTv, editNumTv, llPicContainer,
          photoRv, reportEt, reportItemRv);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
