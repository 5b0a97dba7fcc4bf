/*
 * Tells the ListAdapter which player rows stay the same row across list updates and which need
 * rebinding. Labels decide identity, and label plus hand or range decides content.
 */
package app.table.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.poker.RangeSource;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerDiffCallback extends DiffUtil.ItemCallback<RangeSource> {
    public static final PlayerDiffCallback INSTANCE = new PlayerDiffCallback();

    // Same player when the ids match.
    @Override
    public boolean areItemsTheSame(RangeSource oldItem, RangeSource newItem) {
        return Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
    }

    // Same content when the id and the hand or range match.
    @Override
    public boolean areContentsTheSame(RangeSource oldItem, RangeSource newItem) {
        boolean z = true;
        if (oldItem instanceof RangeSource.HandItem) {
            // A hand matches only another hand with an equal label and an equal hand value.
            if (!(newItem instanceof RangeSource.HandItem) || !Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel()) || !Intrinsics.areEqual(((RangeSource.HandItem) oldItem).hand, ((RangeSource.HandItem) newItem).hand)) {
                z = false;
            }
            return z;
        }
        if (oldItem instanceof RangeSource.RangeItem && (newItem instanceof RangeSource.RangeItem)) {
            if (!Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel()) || !Intrinsics.areEqual(((RangeSource.RangeItem) oldItem).range, ((RangeSource.RangeItem) newItem).range)) {
                z = false;
            }
            return z;
        }
        // A row that switched between hand and range under the same label counts as the same item
        // with changed content, so it gets rebound.
        return false;
    }
}
