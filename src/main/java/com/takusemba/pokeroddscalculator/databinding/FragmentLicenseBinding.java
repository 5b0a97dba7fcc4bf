// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/fragment_license.xml.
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
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Holds typed references to the LinearLayout root of fragment_license, its license text view and
 * its toolbar.
 */
public final class FragmentLicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView license;

  @NonNull
  public final MaterialToolbar topAppbar;

  public FragmentLicenseBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView license,
      @NonNull MaterialToolbar topAppbar) {
    this.root = root;
    this.license = license;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes yield no LayoutParams, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are only two lookups, and id is set before each, so after a break it holds license or
    // top_appbar, whichever was missing first.
    missingId: {
      id = R.id.license;
      MaterialTextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.top_appbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentLicenseBinding((LinearLayout) rootView, license, topAppbar);
    }
    // getResourceName yields the qualified name, e.g.
    // com.takusemba.pokeroddscalculator:id/license, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
