// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/view_board.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.CardView;

/**
 * Binds a LinearLayout root holding five CardView children, with one field per id.
 */
public final class ViewBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The fields are in alphabetical order of their ids, not first to fifth, so callers should go by
   * the field names.
   */
  @NonNull
  public final CardView fifth;

  @NonNull
  public final CardView first;

  @NonNull
  public final CardView forth;

  @NonNull
  public final CardView second;

  @NonNull
  public final CardView third;

  /**
   * All five parameters are CardView, so the compiler cannot catch a misordered call; bind passes
   * them as fifth, first, forth, second, third.
   */
  public ViewBoardBinding(@NonNull LinearLayout root,
      @NonNull CardView fifth,
      @NonNull CardView first,
      @NonNull CardView forth,
      @NonNull CardView second,
      @NonNull CardView third) {
    this.root = root;
    this.fifth = fifth;
    this.first = first;
    this.forth = forth;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // TableBinding reaches this class by calling bind on a view it has already found, not through
    // inflate.
    View root = inflater.inflate(R.layout.view_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the same alphabetical order, so a layout missing both first and fifth
    // reports fifth.
    missingId: {
      id = R.id.fifth;
      CardView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.forth;
      CardView forth = ViewBindings.findChildViewById(rootView, id);
      if (forth == null) {
        break missingId;
      }

      id = R.id.second;
      CardView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      CardView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // five cards are found.
      return new ViewBoardBinding((LinearLayout) rootView, fifth, first, forth, second, third);
    }
    // When this is called from TableBinding.bind, the exception passes up through that method
    // unchanged, so the message names the card id rather than board.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
