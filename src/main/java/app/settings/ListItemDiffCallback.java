package app.settings;

import androidx.recyclerview.widget.DiffUtil;

import runtime.Intrinsics;

/**
 * Both checks use full equality, so any change in a row counts as a different item and the row is
 * replaced, not updated in place.
 */
public final class ListItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ListItemDiffCallback INSTANCE = new ListItemDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean a(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ListItem) oldItem, (ListItem) newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean b(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ListItem) oldItem, (ListItem) newItem);
    }
}
