/*
 * Single callback that receives the PresetEditionDialog when onPresetEdited is invoked.
 */
package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;

public interface PresetEditionDialogListener {
    void onPresetEdited(PresetEditionDialog sheet);
}
