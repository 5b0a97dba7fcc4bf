// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/dialog_spot_edition.xml.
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
 * Binds the spot-edition dialog: title and description inputs, each an edit text with its own
 * input layout, a delete button next to the negative and positive buttons, and title and
 * description text views.
 */
public final class SpotEditionDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialTextView description;

  /**
   * editTextDescription and editTextTitle share a type, as do the two input layouts, so which
   * field is which depends only on the id used in bind.
   */
  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextTitle;

  @NonNull
  public final TextInputLayout inputLayoutDescription;

  @NonNull
  public final TextInputLayout inputLayoutTitle;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * There are ten parameters, in the order bind supplies them. Any change here must be matched in
   * the bind call, because the compiler will not catch swapped neighbours of the same type.
   */
  public SpotEditionDialogBinding(@NonNull ScrollView root,
      @NonNull MaterialButton deleteButton,
      @NonNull MaterialTextView description,
      @NonNull TextInputEditText editTextDescription,
      @NonNull TextInputEditText editTextTitle,
      @NonNull TextInputLayout inputLayoutDescription,
      @NonNull TextInputLayout inputLayoutTitle,
      @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.description = description;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.inputLayoutDescription = inputLayoutDescription;
    this.inputLayoutTitle = inputLayoutTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root; the binding keeps every child view reachable for as long as the
    // binding itself is held.
    return root;
  }

  @NonNull
  public static SpotEditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from its XML and has to be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotEditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attaching is decided in one place, the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_spot_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind handles both freshly inflated roots and roots passed in from elsewhere, so all lookup
    // and error rules live in that one method.
    return bind(root);
  }

  @NonNull
  public static SpotEditionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below jumps straight to building the error, so nothing after the
    // first missing view is looked up.
    missingId: {
      // id is overwritten before each lookup, so it always holds the id currently being checked.
      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      TextInputEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      // The layouts are checked after both edit texts, so a layout missing both
      // input_layout_description and edit_text_title reports edit_text_title.
      id = R.id.input_layout_description;
      TextInputLayout inputLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDescription == null) {
        break missingId;
      }

      id = R.id.input_layout_title;
      TextInputLayout inputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTitle == null) {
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

      // This line is reached only after all nine child views are found; the ScrollView cast throws
      // ClassCastException if the layout root is of another type.
      return new SpotEditionDialogBinding((ScrollView) rootView, deleteButton, description, editTextDescription, editTextTitle, inputLayoutDescription, inputLayoutTitle, negativeButton, positiveButton, title);
    }
    // The numeric id is turned into its resource name so the message names, for example,
    // input_layout_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
