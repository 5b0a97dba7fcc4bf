/*
 * Turns the selected player's hand into a two-element list of its first and second card, so the
 * adapter can flatten them into its selected set.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HoleCardsPairMapper extends Lambda implements Function1 {
    public static final HoleCardsPairMapper INSTANCE = new HoleCardsPairMapper();

    public HoleCardsPairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource.HandItem handItem = (RangeSource.HandItem) obj;
        Intrinsics.checkNotNullParameter(handItem, "it");
        // Nulls in this list are dropped later by the adapter's filterNotNull.
        return CollectionsKt.listOf(handItem.hand.first, handItem.hand.second);
    }
}
