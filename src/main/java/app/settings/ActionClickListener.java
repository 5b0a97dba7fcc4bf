/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores an
 * action code and two objects, and onClick switches on that code, casts the two objects back to
 * the classes that constructor took, and runs one action. The actions cover settings rows (choice
 * dialogs, navigation, sharing, review, feedback, the store page), deleting a spot or preset,
 * saving a preset or spot from a titled form, opening the plan screen from a dialog, toggling a
 * hand in a range grid, expanding or collapsing a bottom sheet, and passing on a picked preset.
 * Several actions also log an analytics event. Several throw an uninitialized-property exception
 * when an injected field they need is still null.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.transition.TransitionManager;

import app.poker.Board;
import app.poker.ComboWeight;
import app.poker.Hand;
import app.poker.HandRange;
import app.poker.PresetRange;
import app.poker.RangeSource;
import app.poker.Spot;
import app.poker.UserSettings;

import app.range.ComboViewHolder;
import app.range.RangeSelectionState;
import app.range.RangeSelectionViewModel;

import app.spots.CoroutineUtilsKt;
import app.spots.SpotEditionClickListener;

import app.table.ui.TableNavigator;
import app.table.ui.SpotCreationDialogClickListener;

import app.viewmodel.jobs.DeepLinkNavigator;
import app.viewmodel.jobs.FeedbackHelper;
import app.viewmodel.jobs.UserDeletePresetRangeContinuation;

import com.takusemba.pokeroddscalculator.databinding.BottomsheetRangeSelectionBinding;
import com.takusemba.pokeroddscalculator.databinding.SpotCreationBinding;

import com.takusemba.pokeroddscalculator.databinding.PresetCreationDialogBinding;

import app.analytics.AnalyticsTracker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;
import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;
import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;
import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;
import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog;
import com.takusemba.pokeroddscalculator.feature.table.TableFragment;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;
import com.takusemba.pokeroddscalculator.feature.table.range.PresetChange;
import com.takusemba.pokeroddscalculator.ui.base.PresetsSelectionLayout;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

/**
 * Instances never change after construction. The casts in onClick hold only because each
 * constructor pairs one fixed code with fixed classes for data and target.
 */
public final class ActionClickListener implements View.OnClickListener {

    // Selects which click action runs; set by the constructor that was used.
    public final int type;
	/**
	 * First constructor argument, stored as Object; its real class depends on type and is restored
	 * by a cast in onClick.
	 */
	public final Object data;
	/**
	 * Second constructor argument, cast back in onClick together with data.
	 */
	public final Object target;

    /**
     * Click on one hand cell of a range-selection grid (code 6).
     */
    public ActionClickListener(ComboViewHolder comboViewHolder, Hand hand) {
        this.type = 6;
        this.data = comboViewHolder;
        this.target = hand;
    }

    /**
     * Dispatches on type. Every branch ends in return or a throw, so only one action runs per
     * click.
     */
    @Override
	public final void onClick(View view) {
        // i3 holds the preselected index for the settings choice dialogs. i4 stays 1 and is passed
        // as the mode argument to the snackbar action listeners below.
        int i3 = 0;
		int i4 = 1;
		switch (this.type) {
            case 0: {
                // Settings row click: the row's title string resource id picks the action, and an
                // id matching no branch does nothing.
                ListItem.Item item = (ListItem.Item) this.data;
                SettingsItemViewHolder settingsItemViewHolder = (SettingsItemViewHolder) this.target;
                Objects.requireNonNull(settingsItemViewHolder);
                int i5 = item.title;
                if (i5 == R.string.settings_item_display) {
                    Context context = settingsItemViewHolder.binding.getRoot().getContext();
                    UserSettings.ResultDisplayType resultDisplayType = settingsItemViewHolder.userViewModel.state.getValue().userSettings.resultDisplayType;
                    String[] strArr = {context.getString(R.string.settings_item_display_winning), context.getString(R.string.settings_item_display_equity)};
                    // Maps the stored display type to the radio index in label order: ordinal 0
                    // gives 0, ordinal 1 gives 1, and any other ordinal throws.
                    int ordinal = resultDisplayType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            i3 = 1;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The same IntRef goes to both the single-choice listener and the OK listener,
                    // so the two share the picked index.
                    Ref.IntRef intRef = new Ref.IntRef();
                    intRef.element = i3;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle(R.string.settings_item_display_dialog_title);
                    builder.setPositiveButton(android.R.string.ok, new SettingsDialogClickListener(intRef, settingsItemViewHolder, 1));
                    DialogClickListener choiceClickListener = new DialogClickListener(intRef, 1);
                    // Passing i3 pre-checks the radio for the current setting.
                    builder.setSingleChoiceItems(strArr, i3, choiceClickListener);
                    builder.show();
                    settingsItemViewHolder.tracker.getFirebaseAnalytics().logEvent("name_settings_display_clicked", null);
                } else if (i5 == R.string.settings_item_iteration) {
                    Context context2 = settingsItemViewHolder.binding.getRoot().getContext();
                    UserSettings.IterationLevel iterationLevel = settingsItemViewHolder.userViewModel.state.getValue().userSettings.iterationLevel;
                    String[] strArr2 = {context2.getString(R.string.settings_item_iteration_half), context2.getString(R.string.settings_item_iteration_default), context2.getString(R.string.settings_item_iteration_double), context2.getString(R.string.settings_item_iteration_triple), context2.getString(R.string.settings_item_iteration_five_times)};
                    // Five labels and five ordinals map one to one; for example, ordinal 2 checks
                    // the third label. Any ordinal above 4 throws.
                    switch (iterationLevel.ordinal()) {
                        case 0:
                            i3 = 0;
                            break;
                        case 1:
                            i3 = i4;
                            break;
                        case 2:
                            i3 = 2;
                            break;
                        case 3:
                            i3 = 3;
                            break;
                        case 4:
                            i3 = 4;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Shared picked-index holder for this dialog's choice and OK listeners, as in
                    // the display branch.
                    Ref.IntRef intRef2 = new Ref.IntRef();
                    intRef2.element = i3;
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(context2);
                    builder2.setTitle(R.string.settings_item_iteration_dialog_title);
                    builder2.setPositiveButton(android.R.string.ok, new SettingsDialogClickListener(intRef2, settingsItemViewHolder, 0));
                    DialogClickListener choiceClickListener2 = new DialogClickListener(intRef2, 0);
                    builder2.setSingleChoiceItems(strArr2, i3, choiceClickListener2);
                    builder2.show();
                    settingsItemViewHolder.tracker.getFirebaseAnalytics().logEvent("name_settings_iteration_clicked", null);
                } else if (i5 == R.string.settings_item_spots) {
                    // Opens the spots screen through the navigator's fixed spots URI and default
                    // options.
                    DeepLinkNavigator deepLinkNavigator = settingsItemViewHolder.deepLinkNavigator;
                    deepLinkNavigator.navigator.navigate(DeepLinkNavigator.spotsUri, DeepLinkNavigator.defaultNavOptions);
                } else if (i5 == R.string.settings_item_plan) {
                    // The plan screen opens only when the billing state already holds at least one
                    // subscription. Otherwise a short snackbar reports that none were found.
                    if (!settingsItemViewHolder.billingViewModel.state.getValue().subscriptions.isEmpty()) {
                        settingsItemViewHolder.deepLinkNavigator.navigateToPlan();
                    } else {
                        Snackbar.make(settingsItemViewHolder.binding.getRoot(), R.string.error_message_could_not_find_subscriptions, Snackbar.LENGTH_SHORT).show();
                    }
                } else if (i5 == R.string.settings_item_license) {
                    // The nav controller is found from the row's root view, so the row must sit
                    // inside a navigation host when it is clicked.
                    ConstraintLayout root = settingsItemViewHolder.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Navigation.findNavController(root).navigate(new ActionOnlyNavDirections(R.id.action_settings_to_license));
                } else if (i5 == R.string.settings_item_share) {
                    // Shares the store URL as plain text through a system chooser; the null title
                    // leaves the chooser's default title.
                    FeedbackHelper feedbackHelper = settingsItemViewHolder.externalNavigator;
                    String storeUrl = feedbackHelper.getStoreUrl();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", storeUrl);
                    intent.setType("text/plain");
                    feedbackHelper.activity.startActivity(Intent.createChooser(intent, null));
                    settingsItemViewHolder.tracker.getFirebaseAnalytics().logEvent("name_settings_share_clicked", null);
                } else if (i5 == R.string.settings_item_review) {
                    // The review is marked as shown before it is requested.
                    settingsItemViewHolder.userViewModel.markReviewShown();
                    settingsItemViewHolder.externalNavigator.requestReview();
                    settingsItemViewHolder.tracker.getFirebaseAnalytics().logEvent("name_settings_review_clicked", null);
                } else if (i5 == R.string.settings_item_contact) {
                    settingsItemViewHolder.externalNavigator.sendFeedbackEmail();
                    settingsItemViewHolder.tracker.getFirebaseAnalytics().logEvent("name_settings_contact_clicked", null);
                } else if (i5 == R.string.settings_item_version) {
                    FeedbackHelper feedbackHelper2 = settingsItemViewHolder.externalNavigator;
                    Objects.requireNonNull(feedbackHelper2);
                    // Opens the store page with a VIEW intent. If no app can handle it,
                    // ActivityNotFoundException is caught and a snackbar on the activity content
                    // is shown instead.
                    try {
                        feedbackHelper2.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(feedbackHelper2.getStoreUrl())));
                    } catch (ActivityNotFoundException unused) {
                        Snackbar.make(feedbackHelper2.activity.findViewById(android.R.id.content), R.string.error_message_google_play_not_found, Snackbar.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                // Spot deletion: removes the spot, closes the edition screen, logs the deletion,
                // then offers undo on a snackbar.
                SpotEditionDialog spotEditionDialog = (SpotEditionDialog) this.data;
                Spot spot = (Spot) this.target;
                Objects.requireNonNull(spotEditionDialog);
                spotEditionDialog.getUserViewModel().removeSpot(spot);
                spotEditionDialog.getSpotNavigator().popSpotEdition();
                AnalyticsTracker analytics = spotEditionDialog.tracker;
                // The tracker is set after construction. If it is still null here, the spot has
                // already been removed and the screen popped before the exception is thrown.
                if (analytics != null) {
                    analytics.getFirebaseAnalytics().logEvent("name_table_spot_deleted", null);
                    Snackbar make = Snackbar.make(spotEditionDialog.requireActivity().findViewById(android.R.id.content), R.string.spots_edition_dialog_snackbar_spot_deleted, Snackbar.LENGTH_SHORT);
                    // The undo action is a listener built on the same dialog with mode 1.
                    make.setAction(R.string.spots_edition_dialog_snackbar_action_undo, new SpotEditionClickListener(spotEditionDialog, i4));
                    make.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tracker");
                throw null;
            }
            case 2: {
                // Preset save: checks the title, builds a PresetRange with a fresh random id and
                // the current range, saves it, closes the dialog, then logs the save and sends a
                // PRESET_ADDED snackbar event.
                PresetCreationDialogBinding presetCreationBinding = (PresetCreationDialogBinding) this.data;
                PresetCreationDialog presetCreationDialog = (PresetCreationDialog) this.target;
                Objects.requireNonNull(presetCreationDialog);
                String str = null;
                Editable text = presetCreationBinding.titleEditText.getText();
                if (text != null) {
                    str = text.toString();
                }
                boolean z = true;
                // A null or blank title puts an error on the title layout. The check below then
                // stops the save, as does any error already on the layout.
                if (str == null || StringsKt.isBlank(str)) {
                    presetCreationBinding.titleLayout.setError(presetCreationDialog.getString(R.string.table_save_preset_range_error_empty_title));
                }
                if (presetCreationBinding.titleLayout.getError() == null) {
                    Editable text2 = presetCreationBinding.titleEditText.getText();
                    str = null;
                    if (text2 != null) {
                        str = text2.toString();
                    }
                    // The title is read and checked again; z stays true and the save is skipped
                    // when it is blank.
                    if (str != null && !StringsKt.isBlank(str)) {
                        z = false;
                    }
                    if (!z) {
                        PresetRange.Companion companion = PresetRange.Companion;
                        Editable text3 = presetCreationBinding.titleEditText.getText();
                        // Falls back to an empty title if the text has become null since the
                        // check.
                        String str2 = "";
                        if (text3 != null) {
                            String obj = text3.toString();
                            if (obj != null) {
                                str2 = obj;
                            }
                        }
                        // The preset keeps the range currently held in the range-selection view
                        // model's UI state.
                        HandRange handRange = ((RangeSelectionViewModel) presetCreationDialog.rangeViewModel.getValue()).getUiState().getValue().handRange;
                        Objects.requireNonNull(companion);
                        Intrinsics.checkNotNullParameter(handRange, "range");
                        // A random UUID string is the preset's id, so two presets with the same
                        // title stay distinct.
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                        PresetRange presetRange = new PresetRange(uuid, str2, handRange);
                        ((UserViewModel) presetCreationDialog.userViewModel.getValue()).savePresetRange(presetRange);
                        // The save has already happened at this point, so a missing navigator or
                        // tracker throws after the preset is stored.
                        TableNavigator tableNavigator = presetCreationDialog.presetNavigator;
                        if (tableNavigator != null) {
                            tableNavigator.popBackFromPresetCreation();
                            AnalyticsTracker analytics2 = presetCreationDialog.analytics;
                            if (analytics2 != null) {
                                analytics2.getFirebaseAnalytics().logEvent("name_table_preset_range_saved", null);
                                ((RangeSelectionViewModel) presetCreationDialog.rangeViewModel.getValue()).sendPresetSnackbarEvent(PresetChange.PRESET_ADDED);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tracker");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tableNavigator");
                        throw null;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Preset deletion: finds the preset by equality in the stored list and, when it is
                // found, launches a coroutine in the view model scope that deletes it by index.
                PresetEditionDialog presetEditionDialog = (PresetEditionDialog) this.data;
                PresetRange presetRange2 = (PresetRange) this.target;
                Objects.requireNonNull(presetEditionDialog);
                UserViewModel userViewModel = presetEditionDialog.getUserViewModel();
                Objects.requireNonNull(userViewModel);
                Intrinsics.checkNotNullParameter(presetRange2, "spot");
                int indexOf = userViewModel.mutableState.getValue().presetRanges.indexOf(presetRange2);
                // indexOf gives -1 when the preset is absent. Nothing is deleted then, but the
                // dialog still closes and the deletion is still logged and announced.
                if (indexOf != -1) {
                    // The index is taken at click time and handed to the continuation, which
                    // deletes by that index when it runs.
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(userViewModel), null, 0, new UserDeletePresetRangeContinuation(indexOf, userViewModel), 3, null);
                }
                // Closes the edition screen without waiting for the launched deletion.
                presetEditionDialog.getNavigator().popBackFromPresetEdition();
                AnalyticsTracker analytics3 = presetEditionDialog.tracker;
                if (analytics3 != null) {
                    analytics3.getFirebaseAnalytics().logEvent("name_table_preset_range_deleted", null);
                    ((RangeSelectionViewModel) presetEditionDialog.rangeSelectionViewModelDelegate.getValue()).sendPresetSnackbarEvent(PresetChange.PRESET_DELETED);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tracker");
                throw null;
            }
            case 4: {
                // Spot save: follows the preset save, but checks errors on both the title and the
                // description and builds the spot from the table's current board and players.
                SpotCreationBinding spotCreationBinding = (SpotCreationBinding) this.data;
                SpotCreationDialog spotCreationDialog = (SpotCreationDialog) this.target;
                Objects.requireNonNull(spotCreationDialog);
                boolean z2 = true;
                String str3 = null;
                Editable titleText = spotCreationBinding.titleEditText.getText();
                if (titleText != null) {
                    str3 = titleText.toString();
                }
                // A null or blank title sets the title error. A non-blank title does not clear an
                // error set earlier.
                if (str3 == null || StringsKt.isBlank(str3)) {
                    spotCreationBinding.titleLayout.setError(spotCreationDialog.getString(R.string.table_save_spot_error_empty_title));
                }
                // A description error also blocks saving, although this branch never sets one.
                if (spotCreationBinding.titleLayout.getError() == null && spotCreationBinding.descriptionLayout.getError() == null) {
                    Editable text4 = spotCreationBinding.titleEditText.getText();
                    str3 = null;
                    if (text4 != null) {
                        str3 = text4.toString();
                    }
                    if (!(str3 == null || StringsKt.isBlank(str3))) {
                        z2 = false;
                    }
                    if (!z2) {
                        Spot.SpotCompanion spotCompanion = Spot.Companion;
                        Editable text5 = spotCreationBinding.titleEditText.getText();
                        String str4;
                        // A null title or description becomes an empty string; an empty
                        // description is still saved.
                        if (text5 == null || (str4 = text5.toString()) == null) {
                            str4 = "";
                        }
                        Editable text6 = spotCreationBinding.descriptionEditText.getText();
                        String str5;
                        if (text6 == null || (str5 = text6.toString()) == null) {
                            str5 = "";
                        }
                        // Board and players are read from tableState in two separate reads.
                        Board board = ((TableViewModel) spotCreationDialog.tableViewModelDelegate.getValue()).tableState.getValue().board;
                        List<RangeSource> players = ((TableViewModel) spotCreationDialog.tableViewModelDelegate.getValue()).tableState.getValue().players;
                        Objects.requireNonNull(spotCompanion);
                        Intrinsics.checkNotNullParameter(board, "board");
                        Intrinsics.checkNotNullParameter(players, "players");
                        // A random UUID string is the spot's id, independent of its title.
                        String uuid2 = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid2, "randomUUID().toString()");
                        Spot spot2 = new Spot(uuid2, str4, str5, board, players);
                        ((UserViewModel) spotCreationDialog.userViewModelDelegate.getValue()).saveSpot(spot2);
                        // The snackbar is made on the activity's content, which outlives the popped dialog.
                        Snackbar make2 = Snackbar.make(spotCreationDialog.requireActivity().findViewById(android.R.id.content), R.string.table_save_spot_snackbar_message, Snackbar.LENGTH_SHORT);
                        // The snackbar action is a listener built on the same dialog with mode 1.
                        make2.setAction(R.string.table_save_spot_snackbar_action, new SpotCreationDialogClickListener(spotCreationDialog, i4));
                        make2.show();
                        // The spot is saved and the snackbar shown before this check, so a missing
                        // navigator throws after both.
                        TableNavigator tableNavigator2 = spotCreationDialog.tableNavigator;
                        if (tableNavigator2 != null) {
                            tableNavigator2.popBackFromSpotCreation();
                            AnalyticsTracker analytics4 = spotCreationDialog.tracker;
                            if (analytics4 != null) {
                                analytics4.getFirebaseAnalytics().logEvent("name_table_spot_saved", null);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tracker");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tableNavigator");
                        throw null;
                    }
                    return;
                }
                return;
            }
            case 5: {
                // Plan prompt on the table screen: opens the plan screen, then dismisses the
                // dialog that holds this button.
                TableFragment tableFragment = (TableFragment) this.data;
                AlertDialog alertDialog = (AlertDialog) this.target;
                Objects.requireNonNull(tableFragment);
                DeepLinkNavigator deepLinkNavigator2 = tableFragment.deepLinkNavigator;
                if (deepLinkNavigator2 != null) {
                    deepLinkNavigator2.navigateToPlan();
                    alertDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                throw null;
            }
            case 6: {
                // Combo toggle. If the hand already carries exactly the selected weight, it is
                // removed from both ranges; otherwise it is set to the selected weight. For
                // example, with weight W selected, a hand at W is removed, and a hand that is
                // absent or at another weight becomes W.
                ComboViewHolder comboViewHolder = (ComboViewHolder) this.data;
                Hand hand2 = (Hand) this.target;
                Objects.requireNonNull(comboViewHolder);
                RangeSelectionState value = comboViewHolder.viewModel.getUiState().getValue();
                ComboWeight selectedWeight = value.handWeight;
                ComboWeight comboWeight = value.handRange.weightedCombos.get(hand2);
                if (comboWeight == null || !Intrinsics.areEqual(selectedWeight, comboWeight)) {
                    comboViewHolder.viewModel.putHandWeight(hand2, selectedWeight);
                } else {
                    comboViewHolder.viewModel.removeFromFirstRange(hand2);
                    comboViewHolder.viewModel.removeFromSecondRange(hand2);
                }
                // The listener is told about the click only after the view model has been updated.
                comboViewHolder.listener.onComboClick(hand2);
                return;
            }
            case 7: {
                // Bottom sheet toggle. 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED, so an
                // expanded sheet collapses and any other state, such as collapsed or hidden,
                // expands.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.data;
                BottomsheetRangeSelectionBinding bottomSheetBinding = (BottomsheetRangeSelectionBinding) this.target;
                Objects.requireNonNull(bottomSheetBehavior);
                boolean z3 = bottomSheetBehavior.getState() == 3;
                bottomSheetBehavior.setState(z3 ? 4 : 3);
                // The delayed transition starts before the icon changes, so the icon change is
                // animated.
                TransitionManager.beginDelayedTransition(bottomSheetBinding.root, null);
                // The icon follows the new state: a sheet being collapsed shows expand-more, and
                // one being expanded shows expand-less.
                bottomSheetBinding.expand.setImageResource(z3 ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
                return;
            }
            case 8: {
                // Plan prompt in the range bottom sheet; it works the same way as code 5.
                RangeSelectionBottomSheet rangeSelectionBottomSheet = (RangeSelectionBottomSheet) this.data;
                AlertDialog alertDialog2 = (AlertDialog) this.target;
                Objects.requireNonNull(rangeSelectionBottomSheet);
                DeepLinkNavigator deepLinkNavigator3 = rangeSelectionBottomSheet.deepLinkNavigator;
                if (deepLinkNavigator3 != null) {
                    deepLinkNavigator3.navigateToPlan();
                    alertDialog2.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                throw null;
            }
            default: {
                // Code 9, and any other code not listed above, lands here. The picked preset goes
                // to the layout's listener, and nothing happens when no listener is set.
                PresetsSelectionLayout presetsSelectionLayout = (PresetsSelectionLayout) this.data;
                PresetRange presetRange3 = (PresetRange) this.target;
                Objects.requireNonNull(presetsSelectionLayout);
                PresetsSelectionLayout.PresetSelectionListener presetSelectionListener = presetsSelectionLayout.listener;
                if (presetSelectionListener != null) {
                    presetSelectionListener.onPresetSelected(presetRange3);
                }
                return;
            }
        }
    }

    /**
     * Settings row click (code 0); SettingsAdapter creates a new one on each bind.
     */
    public ActionClickListener(ListItem.Item item, SettingsItemViewHolder settingsItemViewHolder) {
        this.type = 0;
        this.data = item;
        this.target = settingsItemViewHolder;
    }

    /**
     * Expand or collapse toggle for the range-selection bottom sheet (code 7).
     */
    public ActionClickListener(BottomSheetBehavior bottomSheetBehavior, BottomsheetRangeSelectionBinding bottomSheetBinding) {
        this.type = 7;
        this.data = bottomSheetBehavior;
        this.target = bottomSheetBinding;
    }

    /**
     * Delete button of the spot edition dialog (code 1).
     */
    public ActionClickListener(SpotEditionDialog spotEditionDialog, Spot spot) {
        this.type = 1;
        this.data = spotEditionDialog;
        this.target = spot;
    }

    /**
     * Delete button of the preset edition dialog (code 3).
     */
    public ActionClickListener(PresetEditionDialog presetEditionDialog, PresetRange presetRange) {
        this.type = 3;
        this.data = presetEditionDialog;
        this.target = presetRange;
    }

    /**
     * Plan button in a dialog on the table screen (code 5).
     */
    public ActionClickListener(TableFragment tableFragment, AlertDialog alertDialog) {
        this.type = 5;
        this.data = tableFragment;
        this.target = alertDialog;
    }

    /**
     * Plan button in a dialog on the range bottom sheet (code 8).
     */
    public ActionClickListener(RangeSelectionBottomSheet rangeSelectionBottomSheet, AlertDialog alertDialog) {
        this.type = 8;
        this.data = rangeSelectionBottomSheet;
        this.target = alertDialog;
    }

    /**
     * Preset chip click (code 9, handled by the default branch).
     */
    public ActionClickListener(PresetsSelectionLayout presetsSelectionLayout, PresetRange presetRange) {
        this.type = 9;
        this.data = presetsSelectionLayout;
        this.target = presetRange;
    }

    /**
     * Save button of the preset creation dialog (code 2); the binding comes first here, unlike
     * most constructors.
     */
    public ActionClickListener(PresetCreationDialogBinding presetCreationBinding, PresetCreationDialog presetCreationDialog) {
        this.type = 2;
        this.data = presetCreationBinding;
        this.target = presetCreationDialog;
    }

    /**
     * Save button of the spot creation dialog (code 4); the binding comes first, as in the preset
     * creation constructor.
     */
    public ActionClickListener(SpotCreationBinding spotCreationBinding, SpotCreationDialog spotCreationDialog) {
        this.type = 4;
        this.data = spotCreationBinding;
        this.target = spotCreationDialog;
    }
}
