/*
 * RecyclerView holder for one spot row. It carries the row's binding together with the navigators,
 * view model and tracker that the row's click listeners read from it.
 */
package app.spots;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.analytics.AnalyticsTracker;
import app.viewmodel.jobs.DeepLinkNavigator;
import com.takusemba.pokeroddscalculator.databinding.SpotItemBinding;

public final class SpotViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultState = 0;
    public final SpotItemBinding binding;
    public final DeepLinkNavigator deepLinkNavigator;
    public final SpotNavigator spotNavigator;
    public final AnalyticsTracker tracker;
    public final UserViewModel userViewModel;

    public SpotViewHolder(SpotItemBinding binding, SpotNavigator spotNavigator, DeepLinkNavigator deepLinkNavigator, UserViewModel userViewModel, AnalyticsTracker tracker) {
        // super gets binding.root, so that view is the item view RecyclerView lays out.
        super(binding.root);
        this.binding = binding;
        this.spotNavigator = spotNavigator;
        this.deepLinkNavigator = deepLinkNavigator;
        this.userViewModel = userViewModel;
        this.tracker = tracker;
    }

}
