/*
 * Injection entry point that fills a CelebrationFragment's dependencies; BaseCelebrationFragment
 * casts its component to this type.
 */
package app.plan.ui;

import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment;

public interface CelebrationFragmentInjector {
    void inject(CelebrationFragment celebrationFragment);
}
