/*
 * Opens on a preset id from the navigation arguments and finds that preset among the presets in
 * the UserViewModel's state, whose store owner is the activity. It then fills the title field with
 * the preset's title. The positive, delete and negative buttons get listeners given this dialog,
 * and the first two also get the preset. A RangeSelectionViewModel is scoped to the range
 * selection graph's back-stack entry and built for the player id in the same arguments. Every view
 * model is resolved lazily, so the fields set from outside only need values before the first
 * access.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.databinding.PresetEditionDialogBinding;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.analytics.AnalyticsTracker;
import app.poker.PresetRange;
import app.range.RangeSelectionViewModel;
import app.settings.ActionClickListener;
import app.settings.ViewClickListener;
import app.spots.DialogClickListener;
import app.table.ui.PresetEditionDialogArgs;
import app.table.ui.PresetEditionDialogBase;
import app.table.ui.TableNavigator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Renames or deletes one of the user's preset ranges, opened from the range sheet's preset chips.
 */
public final class PresetEditionDialog extends PresetEditionDialogBase {

    /**
     * Read through getNavigator, which throws UninitializedPropertyAccessException while this is
     * still null.
     */
    public TableNavigator tableNavigator;
    public AnalyticsTracker tracker;
    public RangeSelectionViewModel.Factory rangeSelectionViewModelFactory;

    /**
     * The arguments are parsed on the first getValue and reused after that, so presetRangeId and
     * playerId come from the same parse.
     */
    public final NavArgsLazy /* <PresetEditionDialogArgs> */ navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(PresetEditionDialogArgs.class), new ArgumentsProvider(this));
    public final Lazy /* <UserViewModel> */ userViewModelDelegate;
    /** Shared with the range sheet through the range selection graph, as in PresetCreationDialog. */
    public final Lazy /* <RangeSelectionViewModel> */ rangeSelectionViewModelDelegate;

    public PresetEditionDialog() {
        // Supplies the activity as the store owner. It is read only when the UserViewModel is
        // first requested, so the dialog must be attached by then.
        final class ActivityProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return PresetEditionDialog.this.requireActivity();
            }

            ActivityProvider() {
                super(0);
            }
        }
        this.userViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(new ActivityProvider()), null);

        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PresetEditionDialog dialog = PresetEditionDialog.this;
                // The factory is needed only on first access to the range view model, so this
                // field must be set by then. Otherwise the access fails with an exception naming
                // the field.
                if (dialog.rangeSelectionViewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rangeSelectionViewModelFactory");
                    throw null;
                }
                return RangeSelectionViewModel.Companion.createFactory(dialog.rangeSelectionViewModelFactory, ((PresetEditionDialogArgs) dialog.navArgs.getValue()).playerId);
            }

            ViewModelFactoryProvider() {
                super(0);
            }
        }
        // One lazy lookup of the range selection graph serves both the store owner and the
        // factory, so the view model is created in that graph's back-stack entry.
        Lazy navGraph = LazyKt.lazy(new NavControllerProvider(this, R.id.nav_graph_range_selection));
        this.rangeSelectionViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RangeSelectionViewModel.class), new BackStackEntryProvider(navGraph), new DefaultViewModelFactoryProvider(new ViewModelFactoryProvider(), navGraph));
    }

    public final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModelDelegate.getValue();
    }

    public final TableNavigator getNavigator() {
        if (this.tableNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableNavigator");
            throw null;
        }
        return this.tableNavigator;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PresetEditionDialogBinding binding = PresetEditionDialogBinding.inflate(getLayoutInflater());
        String presetRangeId = ((PresetEditionDialogArgs) this.navArgs.getValue()).presetRangeId;
        PresetRange presetRange = null;
        // A linear search by id where the first match wins; no match leaves presetRange null.
        for (PresetRange item : getUserViewModel().state.getValue().presetRanges) {
            if (item.id.equals(presetRangeId)) {
                presetRange = item;
                break;
            }
        }
        // The dialog is built before the check because onCreateDialog has to return one even when
        // the preset is missing.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext()).setView(binding.getRoot()).create();
        // A preset that is gone (deleted meanwhile) leaves nothing to edit.
        if (presetRange == null) {
            dismiss();
            return alertDialog;
        }
        binding.titleEditText.setText(presetRange.title);
        // The watcher is added after setText, so the stored title is not checked against the
        // length limit until the user edits it.
        binding.titleEditText.addTextChangedListener(new LengthErrorWatcher(binding.titleLayout, this));
        binding.positiveButton.setOnClickListener(new DialogClickListener(binding, this, presetRange));
        binding.deleteButton.setOnClickListener(new ActionClickListener(this, presetRange));
        binding.negativeButton.setOnClickListener(new ViewClickListener(this));
        return alertDialog;
    }
}
