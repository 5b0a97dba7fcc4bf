/*
 * Builds a dialog from SpotCreationBinding whose title and description fields each get their own
 * LengthErrorWatcher. The positive button is wired to an ActionClickListener holding the binding
 * and this dialog, and the negative button to a SpotCreationDialogClickListener. TableViewModel is
 * taken from the parent fragment's store and UserViewModel from the activity's. Both are created
 * on first access, not in the constructor.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.takusemba.pokeroddscalculator.databinding.SpotCreationBinding;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.analytics.AnalyticsTracker;
import app.settings.ActionClickListener;
import app.table.ui.SpotCreationDialogBase;
import app.table.ui.SpotCreationDialogClickListener;
import app.table.ui.TableNavigator;
import app.viewmodel.jobs.DeepLinkNavigator;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Saves the table's current board and players as a spot, with a title and a description.
 */
public final class SpotCreationDialog extends SpotCreationDialogBase {
    public static final int DEFAULT_INDEX = 0;

    public TableNavigator tableNavigator;
    public DeepLinkNavigator deepLinkNavigator;
    public AnalyticsTracker tracker;

    /** Shared with the table: both take it from the navigation host, their parent fragment. */
    public final Lazy /* <TableViewModel> */ tableViewModelDelegate;
    public final Lazy /* <UserViewModel> */ userViewModelDelegate;

    public SpotCreationDialog() {
        // requireParentFragment throws IllegalStateException when the dialog is not a child
        // fragment. This runs only when the table view model is first read.
        final class ParentFragmentProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return SpotCreationDialog.this.requireParentFragment();
            }

            ParentFragmentProvider() {
                super(0);
            }
        }
        final class ActivityProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return SpotCreationDialog.this.requireActivity();
            }

            ActivityProvider() {
                super(0);
            }
        }
        // No factory producer is given, so the owner's default factory is used, which fits
        // TableViewModel's no-argument constructor.
        this.tableViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TableViewModel.class), new ViewModelStoreProvider(new ParentFragmentProvider()), null);
        this.userViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(new ActivityProvider()), null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SpotCreationBinding binding = SpotCreationBinding.inflate(getLayoutInflater());
        // The builder sets no buttons of its own. The positive and negative buttons live in the
        // inflated layout and get their listeners below.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext()).setView(binding.getRoot()).create();
        // A typed title or description clears the error that blocked the last save.
        binding.titleEditText.addTextChangedListener(new LengthErrorWatcher(binding.titleLayout, this));
        binding.descriptionEditText.addTextChangedListener(new LengthErrorWatcher(binding.descriptionLayout, this));
        // The listener holds the binding, so it can reach both fields when the button is clicked.
        binding.positiveButton.setOnClickListener(new ActionClickListener(binding, this));
        binding.negativeButton.setOnClickListener(new SpotCreationDialogClickListener(this, 0));
        return alertDialog;
    }
}
