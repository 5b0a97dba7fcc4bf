/*
 * Keeps a five-slot board as a map from Slot to Card, with a null value marking an empty slot.
 * Callers read it through cardAt, isFull and firstEmptySlot. Equality, hashing and text all follow
 * the map, and Slot.Companion.fromIndex maps a zero-based position to a Slot.
 */
package app.poker;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Board {

    /**
     * A slot may be an absent key or a key with a null value. cardAt and firstEmptySlot read both
     * as empty, but isFull only checks keys that exist.
     */
    public final  Map<Slot, Card> cards;

    public static final BoardCompanion Companion = new BoardCompanion(null);

    public Board() {
        // Mask 1 builds the default board, so the null map is never used.
        this(null, 1);
    }

    // Bit 0 of the mask requests the default board: all five slots present and empty.
    public Board(Map map, int i) {
        this((i & 1) != 0 ? kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>(Slot.FIRST, null), new kotlin.Pair<>(Slot.SECOND, null), new kotlin.Pair<>(Slot.THIRD, null), new kotlin.Pair<>(Slot.FORTH, null), new kotlin.Pair<>(Slot.FIFTH, null)}) : map);
    }

    public  Board(Map<Slot, Card> cards) {
        // Rejects null, for example when the mask constructor is called with bit 0 clear and a
        // null map.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cards, "cards");
        this.cards = cards;
    }

    public final  Card cardAt(Slot pos) {
        return this.cards.get(pos);
    }

    public final boolean isFull() {
        Set<Slot> keySet = this.cards.keySet();
        if ((keySet instanceof Collection) && keySet.isEmpty()) {
            return true;
        }
        Iterator<Slot> it = keySet.iterator();
        while (it.hasNext()) {
            // Stops at the first null card; with FIFTH null and the other slots filled, it returns
            // false.
            if (this.cards.get(it.next()) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in fixed slot order, not map order, and returns null only when all five slots hold a
     * card.
     */
    public final Slot firstEmptySlot() {
        if (this.cards.get(Slot.FIRST) == null) {
            return Slot.FIRST;
        }
        if (this.cards.get(Slot.SECOND) == null) {
            return Slot.SECOND;
        }
        if (this.cards.get(Slot.THIRD) == null) {
            return Slot.THIRD;
        }
        if (this.cards.get(Slot.FORTH) == null) {
            return Slot.FORTH;
        }
        return this.cards.get(Slot.FIFTH) == null ? Slot.FIFTH : null;
    }

    public enum Slot {
        FIRST,
        SECOND,
        THIRD,
        FORTH,
        FIFTH;

        public static final SlotCompanion Companion = new SlotCompanion(null);

        public static final class SlotCompanion {
            public SlotCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            }

            public final Slot fromIndex(int position) {
                if (position == 0) {
                    return Slot.FIRST;
                }
                if (position == 1) {
                    return Slot.SECOND;
                }
                if (position == 2) {
                    return Slot.THIRD;
                }
                if (position == 3) {
                    return Slot.FORTH;
                }
                if (position == 4) {
                    return Slot.FIFTH;
                }
                // Any other position, for example 5 or -1, throws with the position in the
                // message.
                throw new IllegalStateException(kotlin.jvm.internal.Intrinsics.stringPlus("invalid position: ", Integer.valueOf(position)));
            }
        }
    }

    public static final class BoardCompanion {
        public BoardCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Board)) {
            return false;
        }
        Board board = (Board) other;
        // Uses map equality, so an absent slot key differs from a key mapped to null, even though
        // both read as empty.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cards, board.cards)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.cards.hashCode();
    }

    public final String toString() {
        return "Board(cards=" + this.cards + ')';
    }
}
