/*
 * Validates the length of the spot dialog's title as the user types. Text longer than the title
 * layout's counter limit shows an error and disables the save button. Text within the limit clears
 * the error and enables the button.
 */
package com.takusemba.pokeroddscalculator.feature.spots;

import android.text.Editable;
import android.text.TextWatcher;

import com.takusemba.pokeroddscalculator.R;

import com.takusemba.pokeroddscalculator.databinding.SpotEditionDialogBinding;

public final class TitleTextWatcher implements TextWatcher {

    public final SpotEditionDialogBinding binding;
    public final SpotEditionDialog dialog;

    public TitleTextWatcher(SpotEditionDialogBinding binding, SpotEditionDialog dialog){
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int titleLimitHit = binding.inputLayoutTitle.getCounterMaxLength();
        // With a limit of 30, 30 characters pass and 31 fail. An empty title has length 0 and
        // passes too, so the button becomes enabled.
        int length = s == null ? 0 : s.length();
        if (titleLimitHit < length) {
            binding.inputLayoutTitle.setError(dialog.getString(R.string.spots_edition_dialog_error_long_title));
            binding.positiveButton.setEnabled(false);
        } else {
            binding.inputLayoutTitle.setError(null);
            binding.positiveButton.setEnabled(true);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
