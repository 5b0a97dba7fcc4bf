/*
 * Builds the dialog that edits a spot's title and description. It looks up the spot by the id in
 * the navigation arguments through a UserViewModel held in the activity's store, then inflates the
 * layout and binds each required child view. It fills both fields and attaches the text watchers
 * and the click listeners. The view model and the arguments are lazies created in the constructor
 * and resolved only on first read, so onCreateDialog must run after the fragment is attached with
 * its arguments.
 */
package com.takusemba.pokeroddscalculator.feature.spots;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsTracker;
import com.takusemba.pokeroddscalculator.databinding.SpotEditionDialogBinding;
import app.poker.Spot;
import app.spots.BaseHiltDialogFragment;
import app.spots.DialogClickListener;
import app.spots.SpotEditionClickListener;
import app.spots.SpotEditionDialogArgs;
import app.spots.SpotNavigator;
import app.settings.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog of editing Spot's title and description.
 */
public final class SpotEditionDialog extends BaseHiltDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Navigator object to navigate between screens.
     */
    public SpotNavigator spotNavigator;

    public AnalyticsTracker tracker;

    /**
     * Resolved from the activity's ViewModelStore on the first getUserViewModel call, so the same
     * instance is shared with other fragments of that activity.
     */
    public final Lazy /* <UserViewModel> */ userViewModel;

    /**
     * Lazily holds the navigation arguments of a destination.
     */
    public final NavArgsLazy /* <SpotEditionDialogArgs> */ navArgs;

    /**
     * Returns the navigator once it has been assigned; reading it earlier throws
     * UninitializedPropertyAccessException naming the property.
     */
    public final SpotNavigator getSpotNavigator() {
        SpotNavigator spotNavigator = this.spotNavigator;
        if (spotNavigator != null) {
            return spotNavigator;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("spotNavigator");
            // Never reached, because the call above always throws; it only ends the branch for
            // Java's flow analysis.
            throw null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading navArgs parses the fragment's argument Bundle on first use. The spot id in it
        // must match a spot that the view model can find.
        Spot spot = this.getUserViewModel().findSpotById(((SpotEditionDialogArgs) this.navArgs.getValue()).spotId);
        if (spot == null) {
            // An unknown id ends dialog creation here, before any view is inflated.
            throw new IllegalArgumentException("Required value was null.");
        }
        // Inflated without a parent, since the AlertDialog hosts the view once it is set.
        View view = getLayoutInflater().inflate(R.layout.dialog_spot_edition, null, false);
        // Remembers the view being looked up, so a missing one can be reported by its resource name.
        int missingId = R.id.delete_button;
        // Each step sets missingId before its lookup. For example, if positive_button is absent,
        // missingId still holds R.id.positive_button when control drops to the final throw, and
        // the message names that view.
        MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_button);
        if (deleteButton != null) {
            missingId = R.id.description;
            MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.edit_text_description;
                TextInputEditText editTextDescription = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_text_description);
                if (editTextDescription != null) {
                    missingId = R.id.edit_text_title;
                    TextInputEditText editTextTitle = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_text_title);
                    if (editTextTitle != null) {
                        missingId = R.id.input_layout_description;
                        TextInputLayout inputLayoutDescription = (TextInputLayout) ViewBindings.findChildViewById(view,
                                R.id.input_layout_description);
                        if (inputLayoutDescription != null) {
                            missingId = R.id.input_layout_title;
                            TextInputLayout inputLayoutTitle = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout_title);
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
                                            // The layout's root must be a ScrollView, or this cast
                                            // throws ClassCastException.
                                            ScrollView rootView = (ScrollView) view;
                                            // Groups the looked-up views so that the watchers and
                                            // the save listener can reach them without searching
                                            // again.
                                            final SpotEditionDialogBinding binding = new SpotEditionDialogBinding(rootView,
                                                    deleteButton, description, editTextDescription, editTextTitle,
                                                    inputLayoutDescription, inputLayoutTitle, negativeButton,
                                                    positiveButton, title);
                                            Context context = requireContext();
                                            AlertDialog alertDialog =
                                                    new MaterialAlertDialogBuilder(context)
                                                            .setView(rootView)
                                                            .create();
                                            // The button starts disabled, and both fields are
                                            // filled before any watcher is attached. Loading the
                                            // spot's current text therefore fires no watcher, and
                                            // the button stays off until the user edits a field.
                                            positiveButton.setEnabled(false);
                                            editTextTitle.setText(spot.title, TextView.BufferType.EDITABLE);
                                            editTextDescription.setText(spot.description, TextView.BufferType.EDITABLE);
                                            // Each watcher also sets the positive button's enabled
                                            // state: the title watcher by length against its
                                            // limit, the description watcher by whether the
                                            // description is blank.
                                            editTextTitle.addTextChangedListener(new TitleTextWatcher(binding, this));
                                            editTextDescription.addTextChangedListener(new DescriptionTextWatcher(binding, this));
                                            // The save listener receives the binding, from which
                                            // the edited texts can be read, together with the spot
                                            // found above.
                                            positiveButton.setOnClickListener(new DialogClickListener(binding, this, spot));
                                            negativeButton.setOnClickListener(new SpotEditionClickListener(this, 0));
                                            deleteButton.setOnClickListener(new ActionClickListener(this, spot));
                                            return alertDialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns missingId into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The first call creates or fetches the view model through the lazy built in the constructor,
     * and later calls return the same instance.
     */
    public final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModel.getValue();
    }

    /**
     * The constructor only builds lazies. Nothing touches the activity, the arguments or the view
     * models until they are read, so construction works before the fragment is attached.
     */
    public SpotEditionDialog() {
        // Supplies the owner whose ViewModelStore holds the UserViewModel.
        final class ParentFragmentProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the view model is first resolved.
                return SpotEditionDialog.this.requireActivity();
            }

            ParentFragmentProvider() {
                super(0);
            }
        }
        final ParentFragmentProvider parentProvider = new ParentFragmentProvider();

        // A null factory producer makes the library use this fragment's default ViewModel factory,
        // while the store comes from the activity.
        this.userViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreProvider(parentProvider),
                null);

        // Argument parsing waits for the first getValue, which reads this fragment's Bundle
        // through ArgumentsProvider.
        this.navArgs = new NavArgsLazy<>(
                Reflection.getOrCreateKotlinClass(SpotEditionDialogArgs.class),
                new ArgumentsProvider(this));
    }
}
