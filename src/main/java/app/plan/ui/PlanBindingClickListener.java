package app.plan.ui;

import android.view.View;

import checks.NullChecks;

import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import databinding.PlanBinding;

/**
 * Selects one plan card: 0 the first, 1 the second, any other value the third.
 */
public final class PlanBindingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0: {
                PlanBinding binding = this.binding;
                NullChecks.checkParameter(binding, "$binding");
                // Clearing first keeps at most one option selected.
                PlanFragment.clearPlanSelection(binding);
                binding.firstOption.getRoot().setSelected(true);
                // Subscribing is only possible once some option has been picked.
                binding.subscribeButton.setEnabled(true);
                return;
            }
            case 1: {
                PlanBinding binding = this.binding;
                NullChecks.checkParameter(binding, "$binding");
                PlanFragment.clearPlanSelection(binding);
                binding.secondOption.getRoot().setSelected(true);
                binding.subscribeButton.setEnabled(true);
                return;
            }
        }
        PlanBinding binding = this.binding;
        NullChecks.checkParameter(binding, "$binding");
        PlanFragment.clearPlanSelection(binding);
        binding.thirdOption.getRoot().setSelected(true);
        binding.subscribeButton.setEnabled(true);
    }

    public final int which;

    public final PlanBinding binding;

    public PlanBindingClickListener(PlanBinding binding,int which) {
        this.which = which;
        this.binding = binding;
    }
}
