package app.table.ui;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import ui.widgets.TaskQueues;

import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import databinding.PlayerItemBinding;

/**
 * Row holder for the player list; it shares the view model, navigator, animation queue and tracker
 * with the click listeners built on it.
 */
public final class PlayerViewHolder extends RecyclerView.ViewHolder {
   public static final int ADD_TYPE = 0;
   public final PlayerItemBinding binding;
   public final TaskQueues animationQueue;
   public final Analytics tracker;
   public final TableNavigator navigator;
   public final TableViewModel viewModel;

   public PlayerViewHolder(PlayerItemBinding binding, TableNavigator tableNavigator, TableViewModel tableViewModel, TaskQueues animationQueue, Analytics tracker) {
      super(binding.getRoot());
      this.binding = binding;
      this.navigator = tableNavigator;
      this.viewModel = tableViewModel;
      this.animationQueue = animationQueue;
      this.tracker = tracker;
   }
}
