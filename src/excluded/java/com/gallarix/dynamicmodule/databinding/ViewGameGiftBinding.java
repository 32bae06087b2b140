/*
 * Binds the game gift layout: a LinearLayout root with a cover image, a content TUITextView and a
 * name TextView. Inflation goes through bind, which looks the three children up in a fixed order
 * and stops at the first absent one, reporting its resource name in a NullPointerException. The
 * root is cast only after all three are found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ViewGameGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftCover;

  /**
   * Typed as TUITextView, so the layout's tv_gift_content view must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TUITextView tvGiftContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final LinearLayout viewGameGift;

  private ViewGameGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGiftCover,
      @NonNull TUITextView tvGiftContent, @NonNull TextView tvGiftName,
      @NonNull LinearLayout viewGameGift) {
    this.rootView = rootView;
    this.imgGiftCover = imgGiftCover;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftName = tvGiftName;
    this.viewGameGift = viewGameGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The explicit addView below performs
    // the attachment, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_game_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_gift_cover;
      ImageView imgGiftCover = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftCover == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TUITextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root doubles as viewGameGift, so both fields and getRoot share one LinearLayout
      // instance.
      LinearLayout viewGameGift = (LinearLayout) rootView;

      return new ViewGameGiftBinding((LinearLayout) rootView, imgGiftCover, tvGiftContent,
          tvGiftName, viewGameGift);
    }
    // For example, with img_gift_cover present but tv_gift_content missing, id was last set to
    // R.id.tv_gift_content, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
