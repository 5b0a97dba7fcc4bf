/*
 * Declares one method, inject, which takes a SpotsFragment.
 */
package app.spots;

import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment;

public interface SpotsFragmentInjector {
    void inject(SpotsFragment fragment);
}
