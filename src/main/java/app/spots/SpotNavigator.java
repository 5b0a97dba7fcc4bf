/*
 * Wraps a NavController in order to leave the spot edition screen.
 */
package app.spots;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.takusemba.pokeroddscalculator.R;

public final class SpotNavigator {
    public final NavController navController;

    public SpotNavigator(NavController navController) {
        this.navController = navController;
    }

    /**
     * Pops only while spot edition is the current destination, so a second call, or a call from
     * another screen, leaves the back stack alone.
     */
    public final void popSpotEdition() {
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean onSpotEdition = false;
        if (currentDestination != null && currentDestination.getId() == R.id.fragment_spot_edition) {
            onSpotEdition = true;
        }
        if (onSpotEdition) {
            navController.popBackStack();
        }
    }
}
