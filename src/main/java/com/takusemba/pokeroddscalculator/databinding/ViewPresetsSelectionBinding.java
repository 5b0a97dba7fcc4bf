// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/view_presets_selection.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.takusemba.pokeroddscalculator.R;

/**
 * The layout's views are inflated straight into the given parent, so the binding's root is that
 * parent, not a view of its own.
 */
public final class ViewPresetsSelectionBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ChipGroup chipGroup;

  public ViewPresetsSelectionBinding(@NonNull View root,
      @NonNull ChipGroup chipGroup) {
    this.root = root;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPresetsSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the name "parent" rather than deep inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the layout's views to it, so the chip group is
    // then looked up under the parent.
    inflater.inflate(R.layout.view_presets_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPresetsSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root stored is whatever view was passed, with no cast.
      return new ViewPresetsSelectionBinding(rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
