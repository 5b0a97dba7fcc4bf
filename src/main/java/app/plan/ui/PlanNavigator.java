package app.plan.ui;

import com.takusemba.pokeroddscalculator.R;

import navigation.Destination;
import navigation.Navigator;

public final class PlanNavigator {

    public final Navigator navController;

    // Leaves the celebration screen by popping back to the plan screen
    public final void navigateToPlan() {
        Destination current = navController.getCurrentDestination();
        // Pops only while the celebration screen is showing, so a repeated click does nothing; the
        // inclusive pop also removes the plan entry.
        if (current != null && current.id == R.id.fragment_celebration) {
            navController.popBackStack(R.id.fragment_plan, true);
        }
    }

    public PlanNavigator(Navigator navController) {
        this.navController = navController;
    }
}
