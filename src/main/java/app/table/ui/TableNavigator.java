/*
 * Wraps a NavController so table screens open and close only from the expected place. Each method
 * first reads the current destination and acts only when it is the screen the move starts from. A
 * repeated call, such as a double tap, does nothing, because after the first navigation the
 * current destination is no longer the table. The same check keeps a late pop from removing some
 * other screen.
 */
package app.table.ui;

import com.takusemba.pokeroddscalculator.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class TableNavigator {
   public final NavController navController;

   public TableNavigator(NavController navController) {
      this.navController = navController;
   }

   public final void navigateToHandSelection(String selectForKey, String playerId) {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onTable;
      // A null current destination, which NavController reports while its back stack is empty,
      // counts as not being on the table, so nothing happens.
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_table) {
         onTable = true;
      } else {
         onTable = false;
      }

      if (onTable) {
         // Both strings are packed into the hand selection screen's arguments Bundle by
         // TableFragmentDirections.
         this.navController.navigate(new TableFragmentDirections.ActionTableToHandSelection(selectForKey, playerId));
      }

   }

   /**
    * Opens the dialog that saves the table as a spot, again only from the table.
    */
   public final void navigateToSpotCreation() {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_table) {
         // Uses the bare action id because this move carries no arguments.
         this.navController.navigate(R.id.action_table_to_spot_creation);
      }
   }

   public final void navigateToRangeSelection(String playerId) {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onTable;
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_table) {
         onTable = true;
      } else {
         onTable = false;
      }

      if (onTable) {
         this.navController.navigate(new TableFragmentDirections.ActionTableToRangeSelection(playerId));
      }

   }

   public final void popBackFromHandSelection() {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onHandSelection;
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_hand_selection) {
         onHandSelection = true;
      } else {
         onHandSelection = false;
      }

      if (onHandSelection) {
         // popBackStack removes the top entry, here the hand selection screen, and returns to the
         // entry below it.
         this.navController.popBackStack();
      }

   }

   public final void popBackFromRangeSelection() {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onRangeSelection;
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_range_selection) {
         onRangeSelection = true;
      } else {
         onRangeSelection = false;
      }

      if (onRangeSelection) {
         this.navController.popBackStack();
      }

   }

   public final void popBackFromSpotCreation() {
      // Uses the same guard as the other pop methods: the dialog is closed only while it is the
      // current destination, and otherwise the call does nothing.
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onSpotCreation;
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_spot_creation) {
         onSpotCreation = true;
      } else {
         onSpotCreation = false;
      }

      if (onSpotCreation) {
         this.navController.popBackStack();
      }

   }

   public final void popBackFromPresetCreation() {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onPresetCreation;
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_preset_creation) {
         onPresetCreation = true;
      } else {
         onPresetCreation = false;
      }

      if (onPresetCreation) {
         this.navController.popBackStack();
      }

   }

   public final void popBackFromPresetEdition() {
      NavDestination currentDestination = this.navController.getCurrentDestination();
      boolean onPresetEdition;
      // Preset edition has its own check, so closing it cannot pop preset creation by mistake, and
      // the reverse holds too.
      if (currentDestination != null && currentDestination.getId() == R.id.fragment_preset_edition) {
         onPresetEdition = true;
      } else {
         onPresetEdition = false;
      }

      if (onPresetEdition) {
         this.navController.popBackStack();
      }

   }
}
