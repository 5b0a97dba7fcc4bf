// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/fragment_celebration.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Holds typed references to the LinearLayout root of fragment_celebration and to its four named
 * children: two text views, a button and a toolbar.
 */
public final class FragmentCelebrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * description and title are both MaterialTextView, so swapping those arguments would still
   * compile. bind() passes all four children in alphabetical field order.
   */
  public FragmentCelebrationBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView description,
      @NonNull MaterialButton done,
      @NonNull MaterialTextView title,
      @NonNull MaterialToolbar topAppbar) {
    this.root = root;
    this.description = description;
    this.done = done;
    this.title = title;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned view has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCelebrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order description, done, title, top_appbar, and id is updated before
    // each, so a break leaves the first missing id.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_appbar;
      // A view with id top_appbar that is not a MaterialToolbar throws ClassCastException on this
      // assignment, not the missing-view error.
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      return new FragmentCelebrationBinding((LinearLayout) rootView, description, done, title, topAppbar);
    }
    // Turns id into a full name such as com.takusemba.pokeroddscalculator:id/done for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
