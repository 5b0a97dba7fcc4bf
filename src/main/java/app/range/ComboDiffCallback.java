/*
 * Lets a RecyclerView diff compare two Hand values, using one plain equality check for both item
 * identity and content.
 */
package app.range;

import androidx.recyclerview.widget.DiffUtil;

import app.poker.Hand;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback to check item and content equality of two Hand
 */
public final class ComboDiffCallback extends DiffUtil.ItemCallback<Hand> {
    public static final ComboDiffCallback INSTANCE = new ComboDiffCallback();

    @Override
    public boolean areItemsTheSame(Hand oldItem, Hand newItem) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to Hand.equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Hand oldItem, Hand newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
