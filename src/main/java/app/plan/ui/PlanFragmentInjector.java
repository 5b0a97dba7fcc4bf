package app.plan.ui;

import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

/**
 * Injection entry point that fills a PlanFragment's dependencies; BasePlanFragment casts its
 * component to this type.
 */
public interface PlanFragmentInjector {
    void inject(PlanFragment planFragment);
}
