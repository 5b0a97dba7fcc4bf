package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog;

/**
 * Hilt entry point used to inject fields into the SpotCreationDialog.
 */
public interface SpotCreationDialogInjector {
    /**
     * FragmentC leaves this abstract for the concrete component.
     */
    void injectSpotCreationDialog(SpotCreationDialog dialog);
}
