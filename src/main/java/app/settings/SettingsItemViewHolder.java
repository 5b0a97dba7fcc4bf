/*
 * Holds one settings row's view binding together with each dependency a row click needs: deep-link
 * navigation, the store and feedback helper, the user and billing view models, and the analytics
 * tracker. The holder does no work of its own; ActionClickListener reads these public fields when
 * the row is clicked. The constructor rejects null for every dependency. A null binding fails
 * earlier, when its root view is read for the superclass.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.viewmodel.jobs.DeepLinkNavigator;
import app.viewmodel.jobs.FeedbackHelper;

import com.takusemba.pokeroddscalculator.databinding.SettingsItemBinding;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

	public final SettingsItemBinding binding;
	public final DeepLinkNavigator deepLinkNavigator;
	public final FeedbackHelper externalNavigator;
	public final UserViewModel userViewModel;
	public final BillingViewModel billingViewModel;
	public final AnalyticsTracker tracker;

    public SettingsItemViewHolder(SettingsItemBinding settingsItemBinding, DeepLinkNavigator deepLinkNavigator, FeedbackHelper feedbackHelper, UserViewModel userViewModel, BillingViewModel billingViewModel, AnalyticsTracker analytics) {
        super(settingsItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(deepLinkNavigator, "deepLinkNavigator");
        Intrinsics.checkNotNullParameter(feedbackHelper, "externalNavigator");
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        Intrinsics.checkNotNullParameter(billingViewModel, "billingViewModel");
        Intrinsics.checkNotNullParameter(analytics, "tracker");
        this.binding = settingsItemBinding;
        this.deepLinkNavigator = deepLinkNavigator;
        this.externalNavigator = feedbackHelper;
        this.userViewModel = userViewModel;
        this.billingViewModel = billingViewModel;
        this.tracker = analytics;
    }
}
