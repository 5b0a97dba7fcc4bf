/*
 * Handles dialog clicks for several dialogs in one class, choosing its behaviour by a kind code
 * set at construction. Kinds 0 and 1 record the clicked index in a shared integer holder that
 * other code reads later. Kind 2 opens the store's subscription management page from the plan
 * screen and logs an analytics event.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.viewmodel.jobs.FeedbackHelper;

import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set to 2 by the PlanFragment constructor and taken from the caller by the IntRef
     * constructor. It decides which cast onClick applies to target.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(PlanFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public DialogClickListener(Ref.IntRef target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface di, int which) {
        switch (this.kind) {
            case 0: {
                // In a single-choice list, which is the tapped row index, for example 2 for the
                // third row. It is stored so that a later confirm handler can read it.
                Ref.IntRef selectedPosition = (Ref.IntRef) this.target;
                Intrinsics.checkNotNullParameter(selectedPosition, "$selectedPosition");
                selectedPosition.element = which;
                return;
            }
            case 1: {
                Ref.IntRef selectedPosition = (Ref.IntRef) this.target;
                Intrinsics.checkNotNullParameter(selectedPosition, "$selectedPosition");
                selectedPosition.element = which;
                return;
            }
            default: {
                PlanFragment fragment = (PlanFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FeedbackHelper externalNavigator = fragment.externalNavigator;
                // If the navigator was never injected, the click throws a descriptive error
                // instead of a null dereference further on.
                if (externalNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("externalNavigator");
                    throw null;
                }
                try {
                    externalNavigator.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(externalNavigator.activity.findViewById(android.R.id.content), R.string.error_message_google_play_not_found, Snackbar.LENGTH_SHORT).show();
                }
                // Reached whether or not the page opened, so every click is counted.
                fragment.getTracker().getFirebaseAnalytics().logEvent("name_plan_how_to_unsubscribe_clicked", null);
                return;
            }
        }
    }
}
