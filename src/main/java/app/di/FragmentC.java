/*
 * Abstract fragment component whose concrete subclass supplies the injection bodies. It declares
 * eight abstract injectX methods and answers the hand and range bottom-sheet injectors and the
 * plan, celebration, settings, license and spots injectors through eight final inject overloads
 * that forward to them. A Hilt fragment base casts the component to its own injector interface and
 * calls inject, and overload resolution on the argument type picks the matching bridge. Injector
 * methods that are not implemented here, such as injectPresetCreationDialog, are left for the
 * concrete component to implement.
 */
package app.di;

import app.plan.ui.CelebrationFragmentInjector;
import app.plan.ui.PlanFragmentInjector;
import app.settings.LicenseInjector;
import app.settings.SettingsFragmentInjector;
import app.spots.SpotEditionDialogInjector;
import app.spots.SpotsFragmentInjector;
import app.table.ui.PresetCreationDialogInjector;
import app.table.ui.PresetEditionDialogInjector;
import app.table.ui.SpotCreationDialogInjector;
import app.table.ui.TableFragmentInjector;

import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment;
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;
import com.takusemba.pokeroddscalculator.feature.settings.LicenseFragment;
import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment;
import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;
import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment;
import com.takusemba.pokeroddscalculator.feature.table.hand.HandSelectionBottomSheet;
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment. Each Hilt fragment base casts it to its own injector interface;
 * every interface is answered here by the matching inject method of DaggerAppComponent.
 */
public abstract class FragmentC implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ui.handselection.BottomSheetInjector, app.range.BottomSheetInjector,
        PlanFragmentInjector, CelebrationFragmentInjector, SettingsFragmentInjector,
        LicenseInjector, SpotEditionDialogInjector, SpotsFragmentInjector, TableFragmentInjector,
        SpotCreationDialogInjector, PresetEditionDialogInjector, PresetCreationDialogInjector {

    /**
     * Abstract, so the concrete component assigns the fields; inject(HandSelectionBottomSheet)
     * below is its only caller here.
     */
    public abstract void injectHandSelectionBottomSheet(HandSelectionBottomSheet bottomSheet);

    public abstract void injectRangeSelectionBottomSheet(RangeSelectionBottomSheet bottomSheet);

    public abstract void injectPlanFragment(PlanFragment fragment);

    public abstract void injectCelebrationFragment(CelebrationFragment fragment);

    public abstract void injectSettingsFragment(SettingsFragment fragment);

    public abstract void injectLicenseFragment(LicenseFragment fragment);

    public abstract void injectSpotEditionDialog(SpotEditionDialog dialog);

    public abstract void injectSpotsFragment(SpotsFragment fragment);

    /**
     * Final, so a subclass cannot change which injectX method a bottom-sheet inject call reaches.
     */
    @Override
    public final void inject(HandSelectionBottomSheet bottomSheet) {
        injectHandSelectionBottomSheet(bottomSheet);
    }

    @Override
    public final void inject(RangeSelectionBottomSheet bottomSheet) {
        injectRangeSelectionBottomSheet(bottomSheet);
    }

    @Override
    public final void inject(PlanFragment fragment) {
        injectPlanFragment(fragment);
    }

    @Override
    public final void inject(CelebrationFragment fragment) {
        injectCelebrationFragment(fragment);
    }

    @Override
    public final void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public final void inject(LicenseFragment fragment) {
        injectLicenseFragment(fragment);
    }

    /**
     * The spot-edition dialog goes through the same forwarding as the fragments, by its parameter
     * type.
     */
    @Override
    public final void inject(SpotEditionDialog dialog) {
        injectSpotEditionDialog(dialog);
    }

    /**
     * The last bridge; a fragment added to this component needs both an abstract injectX method
     * and a forwarding overload like these.
     */
    @Override
    public final void inject(SpotsFragment fragment) {
        injectSpotsFragment(fragment);
    }
}
