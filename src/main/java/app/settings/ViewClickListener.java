/*
 * Acts as one click handler for several screens, choosing what to do by a kind code that each
 * constructor fixes from the type of its target. Most kinds navigate back: the license, settings
 * and spots screens and the two preset dialogs. One kind forwards a table item click. Two kinds
 * save back a kept spot or preset range through the user view model, and the last reports an add
 * click to a layout's listener.
 */
package app.settings;

import android.view.View;

import app.poker.PresetRange;
import app.poker.Spot;
import app.spots.SpotViewHolder;
import app.table.ui.TableItemViewHolder;
import app.table.ui.TableNavigator;
import app.viewmodel.jobs.DeepLinkNavigator;

import com.takusemba.pokeroddscalculator.feature.settings.LicenseFragment;
import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment;
import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment;
import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;
import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;
import com.takusemba.pokeroddscalculator.ui.base.PresetsSelectionLayout;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8, one per constructor. onClick sends 8 to its default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Each constructor pairs one target type with one kind, and both fields are final, so a
     * listener's behaviour never changes.
     */
    public ViewClickListener(LicenseFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ViewClickListener(SettingsFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ViewClickListener(SpotsFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewClickListener(PresetCreationDialog target) {
        this.kind = 5;
        this.target = target;
    }

    public ViewClickListener(PresetEditionDialog target) {
        this.kind = 6;
        this.target = target;
    }

    public ViewClickListener(RangeSelectionBottomSheet target) {
        this.kind = 7;
        this.target = target;
    }

    public ViewClickListener(PresetsSelectionLayout target) {
        this.kind = 8;
        this.target = target;
    }

    public ViewClickListener(SpotViewHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public ViewClickListener(TableItemViewHolder target) {
        this.kind = 4;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch casts target to the type its constructor stored, so the kind and the cast
        // always agree.
        switch (this.kind) {
            case 0: {
                LicenseFragment fragment = (LicenseFragment) this.target;
                LicenseFragment.Companion companion = LicenseFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Navigates back through the fragment's own nav controller, whereas kinds 1 and 3
                // go through the injected navigator.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeepLinkNavigator deepLinkNavigator = fragment.deepLinkNavigator;
                // If the navigator was never injected, the click throws a descriptive error
                // instead of a null dereference.
                if (deepLinkNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                    throw null;
                }
                deepLinkNavigator.navigator.navigateUp();
                return;
            }
            case 2: {
                SpotViewHolder holder = (SpotViewHolder) this.target;
                int defaultState = SpotViewHolder.defaultState;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Reads the state snapshot at click time, so it saves back whichever spot is kept
                // at that moment.
                Spot spot = holder.userViewModel.state.getValue().restorableSpot;
                // With no deleted spot kept the click does nothing.
                if (spot != null) {
                    holder.userViewModel.saveSpot(spot);
                }
                return;
            }
            case 3: {
                SpotsFragment fragment = (SpotsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeepLinkNavigator deepLinkNavigator = fragment.deepLinkNavigator;
                // Same check as kind 1: the click fails loudly if injection has not happened.
                if (deepLinkNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                    throw null;
                }
                deepLinkNavigator.navigator.navigateUp();
                return;
            }
            case 4: {
                TableItemViewHolder holder = (TableItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.listener.onItemClicked();
                return;
            }
            case 5: {
                PresetCreationDialog dialog = (PresetCreationDialog) this.target;
                int initMarker = PresetCreationDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TableNavigator tableNavigator = dialog.presetNavigator;
                // Throws a descriptive error if the navigator field was never set, before any back
                // navigation.
                if (tableNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tableNavigator");
                    throw null;
                }
                tableNavigator.popBackFromPresetCreation();
                return;
            }
            case 6: {
                PresetEditionDialog dialog = (PresetEditionDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Gets the navigator through a getter, so this branch has no null check of its
                // own.
                dialog.getNavigator().popBackFromPresetEdition();
                return;
            }
            case 7: {
                RangeSelectionBottomSheet sheet = (RangeSelectionBottomSheet) this.target;
                // Same pattern as kind 2: when no range is kept, the click does nothing. Otherwise
                // the kept range is saved back.
                PresetRange presetRange = sheet.getUserViewModel().state.getValue().restorablePresetRange;
                if (presetRange != null) {
                    sheet.getUserViewModel().savePresetRange(presetRange);
                }
                return;
            }
            default: {
                PresetsSelectionLayout layout = (PresetsSelectionLayout) this.target;
                int initMarker = PresetsSelectionLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                PresetsSelectionLayout.PresetSelectionListener listener = layout.listener;
                // A layout with no listener ignores add clicks.
                if (listener != null) {
                    listener.onAddClicked();
                }
                return;
            }
        }
    }
}
