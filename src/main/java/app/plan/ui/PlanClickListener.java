package app.plan.ui;

import android.view.View;

import app.settings.DialogClickListener;
import app.viewmodel.jobs.DeepLinkNavigator;

import checks.NullChecks;

import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import dialogs.DialogBuilder;

/**
 * Plan screen clicks: 0 goes back up, any other value opens the store dialog.
 */
public final class PlanClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                PlanFragment fragment = this.fragment;
                NullChecks.checkParameter(fragment, "this$0");
                DeepLinkNavigator deepLinkNavigator = fragment.deepLinkNavigator;
                // Throws if injection has not yet set the navigator.
                if (deepLinkNavigator == null) {
                    NullChecks.throwUninitialized("deepLinkNavigator");
                    throw null;
                }
                deepLinkNavigator.navController.navigateUp();
                return;
            }
            default: {
                PlanFragment fragment = this.fragment;
                NullChecks.checkParameter(fragment, "this$0");
                // The dialog needs the fragment's context, so the fragment must be attached here.
                DialogBuilder builder = new DialogBuilder(fragment.W());
                builder.setTitle(R.string.plan_dialog_title);
                // Description and cancel text are set through the builder params directly.
                builder.params.f = builder.params.a.getText(R.string.plan_dialog_description);
                CancelDialogListener cancelListener = CancelDialogListener.instance;
                builder.params.i = builder.params.a.getText(R.string.plan_dialog_cancel);
                builder.params.j = cancelListener;
                // Confirming hands over to the fragment to open the store.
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
