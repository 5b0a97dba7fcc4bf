/*
 * Holds the footer row's binding with the table view model, navigator, animation queue and
 * analytics tracker, so click handlers such as AddPlayerClickListener reach all of them through
 * one object.
 */
package app.table.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import ui.widgets.TaskQueues;

import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import com.takusemba.pokeroddscalculator.databinding.ItemFooterBinding;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {
   public static final int ADD_TYPE = 0;
   public final ItemFooterBinding binding;
   public final TaskQueues animationQueue;
   public final AnalyticsTracker tracker;
   public final TableNavigator navigator;
   public final TableViewModel viewModel;

   public PlayerViewHolder(ItemFooterBinding binding, TableNavigator tableNavigator, TableViewModel tableViewModel, TaskQueues animationQueue, AnalyticsTracker tracker) {
      // The binding's root becomes the item view that the list recycles.
      super(binding.getRoot());
      this.binding = binding;
      this.navigator = tableNavigator;
      this.viewModel = tableViewModel;
      this.animationQueue = animationQueue;
      this.tracker = tracker;
   }
}
