/*
 * Handles taps on the three plan cards of the plan screen, each marking one plan as chosen. Every
 * tap first calls clearPlanSelection, then selects one card's root view and enables the start
 * button, so the previous choice is cleared before the new one is marked.
 */
package app.plan.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import com.takusemba.pokeroddscalculator.databinding.PlanBinding;

public final class PlanBindingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // 0 selects the monthly card and 1 the three-month card; any other value falls through the
        // switch to the yearly card below.
        switch (which) {
            case 0: {
                PlanBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PlanFragment.clearPlanSelection(binding);
                binding.monthlyPlan.getRoot().setSelected(true);
                // No branch disables the start button, so it stays enabled once any plan has been
                // picked.
                binding.start.setEnabled(true);
                return;
            }
            case 1: {
                PlanBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PlanFragment.clearPlanSelection(binding);
                binding.threeMonthsPlan.getRoot().setSelected(true);
                binding.start.setEnabled(true);
                return;
            }
        }
        PlanBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        PlanFragment.clearPlanSelection(binding);
        binding.yearlyPlan.getRoot().setSelected(true);
        binding.start.setEnabled(true);
    }

    public final int which;

    public final PlanBinding binding;

    public PlanBindingClickListener(PlanBinding binding,int which) {
        this.which = which;
        this.binding = binding;
    }
}
