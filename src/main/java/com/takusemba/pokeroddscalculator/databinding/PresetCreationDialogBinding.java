// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/dialog_preset_creation.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Holds one reference to each required view of the preset-creation dialog, each non-null and fixed
 * once built, so callers reach the title input and both buttons without repeated id lookups.
 */
public final class PresetCreationDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them by position;
   * swapping the two buttons here would still compile but wire each field to the other view.
   */
  public PresetCreationDialogBinding(@NonNull ScrollView root,
      @NonNull MaterialTextView description,
      @NonNull TextInputEditText titleEditText,
      @NonNull TextInputLayout titleLayout,
      @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.description = description;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  /**
   * Returns the same ScrollView that bind received as rootView, so adding it to a container shows
   * the whole dialog layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PresetCreationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the XML root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetCreationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // branch below decides whether to attach it.
    View root = inflater.inflate(R.layout.dialog_preset_creation, parent, false);
    // If the flag is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetCreationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup either keeps its view or breaks out of this block, so the constructor call at
    // its end runs only when every id was found.
    missingId: {
      // id keeps the last id tried, so after a break it still names the view that was missing.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all child lookups, so a root that is not a ScrollView fails with
      // ClassCastException only when every child exists.
      return new PresetCreationDialogBinding((ScrollView) rootView, description, titleEditText, titleLayout, negativeButton, positiveButton, title);
    }
    // For example, if both description and title are absent, the break happens at description
    // because it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
