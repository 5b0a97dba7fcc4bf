// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/view_hand.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.CardView;

/**
 * Gives typed access to view_hand's root ConstraintLayout and its two CardView children. Both
 * children are found once in bind, so callers never look them up by id.
 */
public final class ViewHandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView first;

  @NonNull
  public final CardView second;

  public ViewHandBinding(@NonNull ConstraintLayout root,
      @NonNull CardView first,
      @NonNull CardView second) {
    this.root = root;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view here. Adding it by hand keeps the inflated root
    // as the view passed to bind, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the missing view.
    // For example, if first is found but second is not, id is R.id.second and the message carries
    // that resource name.
    missingId: {
      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      CardView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      return new ViewHandBinding((ConstraintLayout) rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
