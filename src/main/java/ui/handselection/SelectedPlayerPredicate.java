/*
 * Predicate that is true only for the player whose label equals the selected player's id; the
 * adapter uses it to find the target's hole cards. It casts the stored selection to SelectedPlayer
 * on each call, so it may only be built with one.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPlayerPredicate extends Lambda implements Function1 {
    public final PlayerSelection selectFor;

    public SelectedPlayerPredicate(PlayerSelection selection) {
        super(1);
        this.selectFor = selection;
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource rangeSource = (RangeSource) obj;
        Intrinsics.checkNotNullParameter(rangeSource, "player");
        return Boolean.valueOf(Intrinsics.areEqual(rangeSource.getLabel(), ((PlayerSelection.SelectedPlayer) selectFor).playerId));
    }
}
