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

/**
 * Starts a purchase of whichever plan is selected in the binding.
 */
public final class PlanSubscribeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PlanFragment fragment = this.fragment;
        Receipt repository = this.repository;
        PlanBinding binding = this.binding;
        Subscription.MonthlySubscription planSelection = this.planSelection;
        Subscription.ThreeMonthsSubscription planOption = this.planOption;
        Subscription.YearlySubscription yearlyPlan = this.planConfig;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Maps the selected card to one of the three supplied subscriptions; null when none is
        // selected.
        Subscription subscription = PlanFragment.getSelectedSubscription(binding, planSelection, planOption, yearlyPlan);
        // With nothing selected, the click does nothing: no purchase and no analytics event.
        if (subscription != null) {
            BillingViewModel model = fragment.getBillingViewModel();
            // The purchase flow needs the hosting activity, so the fragment must be attached.
            FragmentActivity activity = fragment.requireActivity();
            // Starts the subscription purchase in the view model's scope
            CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(model), null, 0, new BillingSubscribeContinuation(model, activity, subscription, repository), 3, null);
            // Logged right after the launch, not after the purchase finishes, so it counts clicks
            // rather than purchases.
            fragment.getTracker().getFirebaseAnalytics().logEvent("name_plan_subscribe_clicked", null);
        }
    }

    public final PlanFragment fragment;
    public final Receipt repository;
    public final PlanBinding binding;

    public final Subscription.MonthlySubscription planSelection;
    public final Subscription.ThreeMonthsSubscription planOption;
    public final Subscription.YearlySubscription planConfig;

    public PlanSubscribeClickListener(PlanFragment fragment, Receipt repository, PlanBinding binding, Subscription.MonthlySubscription planSelection, Subscription.ThreeMonthsSubscription planOption, Subscription.YearlySubscription planConfig) {
        this.fragment = fragment;
        this.repository = repository;
        this.binding = binding;
        this.planSelection = planSelection;
        this.planOption = planOption;
        this.planConfig = planConfig;
    }
}
