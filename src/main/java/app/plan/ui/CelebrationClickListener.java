/*
 * Handles clicks on the celebration screen by sending the user back through the fragment's
 * PlanNavigator. The which code picks a switch branch, but both branches run the same steps, so
 * every value ends in navigateToPlan.
 */
package app.plan.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment;

public final class CelebrationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0: {
                CelebrationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PlanNavigator planNavigator = fragment.planNavigator;
                // planNavigator is filled by injection; a click before injection throws
                // UninitializedPropertyAccessException instead of a plain NullPointerException.
                if (planNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planNavigator");
                    throw null;
                }
                planNavigator.navigateToPlan();
                return;
            }
            default: {
                CelebrationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PlanNavigator planNavigator = fragment.planNavigator;
                if (planNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planNavigator");
                    throw null;
                }
                planNavigator.navigateToPlan();
                return;
            }
        }
    }

    /**
     * Chooses the switch branch; 0 and every other value behave identically.
     */
    public final int which;

    public final CelebrationFragment fragment;

    public CelebrationClickListener(CelebrationFragment fragment,int which) {
        this.which = which;
        this.fragment = fragment;
    }
}
