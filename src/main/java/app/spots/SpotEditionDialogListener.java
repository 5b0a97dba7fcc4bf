package app.spots;

import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;

/**
 * Callback receiving the spot edition dialog.
 */
public interface SpotEditionDialogListener {
    void onSpotEditionDialog(SpotEditionDialog dialog);
}
