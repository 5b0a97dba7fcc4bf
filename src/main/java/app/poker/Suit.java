/*
 * Four suits, each printed by toString as a lower-case one-letter symbol.
 */
package app.poker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Suit {
   SPADE,
   HEART,
   CLUB,
   DIAMOND;

   public static final Suit.SuitCompanion Companion = new Suit.SuitCompanion(null);

   /**
    * Chooses the letter by ordinal, so declaration order matters: SPADE is 0 and prints "s", and
    * DIAMOND is 3 and prints "d".
    */
   public String toString() {
      int ordinal = this.ordinal();
      String symbol;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  // Unreachable with four constants.
                  throw new NoWhenBranchMatchedException();
               }

               symbol = "d";
            } else {
               symbol = "c";
            }
         } else {
            symbol = "h";
         }
      } else {
         symbol = "s";
      }

      return symbol;
   }

   public static final class SuitCompanion {
      public SuitCompanion(DefaultConstructorMarker marker) {
      }
   }
}
