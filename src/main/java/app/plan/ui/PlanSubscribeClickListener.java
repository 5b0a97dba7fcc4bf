/*
 * Handles the subscribe click on the plan screen. It reads which plan card is selected, maps it to
 * one of the three Subscription values captured at construction, and launches the purchase in the
 * BillingViewModel's scope with the current activity and receipt. The click is logged to Firebase
 * Analytics only after a purchase has been launched.
 */
package app.plan.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.poker.Receipt;
import app.poker.Subscription;
import app.spots.CoroutineUtilsKt;
import app.viewmodel.jobs.BillingSubscribeContinuation;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel;
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import com.takusemba.pokeroddscalculator.databinding.PlanBinding;

public final class PlanSubscribeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PlanFragment fragment = this.fragment;
        Receipt receipt = this.receipt;
        PlanBinding binding = this.binding;
        Subscription.MonthlySubscription monthly = this.monthly;
        Subscription.ThreeMonthsSubscription threeMonths = this.threeMonths;
        Subscription.YearlySubscription yearly = this.yearly;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Subscription subscription = PlanFragment.getSelectedSubscription(binding, monthly, threeMonths, yearly);
        // When no subscription is resolved, the click is ignored: no purchase starts and no event
        // is logged.
        if (subscription != null) {
            BillingViewModel model = fragment.getBillingViewModel();
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // click arrives.
            FragmentActivity activity = fragment.requireActivity();
            // Starts the subscription purchase in the view model's scope
            CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(model), null, 0, new BillingSubscribeContinuation(model, activity, subscription, receipt), 3, null);
            fragment.getTracker().getFirebaseAnalytics().logEvent("name_plan_subscribe_clicked", null);
        }
    }

    public final PlanFragment fragment;
    public final Receipt receipt;
    public final PlanBinding binding;

    /**
     * Fixed at construction; each click only chooses among these three values and never refreshes
     * them.
     */
    public final Subscription.MonthlySubscription monthly;
    public final Subscription.ThreeMonthsSubscription threeMonths;
    public final Subscription.YearlySubscription yearly;

    public PlanSubscribeClickListener(PlanFragment fragment, Receipt receipt, PlanBinding binding, Subscription.MonthlySubscription monthly, Subscription.ThreeMonthsSubscription threeMonths, Subscription.YearlySubscription yearly) {
        this.fragment = fragment;
        this.receipt = receipt;
        this.binding = binding;
        this.monthly = monthly;
        this.threeMonths = threeMonths;
        this.yearly = yearly;
    }
}
