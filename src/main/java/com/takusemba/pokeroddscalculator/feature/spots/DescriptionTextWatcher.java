/*
 * Checks the spot dialog's description field as the user types. The save button is enabled only
 * while the description holds non-whitespace text, and an error appears on the description layout
 * once the text is longer than its counter limit.
 */
package com.takusemba.pokeroddscalculator.feature.spots;

import android.text.Editable;
import android.text.TextWatcher;

import com.takusemba.pokeroddscalculator.R;

import com.takusemba.pokeroddscalculator.databinding.SpotEditionDialogBinding;

import kotlin.text.StringsKt;

public final class DescriptionTextWatcher implements TextWatcher {

    public final SpotEditionDialogBinding binding;
    public final SpotEditionDialog dialog;

    public DescriptionTextWatcher(SpotEditionDialogBinding binding, SpotEditionDialog dialog){
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = binding.editTextDescription.getText();
        // A null Editable counts as blank text, so the button is disabled rather than the call
        // throwing.
        String text = editable == null ? null : editable.toString();
        boolean blank = false;
        if (text == null || StringsKt.isBlank(text)) {
            blank = true;
        }

        binding.positiveButton.setEnabled(!blank);
        // With a limit of 150, 150 characters clear the error and 151 set it; the error by itself
        // leaves the button state that was decided above.
        int descriptionLimitHit = binding.inputLayoutDescription.getCounterMaxLength();
        int length = s == null ? 0 : s.length();
        if (descriptionLimitHit < length) {
            binding.inputLayoutDescription.setError(dialog.getString(R.string.spots_edition_dialog_error_long_description));
        } else {
            binding.inputLayoutDescription.setError(null);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
