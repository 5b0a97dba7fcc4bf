package ui.handselection;

import functions.SingleArgFunction;
import lambdas.LambdaBase;
import app.poker.RangeSource;
import runtime.Checks;

/**
 * Passes every player except the selected one; valid only when selectFor is a SelectedPlayer,
 * otherwise the cast fails.
 */
public final class NotSelectedPlayerPredicate extends LambdaBase implements SingleArgFunction {
    public final PlayerSelection selectFor;

    public NotSelectedPlayerPredicate(PlayerSelection selection) {
        super(1);
        this.selectFor = selection;
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource rangeSource = (RangeSource) obj;
        Checks.checkNotNullParameter(rangeSource, "player");
        return Boolean.valueOf(!Checks.areEqual(rangeSource.getLabel(), ((PlayerSelection.SelectedPlayer) selectFor).playerId));
    }
}
