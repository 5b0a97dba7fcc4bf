/*
 * Declares one method, inject, which takes a SpotEditionDialog.
 */
package app.spots;

import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;

public interface SpotEditionDialogInjector {
    void inject(SpotEditionDialog dialog);
}
