// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/view_range.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.RangeView;

/**
 * The layout's root is itself the RangeView, so root and range hold the same view.
 */
public final class ViewRangeBinding implements ViewBinding {
  @NonNull
  public final RangeView root;

  @NonNull
  public final RangeView range;

  public ViewRangeBinding(@NonNull RangeView root,
      @NonNull RangeView range) {
    this.root = root;
    this.range = range;
  }

  @Override
  @NonNull
  public RangeView getRoot() {
    return root;
  }

  @NonNull
  public static ViewRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child search is done here. A non-null root is cast straight to RangeView and used for
    // both fields, so a root of any other type throws ClassCastException.
    RangeView range = (RangeView) rootView;
    return new ViewRangeBinding((RangeView) rootView, range);
  }
}
