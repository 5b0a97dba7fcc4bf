// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/item_footer.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.takusemba.pokeroddscalculator.R;

/**
 * Wraps the item_footer view tree, exposing its ConstraintLayout root and the addHand and addRange
 * buttons.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton addHand;

  @NonNull
  public final MaterialButton addRange;

  public ItemFooterBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton addHand,
      @NonNull MaterialButton addRange) {
    this.root = root;
    this.addHand = addHand;
    this.addRange = addRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the footer root itself, then
    // attached by hand below if asked.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // add_hand is checked before add_range, so if both are absent the exception names add_hand;
      // id keeps whichever lookup failed.
      id = R.id.add_hand;
      MaterialButton addHand = ViewBindings.findChildViewById(rootView, id);
      if (addHand == null) {
        break missingId;
      }

      id = R.id.add_range;
      MaterialButton addRange = ViewBindings.findChildViewById(rootView, id);
      if (addRange == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind must be given the footer's ConstraintLayout
      // root.
      return new ItemFooterBinding((ConstraintLayout) rootView, addHand, addRange);
    }
    // Builds the message from the failing id's resource name, e.g. a missing add_range gives a
    // name ending in id/add_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
