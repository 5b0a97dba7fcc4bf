package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;

/**
 * Hilt entry point used to inject fields into the PresetCreationDialog.
 */
public interface PresetCreationDialogInjector {
    /**
     * FragmentC leaves this abstract for the concrete component.
     */
    void injectPresetCreationDialog(PresetCreationDialog dialog);
}
