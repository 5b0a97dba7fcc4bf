/*
 * Handles a tap on the table's add-player control. Depending on action, it appends either an empty
 * hand player or a range player to the view model, selects the new player and queues an entry
 * animation on the shared queue. The holder supplies every collaborator: the view model, the
 * animation queue, the root view for the snackbar and the analytics tracker. The listener keeps no
 * state beyond the action and the holder.
 */
package app.table.ui;

import android.view.View;

import ui.widgets.TaskQueues;

import animator.AddPlayerAnimation;

import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;

import java.util.UUID;

import app.poker.HandRange;
import app.poker.HoleCards;
import app.poker.RangeSource;

public final class AddPlayerClickListener implements View.OnClickListener {
   // 0 adds a hand player, any other value adds a range player
   public final int action;
   public final PlayerViewHolder holder;

   public AddPlayerClickListener(PlayerViewHolder holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            PlayerViewHolder holder = this.holder;
            // The cap is ten players: with nine, the tap adds the tenth; with ten, it shows the
            // snackbar and changes nothing.
            if (holder.viewModel.getPlayerCount() < 10) {
               HoleCards holeCards = new HoleCards(null, null);
               // A fresh random UUID gives each added player its own id, so two taps produce
               // distinct items.
               String id = UUID.randomUUID().toString();
               RangeSource.HandItem hand = new RangeSource.HandItem(holeCards, id);
               holder.viewModel.addPlayer(hand);
               // Selection runs after addPlayer and targets the first hole-card slot of the new
               // player, identified by its label.
               holder.viewModel.selectPlayerPosition(hand.getLabel(), HoleCards.CardIndex.FIRST);
               TaskQueues animationQueue = holder.animationQueue;
               AddPlayerAnimation animation = new AddPlayerAnimation(holder, hand);
               animationQueue.addQueue.add(animation);
            } else {
               Snackbar.make(holder.binding.getRoot(), R.string.error_message_10_max_players, Snackbar.LENGTH_SHORT).show();
            }

            // The event is logged whether or not a player was added, so it counts taps, not
            // additions.
            holder.tracker.getFirebaseAnalytics().logEvent("name_table_add_hand_clicked", null);
            return;
         }
         default: {
            PlayerViewHolder holder = this.holder;
            if (holder.viewModel.getPlayerCount() < 10) {
               HandRange handRange = new HandRange(null, null, 3);
               String id = UUID.randomUUID().toString();
               RangeSource.RangeItem range = new RangeSource.RangeItem(handRange, id);
               holder.viewModel.addPlayer(range);
               // A range player has no individual card slot, so only its label is selected and the
               // card index is null.
               holder.viewModel.selectPlayerPosition(range.getLabel(), null);
               TaskQueues animationQueue = holder.animationQueue;
               AddPlayerAnimation animation = new AddPlayerAnimation(holder, range);
               animationQueue.addQueue.add(animation);
            } else {
               Snackbar.make(holder.binding.getRoot(), R.string.error_message_10_max_players, Snackbar.LENGTH_SHORT).show();
            }

            holder.tracker.getFirebaseAnalytics().logEvent("name_table_add_range_clicked", null);
            return;
         }
      }
   }
}
