/*
 * Checks the preset title's length as the user types. When the text is longer than the title
 * layout's counter limit, the layout shows the long-title error and the save button is disabled.
 * Text within the limit clears the error and enables the button.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.takusemba.pokeroddscalculator.R;

import com.takusemba.pokeroddscalculator.databinding.PresetCreationDialogBinding;

public final class TitleTextWatcher implements TextWatcher {

    public final PresetCreationDialogBinding binding;
    public final PresetCreationDialog dialog;

    public TitleTextWatcher(PresetCreationDialogBinding binding, PresetCreationDialog dialog){
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int titleLengthLimit = binding.titleLayout.getCounterMaxLength();
        // With a limit of 20, 20 characters pass and 21 fail. An empty title has length 0 and
        // passes too, which enables the button.
        int length = s == null ? 0 : s.length();
        if (titleLengthLimit < length) {
            binding.titleLayout.setError(dialog.getString(R.string.table_save_preset_range_error_long_title));
            binding.positiveButton.setEnabled(false);
        } else {
            binding.titleLayout.setError(null);
            binding.positiveButton.setEnabled(true);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
