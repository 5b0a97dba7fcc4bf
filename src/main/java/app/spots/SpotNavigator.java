package app.spots;

import b1.l_2;
import b1.r_2;

import com.takusemba.pokeroddscalculator.R;

public final class SpotNavigator {
    public final l_2 navController;

    public SpotNavigator(l_2 navController) {
        this.navController = navController;
    }

    /**
     * Pops the back stack once, and only when the current destination is the spot edition screen;
     * otherwise it does nothing.
     */
    public final void popSpotEdition() {
        r_2 currentDestination = navController.f();
        boolean onSpotEdition = false;
        if (currentDestination != null && currentDestination.u == R.id.fragment_spot_edition) {
            onSpotEdition = true;
        }
        if (onSpotEdition) {
            navController.m();
        }
    }
}
