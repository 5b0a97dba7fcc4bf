/*
 * Models one playing card as a rank and a suit, with a companion parser for two-character text.
 * Equality and hashing use both fields, while ordering uses rank alone.
 */
package app.poker;

import java.util.Objects;

public final class Card implements Comparable<Card> {
    public final Rank rank;
    public final Suit suit;

    public static final CardCompanion Companion = new CardCompanion(null);

    public Card(Rank rank, Suit suit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rank, "rank");
        this.rank = rank;
        this.suit = suit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Card)) return false;
        Card card = (Card) other;
        if (this.rank != card.rank) return false;
        return this.suit == card.suit;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual factor of 31, which agrees with equals.
        return this.suit.hashCode() + (this.rank.hashCode() * 31);
    }

    @Override
    public int compareTo(Card other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Orders by rank ordinal only, so same-rank cards of different suits compare as 0 while
        // equals tells them apart.
        return this.rank.ordinal() - other.rank.ordinal();
    }

    @Override
    public String toString() {
        return "" + this.rank + this.suit;
    }

    public static final class CardCompanion {
        public CardCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Character 0 gives the rank and character 1 the suit. Later characters are ignored, and
         * text shorter than two characters throws from charAt.
         */
        public final Card parse(String value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            Rank parse = Rank.Companion.parse(value.charAt(0));
            Suit.SuitCompanion suitCompanion = Suit.Companion;
            char charAt = value.charAt(1);
            Objects.requireNonNull(suitCompanion);
            Suit suit;
            if (charAt == 'c') {
                suit = Suit.CLUB;
            } else if (charAt == 'd') {
                suit = Suit.DIAMOND;
            } else if (charAt == 'h') {
                suit = Suit.HEART;
            } else {
                // Only lower-case suit letters match; for example, 'S' throws Unknown suit.
                if (charAt != 's') {
                    throw new IllegalStateException("Unknown suit");
                }
                suit = Suit.SPADE;
            }
            return new Card(parse, suit);
        }
    }
}
