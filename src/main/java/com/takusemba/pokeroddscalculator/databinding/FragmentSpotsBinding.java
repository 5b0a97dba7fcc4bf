// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/fragment_spots.xml.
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
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Holds typed references to the ConstraintLayout root of fragment_spots and its three children,
 * resolved once in bind().
 */
public final class FragmentSpotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed MaterialTextView, so the view with id empty_layout must be that class or a subclass, or
   * bind() throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Arguments follow the field order root, emptyLayout, recyclerView, topAppbar, which matches the
   * call at the end of bind().
   */
  public FragmentSpotsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView emptyLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar topAppbar) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view reaches parent only through addView here.
    // That needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go empty_layout, recycler_view, top_appbar. id is set before each, so a break leaves
    // the first missing id for the message.
    missingId: {
      id = R.id.empty_layout;
      MaterialTextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      return new FragmentSpotsBinding((ConstraintLayout) rootView, emptyLayout, recyclerView, topAppbar);
    }
    // For a missing recycler_view the message reads: Missing required view with ID:
    // com.takusemba.pokeroddscalculator:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
