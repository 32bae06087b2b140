/*
 * Binds the view_next_activity_container_game layout, a RelativeLayout root with three TUITextView
 * and two TextView children, to typed public fields. Both inflate overloads create the views and
 * route them through bind. bind collects the children in a fixed order and either returns a
 * complete instance or throws a NullPointerException naming the first absent ID. The root is
 * stored twice, as rootView for getRoot and as rlNextActivityContainerGame.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ViewNextActivityContainerGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a descendant, so changes made through it affect the view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlNextActivityContainerGame;

  @NonNull
  public final TUITextView tvHhGame;

  @NonNull
  public final TUITextView tvMmGame;

  @NonNull
  public final TUITextView tvSsGame;

  @NonNull
  public final TextView tvTimeGame;

  @NonNull
  public final TextView tvTitleGame;

  private ViewNextActivityContainerGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNextActivityContainerGame, @NonNull TUITextView tvHhGame,
      @NonNull TUITextView tvMmGame, @NonNull TUITextView tvSsGame, @NonNull TextView tvTimeGame,
      @NonNull TextView tvTitleGame) {
    this.rootView = rootView;
    this.rlNextActivityContainerGame = rlNextActivityContainerGame;
    this.tvHhGame = tvHhGame;
    this.tvMmGame = tvMmGame;
    this.tvSsGame = tvSsGame;
    this.tvTimeGame = tvTimeGame;
    this.tvTitleGame = tvTitleGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextActivityContainerGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout attributes and returns a detached
    // view. The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextActivityContainerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. False keeps the returned view the layout root
    // that bind expects, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_next_activity_container_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextActivityContainerGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlNextActivityContainerGame = (RelativeLayout) rootView;

      // id tracks the lookup in progress. If tv_time_game is absent, the break leaves id at that
      // value and the exception names it, even though tv_hh_game, tv_mm_game and tv_ss_game were
      // already found.
      id = R.id.tv_hh_game;
      TUITextView tvHhGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHhGame == null) {
        break missingId;
      }

      id = R.id.tv_mm_game;
      TUITextView tvMmGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMmGame == null) {
        break missingId;
      }

      id = R.id.tv_ss_game;
      TUITextView tvSsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSsGame == null) {
        break missingId;
      }

      id = R.id.tv_time_game;
      TextView tvTimeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGame == null) {
        break missingId;
      }

      id = R.id.tv_title_game;
      TextView tvTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGame == null) {
        break missingId;
      }

      return new ViewNextActivityContainerGameBinding((RelativeLayout) rootView,
          rlNextActivityContainerGame, tvHhGame, tvMmGame, tvSsGame, tvTimeGame, tvTitleGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
