// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/layout_card_view.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Binds the layout_card_view content, which is inflated straight into an existing parent; root is
 * that parent, typed as View, with the center guideline, rank text and suit image found beneath
 * it.
 */
public final class LayoutCardViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final MaterialTextView rank;

  @NonNull
  public final ShapeableImageView suit;

  public LayoutCardViewBinding(@NonNull View root,
      @NonNull Guideline guidelineCenter,
      @NonNull MaterialTextView rank,
      @NonNull ShapeableImageView suit) {
    this.root = root;
    this.guidelineCenter = guidelineCenter;
    this.rank = rank;
    this.suit = suit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no form without a parent: the content is always added into parent, and parent becomes
   * the binding's root.
   */
  @NonNull
  public static LayoutCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with an
    // explicit NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches the inflated views to parent
    // directly.
    inflater.inflate(R.layout.layout_card_view, parent);
    // Binding parent, not the inflate result, lets bind search among the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run in the order guideline_center, rank, suit; id keeps the first one missing for
      // the message.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.rank;
      MaterialTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.suit;
      ShapeableImageView suit = ViewBindings.findChildViewById(rootView, id);
      if (suit == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind works for any parent type that contains the three
      // views.
      return new LayoutCardViewBinding(rootView, guidelineCenter, rank, suit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
