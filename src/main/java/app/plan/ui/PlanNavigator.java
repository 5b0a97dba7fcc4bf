/*
 * Wraps a NavController to leave the celebration screen and return past the plan flow.
 */
package app.plan.ui;

import com.takusemba.pokeroddscalculator.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class PlanNavigator {

    public final NavController navController;

    // Leaves the celebration screen by popping back to the plan screen
    public final void navigateToPlan() {
        NavDestination current = navController.getCurrentDestination();
        // Acts only while the celebration screen is current, so repeated or late calls do nothing;
        // the pop is inclusive, removing the plan destination and everything above it.
        if (current != null && current.getId() == R.id.fragment_celebration) {
            navController.popBackStack(R.id.fragment_plan, true);
        }
    }

    public PlanNavigator(NavController navController) {
        this.navController = navController;
    }
}
