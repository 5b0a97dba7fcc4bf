/*
 * Thirteen card ranks in ascending order, TWO through ACE, with one-character symbols in both
 * directions: toString turns a rank into its symbol, and the companion's parse turns a symbol back
 * into a rank.
 */
package app.poker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Rank {
   TWO,
   THREE,
   FOUR,
   FIVE,
   SIX,
   SEVEN,
   EIGHT,
   NINE,
   TEN,
   JACK,
   QUEEN,
   KING,
   ACE;

   public static final Rank.RankCompanion Companion = new Rank.RankCompanion(null);

   /**
    * Picks the symbol by ordinal, so reordering the constants would silently change the output.
    * For example, TEN has ordinal 8 and prints as "T".
    */
   public String toString() {
      String symbol;
      switch(this.ordinal()) {
      case 0:
         symbol = "2";
         break;
      case 1:
         symbol = "3";
         break;
      case 2:
         symbol = "4";
         break;
      case 3:
         symbol = "5";
         break;
      case 4:
         symbol = "6";
         break;
      case 5:
         symbol = "7";
         break;
      case 6:
         symbol = "8";
         break;
      case 7:
         symbol = "9";
         break;
      case 8:
         symbol = "T";
         break;
      case 9:
         symbol = "J";
         break;
      case 10:
         symbol = "Q";
         break;
      case 11:
         symbol = "K";
         break;
      case 12:
         symbol = "A";
         break;
      // Cannot be reached, since there are thirteen constants and thirteen cases.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return symbol;
   }

   public static final class RankCompanion {
      public RankCompanion(DefaultConstructorMarker marker) {
      }

      /**
       * Case-sensitive: only the digits 2 to 9 and upper-case T, J, Q, K and A are accepted.
       * Anything else, such as 't' or '1', throws IllegalStateException.
       * parse(r.toString().charAt(0)) returns r for every rank.
       */
      public final Rank parse(char symbol) {
         Rank rank;
         if (symbol == '2') {
            rank = Rank.TWO;
         } else if (symbol == '3') {
            rank = Rank.THREE;
         } else if (symbol == '4') {
            rank = Rank.FOUR;
         } else if (symbol == '5') {
            rank = Rank.FIVE;
         } else if (symbol == '6') {
            rank = Rank.SIX;
         } else if (symbol == '7') {
            rank = Rank.SEVEN;
         } else if (symbol == '8') {
            rank = Rank.EIGHT;
         } else if (symbol == '9') {
            rank = Rank.NINE;
         } else if (symbol == 'T') {
            rank = Rank.TEN;
         } else if (symbol == 'J') {
            rank = Rank.JACK;
         } else if (symbol == 'Q') {
            rank = Rank.QUEEN;
         } else if (symbol == 'K') {
            rank = Rank.KING;
         } else {
            if (symbol != 'A') {
               throw new IllegalStateException("Unknown rank");
            }

            rank = Rank.ACE;
         }

         return rank;
      }
   }
}
