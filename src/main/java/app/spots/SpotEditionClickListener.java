/*
 * Click handler for SpotEditionDialog whose behaviour is fixed by the action code given at
 * construction.
 */
package app.spots;

import android.view.View;

import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;

import app.poker.Spot;

public final class SpotEditionClickListener implements View.OnClickListener {

    public final int clickAction;
    public final SpotEditionDialog dialog;

    public SpotEditionClickListener(
            SpotEditionDialog spotEditionDialog,
            int clickAction
    ) {
        this.clickAction = clickAction;
        this.dialog = spotEditionDialog;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 navigates up through the dialog's navigation controller. Every other code saves
        // the user's restorable spot through the UserViewModel, and does nothing when there is
        // none.
        switch (this.clickAction) {
            case 0:
                this.dialog.getSpotNavigator().navController.navigateUp();
                return;
            default:
                SpotEditionDialog spotEditionDialog2 = this.dialog;
                Spot value = spotEditionDialog2.getUserViewModel().state.getValue().restorableSpot;
                if (value != null) {
                    spotEditionDialog2.getUserViewModel().saveSpot(value);
                    return;
                }
                return;
        }
    }
}
