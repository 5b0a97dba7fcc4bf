package app.spots;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import analytics.Analytics;
import app.viewmodel.jobs.DeepLinkNavigator;
import spotsbinding.SpotItemBinding;

/**
 * Row holder for one spot; it keeps the navigators, view model and tracker that the row's click
 * listeners use.
 */
public final class SpotViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not used by any code in this class.
     */
    public static final int defaultState = 0;
    public final SpotItemBinding binding;
    public final DeepLinkNavigator deepLinkNavigator;
    public final SpotNavigator spotNavigator;
    public final Analytics tracker;
    public final UserViewModel userViewModel;

    public SpotViewHolder(SpotItemBinding binding, SpotNavigator spotNavigator, DeepLinkNavigator deepLinkNavigator, UserViewModel userViewModel, Analytics tracker) {
        super(binding.root);
        this.binding = binding;
        this.spotNavigator = spotNavigator;
        this.deepLinkNavigator = deepLinkNavigator;
        this.userViewModel = userViewModel;
        this.tracker = tracker;
    }

}
