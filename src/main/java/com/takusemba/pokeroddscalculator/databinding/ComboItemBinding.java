// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/item_range_selection.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.ComboView;

/**
 * Binds item_range_selection, whose file name differs from this class name, so searching by layout
 * name will not lead here. It holds the root plus a ComboView, a MaterialTextView and an inner
 * ConstraintLayout.
 */
public final class ComboItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComboView card;

  @NonNull
  public final MaterialTextView combo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Argument order is root, card, combo, container. root and container share the ConstraintLayout
   * type, so swapping them would still compile.
   */
  public ComboItemBinding(@NonNull ConstraintLayout root,
      @NonNull ComboView card,
      @NonNull MaterialTextView combo,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.card = card;
    this.combo = combo;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_range_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a missing view, the break leaves id holding that view's id, and control falls through to
    // the lookup of its name. Views are checked in the order card, combo, container.
    missingId: {
      id = R.id.card;
      ComboView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.combo;
      MaterialTextView combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, so container is a separate ConstraintLayout below the root.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ComboItemBinding((ConstraintLayout) rootView, card, combo, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
