package app.spots;

import android.view.View;

import androidx.appcompat.app.AlertController;

import b1.l_2;
import b1.r_2;

import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;

import listeners.OpenSpotDialogListener;
import listeners.UndoSpotDeleteListener;
import app.poker.Spot;

public final class SpotMenuClickListener implements View.OnClickListener {

    // 0: asks to open the spot, 1: opens the spot edition, otherwise: deletes the spot
    public final int kind;

    public final SpotViewHolder holder;

    public final Spot spot;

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
                l3.b_2 builder = new l3.b_2(holder.binding.root.getContext());
                builder.d(R.string.spots_open_dialog_title);
                builder.c(R.string.spots_open_dialog_open, new OpenSpotDialogListener(holder, spot));
                CancelOnClickListener cancelListener = CancelOnClickListener.INSTANCE;
                AlertController.AlertParams params = builder.a;
                // Sets the cancel button text and its listener straight on the alert params.
                params.i = params.mContext.getText(R.string.spots_open_dialog_cancel);
                builder.a.j = cancelListener;
                builder.b();
                return;
            }
            case 1: {
                SpotViewHolder holder = this.holder;
                Spot spot = this.spot;
                SpotNavigator navigator = holder.spotNavigator;
                String spotId = spot.id;
                r_2 currentDestination = navigator.navController.f();
                // Navigates only from the spots screen, so repeated clicks do not stack several
                // edit screens.
                if (currentDestination != null && currentDestination.u == R.id.fragment_spots) {
                    l_2 navController = navigator.navController;
                    navController.l(new SpotsDirections.ActionTableToSpotEdition(spotId));
                }
                return;
            }
            default: {
                SpotViewHolder holder = this.holder;
                Spot spot = this.spot;
                // The spot is deleted at once; the undo action on the snackbar is the only way
                // back.
                holder.userViewModel.deleteSpot(spot);
                holder.tracker.getEventLogger().a("name_table_spot_deleted", null);
                Snackbar snackbar = Snackbar.make(holder.binding.root, R.string.spots_edition_dialog_snackbar_spot_deleted, -1);
                snackbar.setAction(R.string.spots_edition_dialog_snackbar_action_undo, new UndoSpotDeleteListener(holder));
                snackbar.show();
                return;
            }
        }
    }
}
