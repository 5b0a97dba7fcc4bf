/*
 * Single callback that receives the PresetCreationDialog when onPresetCreated is invoked.
 */
package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;

public interface PresetCreationDialogListener {
    void onPresetCreated(PresetCreationDialog sheet);
}
