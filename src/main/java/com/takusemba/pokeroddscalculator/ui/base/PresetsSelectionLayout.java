/*
 * A horizontally scrolling row of chips, one per preset range, followed by a button for adding a
 * new preset. setPresets rebuilds the chip group from the given list. Each chip gets click and
 * long-click listeners built from this layout and its preset, and the add button gets a listener
 * built from this layout. PresetSelectionListener declares the three callbacks for selecting,
 * editing and adding presets, and setPresetSelectionListener stores the receiver in the listener
 * field.
 */
package com.takusemba.pokeroddscalculator.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.takusemba.pokeroddscalculator.R;

import com.takusemba.pokeroddscalculator.databinding.ViewPresetsSelectionBinding;

import java.util.List;
import java.util.Objects;

import app.poker.PresetRange;

import app.range.ComboLongClickListener;

import app.settings.ActionClickListener;
import app.settings.ViewClickListener;

public final class PresetsSelectionLayout extends HorizontalScrollView {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Stored by setPresetSelectionListener. The chip listeners receive this layout rather than the
   * listener itself.
   */
  public PresetSelectionListener listener;

  public final ViewPresetsSelectionBinding binding;

  public PresetsSelectionLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    LayoutInflater inflater = LayoutInflater.from(context);
    binding = ViewPresetsSelectionBinding.inflate(inflater, this);
  }

  public final void setPresets(List<PresetRange> presets) {
    // Clearing first makes each call replace the earlier chips and add button instead of appending
    // to them.
    binding.chipGroup.removeAllViews();
    for (PresetRange presetRange2 : presets) {
      // Inflated without a parent, so the chip group supplies layout params on addView. The
      // layout's root must be a Chip or the cast below throws ClassCastException.
      View chipView = LayoutInflater.from(getContext()).inflate(R.layout.view_outlined_chip_action, null, false);
      // Throws a NullPointerException with the message rootView if inflation returned null.
      Objects.requireNonNull(chipView, "rootView");
      Chip chip = (Chip) chipView;
      chip.setText(presetRange2.title);
      // Both listeners receive this layout and the preset, so each chip stays tied to its own
      // preset.
      chip.setOnClickListener(new ActionClickListener(this, presetRange2));
      chip.setOnLongClickListener(new ComboLongClickListener(this, presetRange2));
      binding.chipGroup.addView(chip);
    }
    LayoutInflater from = LayoutInflater.from(getContext());
    // The add button is inflated and checked the same way as the chips, and its root must be a
    // MaterialButton.
    View rootView = from.inflate(R.layout.view_text_button, null, false);
    Objects.requireNonNull(rootView, "rootView");
    MaterialButton materialButton2 = (MaterialButton) rootView;
    materialButton2.setText(R.string.preset_range_selection_add);
    materialButton2.setOnClickListener(new ViewClickListener(this));
    // Added after every chip, so the add button comes last, and it is the only child when presets
    // is empty.
    binding.chipGroup.addView(materialButton2);
  }

  public final void setPresetSelectionListener(PresetSelectionListener listener) {
    this.listener = listener;
  }

  public interface PresetSelectionListener {
    /**
     * Called when a preset range item is clicked.
     */
    void onPresetSelected(PresetRange preset);

    /**
     * Called when a preset range item is long-clicked.
     */
    void onEditClicked(PresetRange preset);

    /**
     * Called when the item which adds a new preset range is clicked.
     */
    void onAddClicked();
  }
}
