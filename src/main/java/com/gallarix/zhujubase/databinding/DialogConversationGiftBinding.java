/*
 * Binds the dialog_conversation_gift layout, whose root is a LinearLayout, to typed references for
 * a DinTextView, a TUITextView, a nested LinearLayout, a SlidingTabLayout and a ViewPager. Both
 * inflate overloads build the view tree and pass it to bind. bind can also take a tree that
 * already exists. It resolves every child before it builds an instance, so a returned binding
 * never holds a null view, and any absent child ends in an exception instead.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.DinTextView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogConversationGiftBinding implements ViewBinding {
  /**
   * The root of the tree. It is exposed only through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinTextView giftFooterDiamond;

  @NonNull
  public final TUITextView giftFooterSend;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private DialogConversationGiftBinding(@NonNull LinearLayout rootView,
      @NonNull DinTextView giftFooterDiamond, @NonNull TUITextView giftFooterSend,
      @NonNull LinearLayout layoutRecharge, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.giftFooterDiamond = giftFooterDiamond;
    this.giftFooterSend = giftFooterSend;
    this.layoutRecharge = layoutRecharge;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root tag are dropped until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching happens separately
    // below, so the value handed to bind is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_conversation_gift, parent, false);
    // If this is true while parent is null, the call fails here with a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before it searches, so a break reports exactly the view that
    // failed. For example, if the tab layout is absent, id holds R.id.sliding_tab_layout and
    // view_pager is never looked up.
    missingId: {
      id = R.id.gift_footer_diamond;
      DinTextView giftFooterDiamond = ViewBindings.findChildViewById(rootView, id);
      if (giftFooterDiamond == null) {
        break missingId;
      }

      id = R.id.gift_footer_send;
      TUITextView giftFooterSend = ViewBindings.findChildViewById(rootView, id);
      if (giftFooterSend == null) {
        break missingId;
      }

      id = R.id.layout_recharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type gives a
      // ClassCastException, not the missing-view error.
      return new DialogConversationGiftBinding((LinearLayout) rootView, giftFooterDiamond,
          giftFooterSend, layoutRecharge, slidingTabLayout, viewPager);
    }
    // getResourceName returns a package:type/entry string, so the message ends in the XML name,
    // for example id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
