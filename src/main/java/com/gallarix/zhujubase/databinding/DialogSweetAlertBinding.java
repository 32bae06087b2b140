/*
 * Binds the dialog_sweet_alert layout to typed fields for the alert's title, content and buttons,
 * and for its error, success, warning, progress and custom-image areas, so dialog code can toggle
 * them directly. Both inflate overloads end in bind, which looks up the required children by id in
 * a fixed order and fails with the name of the first one absent. The root LinearLayout is also
 * exposed as loading.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.indexdialog.SuccessTickView;

public final class DialogSweetAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View cancelLine;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  /**
   * Same object as the root returned by getRoot; it is never looked up separately.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final FrameLayout progressDialog;

  /**
   * Progress indicator from the materialish-progress library; the lookup result is assigned to
   * this type, so the layout's progressWheel view must be of this class.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final SuccessTickView successTick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * it.
   */
  private DialogSweetAlertBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull View cancelLine, @NonNull Button confirmButton, @NonNull TextView contentText,
      @NonNull ImageView customImage, @NonNull FrameLayout errorFrame, @NonNull ImageView errorX,
      @NonNull LinearLayout loading, @NonNull View maskLeft, @NonNull View maskRight,
      @NonNull FrameLayout progressDialog, @NonNull ProgressWheel progressWheel,
      @NonNull FrameLayout successFrame, @NonNull SuccessTickView successTick,
      @NonNull TextView titleText, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelLine = cancelLine;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.customImage = customImage;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.loading = loading;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.progressDialog = progressDialog;
    this.progressWheel = progressWheel;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSweetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSweetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own
    // LinearLayout; attach true would return the parent instead. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_sweet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSweetAlertBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the exception after the block reports the one
    // that broke the chain.
    int id;
    // A break from any failed lookup skips the return below and falls through to the exception, so
    // every lookup must succeed to build the binding.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      View cancelLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.custom_image;
      ImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_x;
      ImageView errorX = ViewBindings.findChildViewById(rootView, id);
      if (errorX == null) {
        break missingId;
      }

      // loading names the root view itself, so this is a cast rather than a search; a root that is
      // not a LinearLayout throws ClassCastException here, before mask_left is checked.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.mask_left;
      View maskLeft = ViewBindings.findChildViewById(rootView, id);
      if (maskLeft == null) {
        break missingId;
      }

      id = R.id.mask_right;
      View maskRight = ViewBindings.findChildViewById(rootView, id);
      if (maskRight == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.success_tick;
      SuccessTickView successTick = ViewBindings.findChildViewById(rootView, id);
      if (successTick == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      return new DialogSweetAlertBinding((LinearLayout) rootView, cancelButton, cancelLine,
          confirmButton, contentText, customImage, errorFrame, errorX, loading, maskLeft, maskRight,
          progressDialog, progressWheel, successFrame, successTick, titleText, warningFrame);
    }
    // getResourceName maps the id to text such as :id/warning_frame, so the message shows which
    // view the layout lacks; callers see this as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
