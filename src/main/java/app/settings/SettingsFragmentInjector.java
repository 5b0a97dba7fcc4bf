/*
 * Injection hook that supplies a SettingsFragment's dependencies through one inject call.
 */
package app.settings;

import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment settingsFragment);
}
