/*
 * Declares the injection entry point that HiltLicenseBase casts its generated component to.
 */
package app.settings;

import com.takusemba.pokeroddscalculator.feature.settings.LicenseFragment;

public interface LicenseInjector {
    void inject(LicenseFragment instance);
}
