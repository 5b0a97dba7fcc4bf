/*
 * Holds one banner row's bound views along with the feedback helper, user view model and tracker.
 * The adapter supplies these, and BannerButtonListener reads them from the holder when a button is
 * tapped.
 */
package app.table.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.viewmodel.jobs.FeedbackHelper;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;
import com.takusemba.pokeroddscalculator.databinding.ItemBannerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ItemBannerBinding binding;
    public final FeedbackHelper externalNavigator;
    public final AnalyticsTracker tracker;
    public final UserViewModel userViewModel;

    public BannerViewHolder(final ItemBannerBinding binding, final FeedbackHelper externalNavigator, final UserViewModel userViewModel, final AnalyticsTracker tracker) {
        super(binding.getRoot());
        // All three collaborators are checked here. The binding is not, but binding.getRoot() in
        // the super call already fails on null.
        Intrinsics.checkNotNullParameter(externalNavigator, "externalNavigator");
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.binding = binding;
        this.externalNavigator = externalNavigator;
        this.userViewModel = userViewModel;
        this.tracker = tracker;
    }
}
