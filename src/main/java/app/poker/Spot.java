/*
 * Value record describing a scenario: an id, a title, a description, a Board and the list of
 * RangeSource players. Instances are compared and hashed by all five fields.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Spot {
   public final String id;
   public final String title;
   public final String description;
   public final Board board;
   public final List<RangeSource> players;
   public static final Spot.SpotCompanion Companion = new Spot.SpotCompanion(null);

   /**
    * The players list is stored as given, not copied, so later changes to the caller's list show
    * through this Spot and alter its hashCode. The cast only widens the declared element type and
    * does no runtime check.
    */
   public Spot(String id, String title, String description, Board board, List<? extends RangeSource> players) {
      super();
      this.id = id;
      this.title = title;
      this.description = description;
      this.board = board;
      this.players = (List<RangeSource>)players;
   }

   /**
    * Players compare through List.equals, so order matters: the same sources in a different order
    * make two Spots unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Spot)) {
         return false;
      } else {
         Spot that = (Spot)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.board, that.board)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.players, that.players);
         }
      }
   }

   /**
    * The field order of the 31-multiplier chain mirrors equals, so any field added to one must be
    * added to the other.
    */
   public int hashCode() {
      int result = this.id.hashCode();
      result = (result * 31 + this.title.hashCode()) * 31;
      result = (result + this.description.hashCode()) * 31;
      result = (result + this.board.hashCode()) * 31;
      return result + this.players.hashCode();
   }

   public String toString() {
      return "Spot(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", board=" + this.board + ", players=" + this.players + ')';
   }

   public static final class SpotCompanion {
      public SpotCompanion(DefaultConstructorMarker marker) {
      }
   }
}
