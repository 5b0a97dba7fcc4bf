/*
 * Handles confirm clicks from two settings choice dialogs and a spot dialog, choosing its
 * behaviour by a kind code fixed at construction. For kinds 0 and 1, it maps the index stored
 * earlier in a shared holder to an enum and starts a view model coroutine that saves the new
 * setting. It then logs an analytics event naming the choice and closes the dialog. Kind 2 builds
 * a deep link carrying the spot's id, navigates to the table screen with it and closes the dialog.
 */
package app.settings;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import app.poker.Spot;
import app.poker.UserSettings;
import app.spots.CoroutineUtilsKt;
import app.spots.SpotViewHolder;
import app.viewmodel.jobs.DeepLinkNavigator;
import app.viewmodel.jobs.UserChangeIterationLevelContinuation;
import app.viewmodel.jobs.UserChangeResultDisplayTypeContinuation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import androidx.lifecycle.ViewModelKt;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The second value each kind needs: the settings row for kinds 0 and 1, or the chosen spot for
     * kind 2.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    public SettingsDialogClickListener(SpotViewHolder target, Spot argument) {
        // Kind 2 is fixed for spots. The default branch casts target to SpotViewHolder, so the
        // holder constructor is only meaningful with kind 0 or 1.
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public SettingsDialogClickListener(Ref.IntRef target, SettingsItemViewHolder argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface di, int which) {
        switch (this.kind) {
            case 0: {
                Ref.IntRef selectedPosition = (Ref.IntRef) this.target;
                SettingsItemViewHolder settingsItem = (SettingsItemViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(selectedPosition, "$selectedPosition");
                Intrinsics.checkNotNullParameter(settingsItem, "this$0");
                UserSettings.IterationLevel iterationLevel;
                // Positions 0 to 4 follow the order HALF, DEFAULT, DOUBLE, TRIPLE, FIVE_TIMES, so
                // a stored 3 yields TRIPLE. Any other value throws before anything is saved,
                // logged or dismissed.
                switch (selectedPosition.element) {
                    case 0:
                        iterationLevel = UserSettings.IterationLevel.HALF;
                        break;
                    case 1:
                        iterationLevel = UserSettings.IterationLevel.DEFAULT;
                        break;
                    case 2:
                        iterationLevel = UserSettings.IterationLevel.DOUBLE;
                        break;
                    case 3:
                        iterationLevel = UserSettings.IterationLevel.TRIPLE;
                        break;
                    case 4:
                        iterationLevel = UserSettings.IterationLevel.FIVE_TIMES;
                        break;
                    default:
                        throw new IllegalStateException("unknown IterationLevel");
                }
                UserViewModel userViewModel = settingsItem.userViewModel;
                // The save runs on the view model's scope, so it keeps going after the dialog
                // closes.
                CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(userViewModel), null, 0, new UserChangeIterationLevelContinuation(userViewModel, iterationLevel), 3, null);
                AnalyticsTracker tracker = settingsItem.tracker;
                // The enum constant's name, for example "TRIPLE", is the value that the analytics
                // event records.
                String levelName = iterationLevel.name();
                Intrinsics.checkNotNullParameter(levelName, "iterationLevel");
                FirebaseAnalytics analytics = tracker.getFirebaseAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("key_iteration_level", levelName);
                analytics.logEvent("name_settings_iteration_changed", bundle);
                // Dismissing happens last, so a mapping error leaves the dialog open.
                di.dismiss();
                return;
            }
            case 1: {
                Ref.IntRef selectedPosition = (Ref.IntRef) this.target;
                SettingsItemViewHolder settingsItem = (SettingsItemViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(selectedPosition, "$selectedPosition");
                Intrinsics.checkNotNullParameter(settingsItem, "this$0");
                UserSettings.ResultDisplayType displayType;
                // Only two positions are valid: 0 gives WINNING and 1 gives EQUITY. A stored 2
                // throws.
                switch (selectedPosition.element) {
                    case 0:
                        displayType = UserSettings.ResultDisplayType.WINNING;
                        break;
                    case 1:
                        displayType = UserSettings.ResultDisplayType.EQUITY;
                        break;
                    default:
                        throw new IllegalStateException("unknown ResultDisplayType");
                }
                // The change is applied asynchronously. The event is logged and the dialog closed
                // without waiting for it to finish.
                UserViewModel userViewModel = settingsItem.userViewModel;
                CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(userViewModel), null, 0, new UserChangeResultDisplayTypeContinuation(userViewModel, displayType), 3, null);
                AnalyticsTracker tracker = settingsItem.tracker;
                String typeName = displayType.name();
                Intrinsics.checkNotNullParameter(typeName, "displayType");
                FirebaseAnalytics analytics = tracker.getFirebaseAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("key_display_type", typeName);
                analytics.logEvent("name_settings_display_changed", bundle);
                di.dismiss();
                return;
            }
            default: {
                SpotViewHolder holder = (SpotViewHolder) this.target;
                Spot spot = (Spot) this.argument;
                int defaultState = SpotViewHolder.defaultState;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(spot, "$spot");
                DeepLinkNavigator deepLinkNavigator = holder.deepLinkNavigator;
                String spotId = spot.id;
                Intrinsics.checkNotNullParameter(spotId, "spotId");
                // For spot id "abc", the link is the table base link followed by "?spotId=abc",
                // with the id appended as it is.
                Uri uri = Uri.parse(DeepLinkNavigator.tableUri + "?spotId=" + spotId);
                NavController navigator = deepLinkNavigator.navigator;
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                // Navigates with the shared default options held by DeepLinkNavigator.
                navigator.navigate(uri, DeepLinkNavigator.defaultNavOptions);
                // The dialog closes only after navigation has been requested.
                di.dismiss();
                return;
            }
        }
    }
}
