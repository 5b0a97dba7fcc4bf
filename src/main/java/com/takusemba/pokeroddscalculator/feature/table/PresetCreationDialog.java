/*
 * Builds the dialog for saving a named preset. It inflates the layout, binds the required child
 * views, starts with the save button disabled, and attaches a title watcher plus save and cancel
 * listeners. The constructor prepares two view models lazily: a UserViewModel from the activity's
 * store, and a RangeSelectionViewModel from the range selection graph's back stack entry. The
 * second one's factory is built from the injected factory and the player id in the navigation
 * arguments. Nothing is resolved until first read, so by then the injected factory must be set and
 * the fragment must be attached inside that graph.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsTracker;
import com.takusemba.pokeroddscalculator.databinding.PresetCreationDialogBinding;
import app.range.RangeSelectionViewModel;
import app.settings.ActionClickListener;
import app.settings.ViewClickListener;
import app.table.ui.PresetCreationDialogArgs;
import app.table.ui.PresetCreationDialogBase;
import app.table.ui.TableNavigator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PresetCreationDialog extends PresetCreationDialogBase {

    public TableNavigator presetNavigator;

    public AnalyticsTracker analytics;

    /**
     * Must be assigned before rangeViewModel is first read, because the factory provider in the
     * constructor throws while this is still null.
     */
    public RangeSelectionViewModel.Factory viewModelFactory;

    public static final int DEFAULT_VALUE = 0;

    /**
     * This field initializer runs before the constructor body, so navArgs already exists when the
     * factory provider later reads playerId from it.
     */
    public final NavArgsLazy /* <PresetCreationDialogArgs> */ navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(PresetCreationDialogArgs.class), new ArgumentsProvider(this));
    /**
     * Its store is the activity's, so the instance is shared with other fragments of that
     * activity.
     */
    public final Lazy /* <UserViewModel> */ userViewModel;
    /**
     * Scoped to the range selection graph's back stack entry, so destinations inside that graph
     * share it.
     */
    public final Lazy /* <RangeSelectionViewModel> */ rangeViewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent; the AlertDialog hosts it once it is set as the dialog's view.
        View view = getLayoutInflater().inflate(R.layout.dialog_preset_creation, null, false);
        // Remembers the view being looked up, so a missing one can be reported by its resource name.
        int missingId = R.id.description;
        // Each step sets missingId before its lookup. For example, if title_layout is absent,
        // missingId holds R.id.title_layout when the search stops, and the final throw reports
        // that name.
        MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.title_edit_text;
            TextInputEditText editTextTitle = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.title_edit_text);
            if (editTextTitle != null) {
                missingId = R.id.title_layout;
                TextInputLayout inputLayoutTitle = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.title_layout);
                if (inputLayoutTitle != null) {
                    missingId = R.id.negative_button;
                    MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.negative_button);
                    if (negativeButton != null) {
                        missingId = R.id.positive_button;
                        MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.positive_button);
                        if (positiveButton != null) {
                            missingId = R.id.title;
                            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // The layout's root must be a ScrollView, or this cast throws
                                // ClassCastException.
                                ScrollView rootView = (ScrollView) view;
                                final PresetCreationDialogBinding binding = new PresetCreationDialogBinding(rootView,
                                        description, editTextTitle, inputLayoutTitle, negativeButton, positiveButton,
                                        title);
                                Context context = requireContext();
                                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setView(rootView).create();
                                // The title field starts empty and no text is set, so the button
                                // stays disabled until the first edit runs the watcher.
                                positiveButton.setEnabled(false);
                                editTextTitle.addTextChangedListener(new TitleTextWatcher(binding, this));
                                // The save listener is handed the binding, from which the title
                                // text can be read, and this dialog.
                                positiveButton.setOnClickListener(new ActionClickListener(binding, this));
                                negativeButton.setOnClickListener(new ViewClickListener(this));

                                return alertDialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId is turned into a resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Only lazies are built here; the activity, the arguments and the nav controller are first
     * touched when a view model is read.
     */
    public PresetCreationDialog() {
        // Supplies the owner whose ViewModelStore holds the UserViewModel.
        final class ParentFragmentProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the view model is first resolved.
                return PresetCreationDialog.this.requireActivity();
            }

            ParentFragmentProvider() {
                super(0);
            }
        }
        ParentFragmentProvider parentProvider = new ParentFragmentProvider();
        // A null factory producer makes the library use this fragment's default ViewModel factory,
        // while the store comes from the activity.
        this.userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(parentProvider), null);

        // Builds the factory of the range view model from the injected factory and the player id argument.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                RangeSelectionViewModel.Companion companion = RangeSelectionViewModel.Companion;
                PresetCreationDialog dialog = PresetCreationDialog.this;
                RangeSelectionViewModel.Factory factory = dialog.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    // Never reached, because the call above always throws; it only ends the branch
                    // for Java's flow analysis.
                    throw null;
                }

                // Reading navArgs here parses the argument Bundle on first use. Its playerId goes
                // to createFactory together with the injected factory.
                return companion.createFactory(factory, ((PresetCreationDialogArgs) dialog.navArgs.getValue()).playerId);
            }

            ViewModelFactoryProvider() {
                super(0);
            }
        }
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        // The store provider and the factory provider share one Lazy of the back stack entry, so
        // the nav controller lookup runs once and both refer to the same entry.
        Lazy navGraph = LazyKt.lazy(new NavControllerProvider(this, R.id.nav_graph_range_selection));
        BackStackEntryProvider storeProvider = new BackStackEntryProvider(navGraph);
        // An explicit factory provider is passed, so its fallback to the entry's default factory
        // applies only if the producer returns null.
        this.rangeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RangeSelectionViewModel.class), storeProvider, new DefaultViewModelFactoryProvider(factoryProvider, navGraph));
    }
}
