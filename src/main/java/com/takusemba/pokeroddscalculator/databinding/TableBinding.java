// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/fragment_table.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.ads.AdLayout;

/**
 * Binds the table screen: an ad container, a nested board binding, a progress indicator, a
 * RecyclerView and a top app bar, all under a ConstraintLayout root.
 */
public final class TableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdLayout adContainer;

  /**
   * board is not a view but a ViewBoardBinding built from the view found under id board, which
   * gives direct access to that view's five cards.
   */
  @NonNull
  public final ViewBoardBinding board;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Takes the already built ViewBoardBinding rather than the raw board view; the parameter order
   * matches the call in bind.
   */
  public TableBinding(@NonNull ConstraintLayout root,
      @NonNull AdLayout adContainer,
      @NonNull ViewBoardBinding board,
      @NonNull LinearProgressIndicator progress,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar topAppbar) {
    this.root = root;
    this.adContainer = adContainer;
    this.board = board;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the layout params here; attaching is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_container;
      AdLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.board;
      // The board is looked up as a plain View because it is only handed to ViewBoardBinding.bind,
      // which does its own casting.
      View board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }
      // If the board's own children are missing, ViewBoardBinding.bind throws its own
      // NullPointerException here, naming the board's child id, before progress, recycler_view or
      // top_appbar are checked.
      ViewBoardBinding binding_board = ViewBoardBinding.bind(board);

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_appbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups and the nested bind have
      // succeeded.
      return new TableBinding((ConstraintLayout) rootView, adContainer, binding_board, progress, recyclerView, topAppbar);
    }
    // id holds whichever top-level id failed; a failure inside the board throws from the nested
    // bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
