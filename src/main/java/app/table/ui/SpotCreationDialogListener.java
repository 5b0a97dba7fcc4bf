/*
 * Single callback that receives the SpotCreationDialog when onSpotCreated is invoked.
 */
package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog;

public interface SpotCreationDialogListener {
    void onSpotCreated(SpotCreationDialog sheet);
}
