package com.takusemba.pokeroddscalculator.feature.table;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.takusemba.pokeroddscalculator.R;

/**
 * For the spot and preset dialogs' text fields: past the layout's counter maximum the field shows
 * the too-long error, otherwise no error, so an error set on saving goes once the text changes.
 */
public final class LengthErrorWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final Fragment dialog;

    public LengthErrorWatcher(TextInputLayout layout, Fragment dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null text counts as length 0, so it never shows the error.
        int length = s == null ? 0 : s.length();
        // Only text longer than the max is an error: with a max of 30, 30 characters pass and 31
        // show it. With the counter disabled there is never an error.
        if (layout.isCounterEnabled() && layout.getCounterMaxLength() < length) {
            // getString needs the fragment attached, or it throws IllegalStateException.
            layout.setError(dialog.getString(R.string.table_save_error_too_long));
        } else {
            layout.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
