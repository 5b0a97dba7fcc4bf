package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;

/**
 * Hilt entry point used to inject fields into the PresetEditionDialog.
 */
public interface PresetEditionDialogInjector {
    /**
     * FragmentC leaves this abstract for the concrete component.
     */
    void injectPresetEditionDialog(PresetEditionDialog dialog);
}
