/*
 * Predicate that is true for players whose label differs from the selected player's id, letting
 * the adapter collect cards held by everyone else. It casts the stored selection to SelectedPlayer
 * on each call, so it may only be built with one.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;
import kotlin.jvm.internal.Intrinsics;

public final class NotSelectedPlayerPredicate extends Lambda implements Function1 {
    public final PlayerSelection selectFor;

    public NotSelectedPlayerPredicate(PlayerSelection selection) {
        super(1);
        this.selectFor = selection;
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource rangeSource = (RangeSource) obj;
        Intrinsics.checkNotNullParameter(rangeSource, "player");
        return Boolean.valueOf(!Intrinsics.areEqual(rangeSource.getLabel(), ((PlayerSelection.SelectedPlayer) selectFor).playerId));
    }
}
