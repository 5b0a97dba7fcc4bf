/*
 * Simulation result values: win, tie and lose figures, plus a Detail with one figure per hand
 * category from high card to royal straight flush. Both classes are value types whose equals uses
 * Float.compare and whose hashCode uses Float.floatToIntBits. Each class provides an all-zero
 * constant. Stats.empty is built from Detail.zero, so loading Stats also initializes Detail.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Stats {
   /**
    * No range or sum check is done; the constructor accepts any float, including NaN.
    */
   public final float winning;
   public final float tie;
   public final float lose;
   public final Stats.Detail detail;
   public static final Stats.StatsCompanion Companion = new Stats.StatsCompanion(null);
   /**
    * All-zero result. Because Float.compare tells 0.0 from -0.0, a Stats holding -0.0 is not equal
    * to empty.
    */
   public static final Stats empty;

   public Stats(float winning, float tie, float lose, Stats.Detail detail) {
      super();
      this.winning = winning;
      this.tie = tie;
      this.lose = lose;
      this.detail = detail;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Stats)) {
         return false;
      } else {
         Stats that = (Stats)other;
         // Float comparison through Float.compare has to agree with the floatToIntBits hashing below, or
         // equal objects could get different hashes.
         if (Float.compare(this.winning, that.winning) != 0) {
            return false;
         } else if (Float.compare(this.tie, that.tie) != 0) {
            return false;
         } else if (Float.compare(this.lose, that.lose) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.detail, that.detail);
         }
      }
   }

   /**
    * floatToIntBits maps every NaN to one bit pattern, so NaN fields hash alike and, under
    * Float.compare, also compare equal.
    */
   public int hashCode() {
      int result = Float.floatToIntBits(this.winning);
      result = (result * 31 + Float.floatToIntBits(this.tie)) * 31;
      result = (result + Float.floatToIntBits(this.lose)) * 31;
      return result + this.detail.hashCode();
   }

   public String toString() {
      return "Stats(winning=" + this.winning + ", tie=" + this.tie + ", lose=" + this.lose + ", detail=" + this.detail + ')';
   }

   static {
      // Reading Stats.Detail.zero here forces Detail's static initializer to run first, so empty
      // never holds a null detail.
      empty = new Stats(0.0F, 0.0F, 0.0F, Stats.Detail.zero);
   }

   /**
    * Ten per-category figures, taken by the constructor in order from high card up to royal
    * straight flush. All ten are floats, so the type system does not catch swapped arguments.
    */
   public static final class Detail {
      public final float highCard;
      public final float onePair;
      public final float twoPair;
      public final float trips;
      public final float straight;
      public final float flush;
      public final float fullHouse;
      public final float quads;
      public final float straightFlush;
      public final float royalStraightFlush;
      public static final Stats.Detail.DetailCompanion Companion = new Stats.Detail.DetailCompanion(null);
      public static final Stats.Detail zero;

      public Detail(float highCard, float onePair, float twoPair, float trips, float straight, float flush, float fullHouse, float quads, float straightFlush, float royalStraightFlush) {
         super();
         this.highCard = highCard;
         this.onePair = onePair;
         this.twoPair = twoPair;
         this.trips = trips;
         this.straight = straight;
         this.flush = flush;
         this.fullHouse = fullHouse;
         this.quads = quads;
         this.straightFlush = straightFlush;
         this.royalStraightFlush = royalStraightFlush;
      }

      /**
       * Checks the ten fields in declaration order and stops at the first difference.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Stats.Detail)) {
            return false;
         } else {
            Stats.Detail that = (Stats.Detail)other;
            if (Float.compare(this.highCard, that.highCard) != 0) {
               return false;
            } else if (Float.compare(this.onePair, that.onePair) != 0) {
               return false;
            } else if (Float.compare(this.twoPair, that.twoPair) != 0) {
               return false;
            } else if (Float.compare(this.trips, that.trips) != 0) {
               return false;
            } else if (Float.compare(this.straight, that.straight) != 0) {
               return false;
            } else if (Float.compare(this.flush, that.flush) != 0) {
               return false;
            } else if (Float.compare(this.fullHouse, that.fullHouse) != 0) {
               return false;
            } else if (Float.compare(this.quads, that.quads) != 0) {
               return false;
            } else if (Float.compare(this.straightFlush, that.straightFlush) != 0) {
               return false;
            } else {
               return Float.compare(this.royalStraightFlush, that.royalStraightFlush) == 0;
            }
         }
      }

      /**
       * Same 31-multiplier chain as Stats.hashCode, run over the ten fields in declaration order.
       */
      public int hashCode() {
         int result = Float.floatToIntBits(this.highCard);
         result = (result * 31 + Float.floatToIntBits(this.onePair)) * 31;
         result = (result + Float.floatToIntBits(this.twoPair)) * 31;
         result = (result + Float.floatToIntBits(this.trips)) * 31;
         result = (result + Float.floatToIntBits(this.straight)) * 31;
         result = (result + Float.floatToIntBits(this.flush)) * 31;
         result = (result + Float.floatToIntBits(this.fullHouse)) * 31;
         result = (result + Float.floatToIntBits(this.quads)) * 31;
         result = (result + Float.floatToIntBits(this.straightFlush)) * 31;
         return result + Float.floatToIntBits(this.royalStraightFlush);
      }

      public String toString() {
         return "Detail(highCard=" + this.highCard + ", onePair=" + this.onePair + ", twoPair=" + this.twoPair + ", trips=" + this.trips + ", straight=" + this.straight + ", flush=" + this.flush + ", fullHouse=" + this.fullHouse + ", quads=" + this.quads + ", straightFlush=" + this.straightFlush + ", royalStraightFlush=" + this.royalStraightFlush + ')';
      }

      static {
         // Shared all-zero Detail; Stats.empty points to this same instance.
         zero = new Stats.Detail(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }

      public static final class DetailCompanion {
         public DetailCompanion(DefaultConstructorMarker marker) {
         }
      }
   }

   public static final class StatsCompanion {
      public StatsCompanion(DefaultConstructorMarker marker) {
      }
   }
}
