/*
 * A single listener type covers the three actions of a spot row, chosen by kind: confirming an
 * open, navigating to the edit screen, and deleting with undo. The holder supplies the context,
 * navigator, view model and tracker that each action reads.
 */
package app.spots;

import android.view.View;

import androidx.navigation.NavDestination;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;

import app.settings.SettingsDialogClickListener;
import app.settings.ViewClickListener;
import app.poker.Spot;

public final class SpotMenuClickListener implements View.OnClickListener {

    // 0: asks to open the spot, 1: opens the spot edition, otherwise: deletes the spot
    public final int kind;

    public final SpotViewHolder holder;

    public final Spot spot;

    /**
     * Unlike DialogClickListener, kind comes from the caller here, and any value other than 0 or 1
     * deletes the spot.
     */
    public SpotMenuClickListener(SpotViewHolder holder, Spot spot, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.spot = spot;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SpotViewHolder holder = this.holder;
                Spot spot = this.spot;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.binding.root.getContext());
                builder.setTitle(R.string.spots_open_dialog_title);
                // The open action itself is left to SettingsDialogClickListener, which receives
                // this holder and spot.
                builder.setPositiveButton(R.string.spots_open_dialog_open, new SettingsDialogClickListener(holder, spot));
                // Sets the cancel button text and its listener.
                builder.setNegativeButton(R.string.spots_open_dialog_cancel, CancelOnClickListener.INSTANCE);
                builder.show();
                return;
            }
            case 1: {
                SpotViewHolder holder = this.holder;
                Spot spot = this.spot;
                SpotNavigator navigator = holder.spotNavigator;
                String spotId = spot.id;
                NavDestination currentDestination = navigator.navController.getCurrentDestination();
                // Navigates only while the spots list is the current destination; once edition is
                // shown, a repeated tap fails this check and pushes no second edition.
                if (currentDestination != null && currentDestination.getId() == R.id.fragment_spots) {
                    navigator.navController.navigate(new SpotsDirections.ActionTableToSpotEdition(spotId));
                }
                return;
            }
            default: {
                SpotViewHolder holder = this.holder;
                Spot spot = this.spot;
                // The spot is removed first, then the event is logged and a snackbar is shown on
                // the row's root view, with ViewClickListener on this holder as its undo action.
                holder.userViewModel.removeSpot(spot);
                holder.tracker.getFirebaseAnalytics().logEvent("name_table_spot_deleted", null);
                Snackbar snackbar = Snackbar.make(holder.binding.root, R.string.spots_edition_dialog_snackbar_spot_deleted, Snackbar.LENGTH_SHORT);
                snackbar.setAction(R.string.spots_edition_dialog_snackbar_action_undo, new ViewClickListener(holder));
                snackbar.show();
                return;
            }
        }
    }
}
