/*
 * Handles two kinds of clicks on the plan screen, chosen by which: 0 navigates up through the
 * fragment's DeepLinkNavigator, and any other value opens a confirmation dialog. The dialog's
 * negative button cancels it through the shared CancelDialogListener, while the positive button
 * hands control to a DialogClickListener bound to the fragment.
 */
package app.plan.ui;

import android.view.View;

import app.settings.DialogClickListener;
import app.viewmodel.jobs.DeepLinkNavigator;

import kotlin.jvm.internal.Intrinsics;

import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PlanClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                PlanFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeepLinkNavigator deepLinkNavigator = fragment.deepLinkNavigator;
                // The navigator is injected; a click before injection throws
                // UninitializedPropertyAccessException.
                if (deepLinkNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavigator");
                    throw null;
                }
                deepLinkNavigator.navigator.navigateUp();
                return;
            }
            default: {
                PlanFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.plan_dialog_title);
                // Description and cancel text.
                builder.setMessage(R.string.plan_dialog_description);
                builder.setNegativeButton(R.string.plan_dialog_cancel, CancelDialogListener.instance);
                builder.setPositiveButton(R.string.plan_dialog_open_google_play, new DialogClickListener(fragment));
                builder.show();
                return;
            }
        }
    }

    public final int which;
    public final PlanFragment fragment;

    public PlanClickListener(PlanFragment fragment,int which) {
        this.which = which;
        this.fragment = fragment;
    }
}
