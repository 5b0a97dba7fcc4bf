/*
 * Tells DiffUtil when two Spot entries are the same row and when that row must be redrawn, so an
 * edited spot that keeps its id is updated in place rather than removed and re-added.
 */
package app.spots;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.poker.Spot;

import kotlin.jvm.internal.Intrinsics;

public final class SpotDiffCallback extends DiffUtil.ItemCallback<Spot> {

    /**
     * Holds no state, so one shared instance serves every list.
     */
    public static final SpotDiffCallback INSTANCE = new SpotDiffCallback();

    @Override
    public boolean areItemsTheSame(
            @NonNull Spot oldItem,
            @NonNull Spot newItem
    ) {
        // Item identity compares ids, while content sameness is full equality.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(
            @NonNull Spot oldItem,
            @NonNull Spot newItem
    ) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
