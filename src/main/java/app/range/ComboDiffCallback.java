package app.range;

import androidx.recyclerview.widget.q_2;

import app.poker.Hand;
import app.runtime.Intrinsics;

/**
 * Diff callback to check item and content equality of two Hand
 */
public final class ComboDiffCallback extends q_2.e_2<Hand> {
    public static final ComboDiffCallback INSTANCE = new ComboDiffCallback();

    @Override
    public boolean a(Hand oldItem, Hand newItem) {
        // Item identity and content are both plain equality of the Hand values.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean b(Hand oldItem, Hand newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
