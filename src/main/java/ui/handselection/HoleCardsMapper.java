/*
 * Turns a player holding a hand into a two-element list of its first and second card, so the
 * adapter can flatten other players' cards into its disabled set.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HoleCardsMapper extends Lambda implements Function1 {
    public static final HoleCardsMapper INSTANCE = new HoleCardsMapper();

    public HoleCardsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Input must be a HandItem, which the adapter's preceding filter ensures.
        RangeSource.HandItem handItem = (RangeSource.HandItem) obj;
        Intrinsics.checkNotNullParameter(handItem, "it");
        return CollectionsKt.listOf(handItem.hand.first, handItem.hand.second);
    }
}
