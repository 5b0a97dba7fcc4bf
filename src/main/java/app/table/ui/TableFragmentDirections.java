/*
 * Navigation arguments for leaving the table screen. Each nested class pairs a fixed navigation
 * action id with the string arguments that action carries, packed into a Bundle on demand by
 * getArguments. Equality and hashing use only those strings. TableNavigator builds these objects
 * and passes them to NavController.
 */
package app.table.ui;

import android.os.Bundle;

import com.takusemba.pokeroddscalculator.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.spots.StringBuilderUtil;

public final class TableFragmentDirections {
   public static final TableFragmentDirections.Companion Companion = new TableFragmentDirections.Companion(null);

   public static final class ActionTableToRangeSelection implements NavDirections {
      public final String playerId;
      public final int actionId;

      public ActionTableToRangeSelection(String playerId) {
         this.playerId = playerId;
         // The action id is fixed per class rather than passed in, so equals and hashCode leave it
         // out.
         this.actionId = R.id.action_table_to_range_selection;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // A new Bundle is built on every call under the key playerId, so changes made to it never
         // reach this object.
         bundle.putString("playerId", this.playerId);
         return bundle;
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TableFragmentDirections.ActionTableToRangeSelection)) {
            return false;
         } else {
            TableFragmentDirections.ActionTableToRangeSelection that = (TableFragmentDirections.ActionTableToRangeSelection) other;
            if (!Intrinsics.areEqual(this.playerId, that.playerId)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Hashes the only field that equals compares.
         return this.playerId.hashCode();
      }

      @Override
      public String toString() {
         // Produces text of the form ActionTableToRangeSelection(playerId=...), built through
         // StringBuilderUtil with a closing parenthesis.
         return StringBuilderUtil.append(new StringBuilder("ActionTableToRangeSelection(playerId="), this.playerId, ')');
      }
   }

   public static final class ActionTableToHandSelection implements NavDirections {
      public final String selectForKey;
      public final String playerId;
      public final int actionId;

      /**
       * playerId may be null here, as equals and hashCode both handle that case.
       */
      public ActionTableToHandSelection(String selectForKey, String playerId) {
         this.selectForKey = selectForKey;
         this.playerId = playerId;
         this.actionId = R.id.action_table_to_hand_selection;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         bundle.putString("selectForKey", this.selectForKey);
         bundle.putString("playerId", this.playerId);
         return bundle;
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TableFragmentDirections.ActionTableToHandSelection)) {
            return false;
         } else {
            TableFragmentDirections.ActionTableToHandSelection that = (TableFragmentDirections.ActionTableToHandSelection) other;
            // Compares selectForKey first and then playerId, both with the null-safe
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.selectForKey, that.selectForKey)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.playerId, that.playerId);
            }
         }
      }

      @Override
      public int hashCode() {
         String playerId = this.playerId;
         // Uses the usual multiplier of 31: for example, a selectForKey hash of 2 with a null
         // playerId gives 2 * 31 + 0 = 62.
         return this.selectForKey.hashCode() * 31 + (playerId == null ? 0 : playerId.hashCode());
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("ActionTableToHandSelection(selectForKey=");
         builder.append(this.selectForKey);
         builder.append(", playerId=");
         builder.append(this.playerId);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Has no members; the marker argument is ignored.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
