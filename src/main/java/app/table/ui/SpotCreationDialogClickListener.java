/*
 * Handles clicks for a SpotCreationDialog, where the action code given at construction selects the
 * behaviour. Action 0 pops back through the dialog's table navigator, and any other value
 * navigates to the spots deep link.
 */
package app.table.ui;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog;
import app.viewmodel.jobs.DeepLinkNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class SpotCreationDialogClickListener implements View.OnClickListener{
    public final SpotCreationDialog dialog;
    public final int action;

    public SpotCreationDialogClickListener(SpotCreationDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int defaultIndex = SpotCreationDialog.DEFAULT_INDEX;
                TableNavigator tableNavigator = dialog.tableNavigator;

                // Both navigator fields are read directly from the dialog; if one is still unset,
                // the Kotlin intrinsic throws UninitializedPropertyAccessException naming it.
                if (tableNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tableNavigator");
                    throw null;
                }

                tableNavigator.popBackFromSpotCreation();
                return;
            // Every non-zero action, negative values included, takes this branch.
            default:
                int defaultIndex2 = SpotCreationDialog.DEFAULT_INDEX;
                DeepLinkNavigator deepLinkNavigator = dialog.deepLinkNavigator;
                if (deepLinkNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                    throw null;
                }

                NavController navigator = deepLinkNavigator.navigator;
                Uri uri = DeepLinkNavigator.spotsUri;

                // The deep-link branch uses the spots URI and default NavOptions held statically
                // on DeepLinkNavigator.
                NavOptions navOptions = DeepLinkNavigator.defaultNavOptions;
                navigator.navigate(uri, navOptions);
        }
    }
}
