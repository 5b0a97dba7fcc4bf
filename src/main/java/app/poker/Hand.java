/*
 * Models a starting-hand class as one of three subclasses: a pocket pair, a suited pair of ranks
 * or an offsuit pair of ranks. Each subclass exposes a label, a suffix and its list of concrete
 * HoleCards. HandCompanion.parse picks the subclass from the text's last character and passes the
 * parsed ranks to that subclass's constructor, which builds the label and combos once and keeps
 * them in final fields. Equality ignores the text and uses only the rank or the rank set, so input
 * that orders the same ranks differently gives equal hands.
 */
package app.poker;

import java.util.List;
import java.util.Set;

public abstract class Hand {
    public static final HandCompanion Companion = new HandCompanion(null);

    /**
     * Takes the marker only to give subclasses a distinct constructor; the marker is ignored, and
     * subclasses pass null.
     */
    public Hand(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
    }

    public Hand() {
    }

    /**
     * Returns every concrete two-card holding the hand class covers: 6 for a pair, 4 for suited
     * and 12 for offsuit.
     */
    public abstract List<HoleCards> combos();

    /**
     * Returns an empty string for pocket pairs, "s" for suited and "o" for offsuit.
     */
    public abstract String suffix();


    public static final class HandCompanion {
        public HandCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final Hand parse(String value) {
            Hand hand;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            // Only the final character decides the type, and the ranks come from characters 0 and
            // 1, so any characters between index 1 and the last are not read. For example, "QJo"
            // yields an OffsuitHand of the ranks read from 'Q' and 'J'.
            if (kotlin.text.StringsKt.last(value) == 'o') {
                Rank.RankCompanion rankCompanion = Rank.Companion;
                // setOf keeps insertion order, so the first parsed rank becomes the set's first
                // element when the constructor builds the combos.
                hand = new OffsuitHand(kotlin.collections.SetsKt.setOf(new Rank[]{rankCompanion.parse(value.charAt(0)), rankCompanion.parse(value.charAt(1))}));
            } else if (kotlin.text.StringsKt.last(value) == 's') {
                Rank.RankCompanion rankCompanion2 = Rank.Companion;
                hand = new SuitedHand(kotlin.collections.SetsKt.setOf(new Rank[]{rankCompanion2.parse(value.charAt(0)), rankCompanion2.parse(value.charAt(1))}));
            } else {
                // Without an s or o ending, only two identical characters are accepted, such as
                // "QQ"; anything else, such as "QJ", throws.
                if (value.length() != 2 || value.charAt(0) != value.charAt(1)) {
                    throw new IllegalStateException(kotlin.jvm.internal.Intrinsics.stringPlus("unknown value: ", value));
                }
                hand = new PocketHand(Rank.Companion.parse(value.charAt(0)));
            }
            return hand;
        }
    }

    public static final class PocketHand extends Hand {
        public final Rank rank;
        public final String text;
        /**
         * Empty because a pocket pair's label needs no suit marker.
         */
        public final String code = "";
        public final List<HoleCards> combos;

        public PocketHand(Rank rank) {
            super(null);
            this.rank = rank;
            // The label is the rank's text written twice.
            this.text = "" + rank + rank;
            // Six combos, one for each unordered pair of the four suits: spade with heart, club
            // and diamond; heart with club and diamond; then club with diamond.
            this.combos = kotlin.collections.CollectionsKt.listOf(new HoleCards[]{
                    new HoleCards(new Card(rank, Suit.SPADE), new Card(rank, Suit.HEART)),
                    new HoleCards(new Card(rank, Suit.SPADE), new Card(rank, Suit.CLUB)),
                    new HoleCards(new Card(rank, Suit.SPADE), new Card(rank, Suit.DIAMOND)),
                    new HoleCards(new Card(rank, Suit.HEART), new Card(rank, Suit.CLUB)),
                    new HoleCards(new Card(rank, Suit.HEART), new Card(rank, Suit.DIAMOND)),
                    new HoleCards(new Card(rank, Suit.CLUB), new Card(rank, Suit.DIAMOND))
            });
        }

        @Override 
        public String label() {
            return this.text;
        }

        @Override 
        public String suffix() {
            return this.code;
        }

        @Override 
        public List<HoleCards> combos() {
            return this.combos;
        }

        @Override 
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PocketHand)) return false;
            PocketHand pair = (PocketHand) other;
            // Two pairs are equal when their ranks match, since every derived field follows from
            // the rank.
            return this.rank == pair.rank;
        }

        @Override 
        public int hashCode() {
            return this.rank.hashCode();
        }

        @Override 
        public String toString() {
            return this.text;
        }
    }

    public static final class SuitedHand extends Hand {
        public final Set<Rank> ranks;
        public final String text;
        public final String code = "s";
        public final List<HoleCards> combos;

        public SuitedHand(Set<? extends Rank> ranks) {
            super(null);
            this.ranks = (Set<Rank>)ranks;
            // The label joins the ranks in descending natural order with no separator, prefix or
            // postfix. A limit of -1 means no truncation, so "..." is never used.
            this.text = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.sortedDescending(ranks), "", "", "", -1, "...", null);
            // One combo per suit, with both cards sharing that suit. first(ranks) and last(ranks)
            // take the two set elements in iteration order.
            this.combos = kotlin.collections.CollectionsKt.listOf(new HoleCards[]{
                    new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.SPADE), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.SPADE)),
                    new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.HEART), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.HEART)),
                    new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.CLUB), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.CLUB)),
                    new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.DIAMOND), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.DIAMOND))
            });
        }

        @Override 
        public String label() {
            return this.text;
        }

        @Override 
        public List<HoleCards> combos() {
            return this.combos;
        }

        @Override 
        public String suffix() {
            return this.code;
        }

        @Override 
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SuitedHand)) return false;
            SuitedHand suitedRanks = (SuitedHand) other;
            // Compares rank sets, so the order in which the ranks were parsed does not matter. A
            // suited hand and an offsuit hand of the same ranks never match, because of the
            // instanceof check.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.ranks, suitedRanks.ranks);
        }

        @Override 
        public int hashCode() {
            return this.ranks.hashCode();
        }

        @Override 
        public String toString() {
            // The label plus "s", so the text reads highest rank first whatever order was parsed.
            return this.text + this.code;
        }
    }

    public static final class OffsuitHand extends Hand {
        public final Set<Rank> ranks;
        public final String text;
        public final String code = "o";
        public final List<HoleCards> combos;

        public OffsuitHand(Set<? extends Rank> ranks) {
            super(null);
            this.ranks = (Set<Rank>)ranks;
            this.text = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.sortedDescending(ranks), "", "", "", -1, "...", null);
            // Twelve combos, one for every ordered pair of different suits, with the first rank
            // taking the first suit. For example, spade pairs with heart, club and diamond, giving
            // 4 × 3 = 12.
            this.combos = kotlin.collections.CollectionsKt.listOf(
                    new HoleCards[]{
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.SPADE), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.HEART)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.SPADE), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.CLUB)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.SPADE), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.DIAMOND)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.HEART), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.SPADE)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.HEART), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.CLUB)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.HEART), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.DIAMOND)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.CLUB), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.SPADE)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.CLUB), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.HEART)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.CLUB), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.DIAMOND)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.DIAMOND), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.SPADE)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.DIAMOND), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.HEART)), 
                            new HoleCards(new Card(kotlin.collections.CollectionsKt.first(ranks), Suit.DIAMOND), new Card(kotlin.collections.CollectionsKt.last(ranks), Suit.CLUB))
                    }
            );
        }

        @Override 
        public String label() {
            return this.text;
        }

        @Override 
        public List<HoleCards> combos() {
            return this.combos;
        }

        @Override 
        public String suffix() {
            return this.code;
        }

        @Override 
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OffsuitHand)) return false;
            OffsuitHand offsuitRanks = (OffsuitHand) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.ranks, offsuitRanks.ranks);
        }

        @Override 
        public int hashCode() {
            // Gives the same hash as a suited hand of the same ranks; only equals separates the
            // two.
            return this.ranks.hashCode();
        }

        @Override 
        public String toString() {
            return this.text + this.code;
        }
    }

    /**
     * The rank text without the suffix; toString appends the suffix for suited and offsuit hands.
     */
    public abstract String label();
}
