/*
 * Produces a new, modifiable list of 52 cards in a fixed order on each call. Callers may shuffle
 * or remove cards without affecting the result of any other call.
 */
package app.poker;

import java.util.ArrayList;
import java.util.List;

public final class Deck {
    // Ranks cycle by 13 and each run of 13 takes the next suit, so all 52 cards appear once.
    public static final List<Card> fullDeck() {
        Rank rank;
        Suit suit;
        // Capacity is set to the final size, so the list never has to grow while it is filled.
        ArrayList arrayList = new ArrayList(52);
        // Card i takes rank i % 13 and suit i / 13, e.g. i=0 is TWO CLUB, i=1 THREE CLUB, i=13
        // TWO DIAMOND.
        for (int i = 0; i < 52; i++) {
            switch (i % 13) {
                case 0:
                    rank = Rank.TWO;
                    break;
                case 1:
                    rank = Rank.THREE;
                    break;
                case 2:
                    rank = Rank.FOUR;
                    break;
                case 3:
                    rank = Rank.FIVE;
                    break;
                case 4:
                    rank = Rank.SIX;
                    break;
                case 5:
                    rank = Rank.SEVEN;
                    break;
                case 6:
                    rank = Rank.EIGHT;
                    break;
                case 7:
                    rank = Rank.NINE;
                    break;
                case 8:
                    rank = Rank.TEN;
                    break;
                case 9:
                    rank = Rank.JACK;
                    break;
                case 10:
                    rank = Rank.QUEEN;
                    break;
                case 11:
                    rank = Rank.KING;
                    break;
                case 12:
                    rank = Rank.ACE;
                    break;
                // Unreachable, since i % 13 is always 0 to 12.
                default:
                    throw new IllegalStateException("unknown rank");
            }
            // Integer division keeps the suit fixed for 13 consecutive cards; for example, i = 13
            // to 25 all give 1, which is DIAMOND.
            switch (i / 13) {
                case 0:
                    suit = Suit.CLUB;
                    break;
                case 1:
                    suit = Suit.DIAMOND;
                    break;
                case 2:
                    suit = Suit.HEART;
                    break;
                case 3:
                    suit = Suit.SPADE;
                    break;
                // Likewise unreachable; i / 13 stays in 0 to 3.
                default:
                    throw new IllegalStateException("unknown suit");
            }
            // Traced for the last card: i = 51 gives 51 % 13 = 12, which is ACE, and 51 / 13 = 3,
            // which is SPADE, so the list ends with ACE SPADE.
            arrayList.add(new Card(rank, suit));
        }
        // The raw ArrayList is returned as List<Card>, and every element in it is a Card built
        // above.
        return arrayList;
    }
}
