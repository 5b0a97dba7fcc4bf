/*
 * Pairs two cards, either of which may be null, as a value whose equality depends on which card
 * comes first.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Two cards that make up a hand.
 */
public final class HoleCards {
    public static final Companion Companion = new Companion(null);
    public final Card first;
    public final Card second;

    public HoleCards() {
        // Both cards are null; equals, hashCode and toString all handle null cards.
        this(null, null);
    }

    public HoleCards(Card first, Card second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Identifies which of the two cards is meant, FIRST or SECOND.
     */
    public enum CardIndex {
        FIRST,
        SECOND;

        public static final HoleCards.CardIndex.Companion Companion = new HoleCards.CardIndex.Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof HoleCards)) {
                return false;
            } else {
                HoleCards that = (HoleCards) other;
                // Order matters: A then B is not equal to B then A, and the two usually hash
                // differently.
                if (!Intrinsics.areEqual(this.first, that.first)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.second, that.second)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int secondHash = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }

        // 31 times the first card's hash plus the second card's hash, with a null card hashing as
        // 0.
        return firstHash * 0x1F + secondHash;
    }

    @Override
    public String toString() {
        // Joins the two cards' strings with no separator, so a pair of null cards prints as
        // nullnull.
        StringBuilder builder = new StringBuilder();
        builder.append(this.first);
        builder.append(this.second);
        return builder.toString();
    }
}
