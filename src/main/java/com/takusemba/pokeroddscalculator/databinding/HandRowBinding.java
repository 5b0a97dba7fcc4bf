// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/hand_row.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Wraps the hand_row view tree, keeping its root and the label and value text views as fields; get
 * one from inflate or bind.
 */
public final class HandRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView value;

  public HandRowBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView label,
      @NonNull MaterialTextView value) {
    this.root = root;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HandRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still takes layout params from parent but returns the
    // new row, not parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.hand_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the first missing view;
      // label is checked before value.
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new HandRowBinding((LinearLayout) rootView, label, value);
    }
    // Converts the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
