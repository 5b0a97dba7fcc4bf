// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/dialog_unlock_features.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Holds typed references to the LinearLayout root of dialog_unlock_features and to its description
 * text and two buttons, all found once in bind().
 */
public final class DialogUnlockFeaturesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * negativeButton and positiveButton share a type, so arguments swapped between them would
   * compile. bind() passes all three children in the same alphabetical order as the fields.
   */
  public DialogUnlockFeaturesBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView description,
      @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.root = root;
    this.description = description;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUnlockFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ width and height attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater itself never attaches. parent, if given, only shapes
    // the LayoutParams, and the view is added to it by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id, in the order
    // description, negative_button, positive_button.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a layout whose top view is another class throws
      // ClassCastException here.
      return new DialogUnlockFeaturesBinding((LinearLayout) rootView, description, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
