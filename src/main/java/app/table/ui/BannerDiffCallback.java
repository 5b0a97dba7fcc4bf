/*
 * Lets ListAdapter diff banners using equality for both identity and content, so any change in a
 * banner counts as a different item: a removal plus an insertion, never an in-place update.
 */
package app.table.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.takusemba.pokeroddscalculator.feature.base.Banner;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDiffCallback extends DiffUtil.ItemCallback<Banner> {
    public static final BannerDiffCallback INSTANCE;

    @Override
    public boolean areItemsTheSame(final Banner o, final Banner o2) {
        return Intrinsics.areEqual(o, o2);
    }

    @Override
    public boolean areContentsTheSame(final Banner o, final Banner o2) {
        return Intrinsics.areEqual(o, o2);
    }

    static {
        INSTANCE = new BannerDiffCallback();
    }
}
