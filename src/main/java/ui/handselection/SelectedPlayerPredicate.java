package ui.handselection;

import functions.SingleArgFunction;
import lambdas.LambdaBase;
import app.poker.RangeSource;
import runtime.Checks;

/**
 * Passes only the selected player, matched by label against playerId; selectFor must be a
 * SelectedPlayer.
 */
public final class SelectedPlayerPredicate extends LambdaBase implements SingleArgFunction {
    public final PlayerSelection selectFor;

    public SelectedPlayerPredicate(PlayerSelection selection) {
        super(1);
        this.selectFor = selection;
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource rangeSource = (RangeSource) obj;
        Checks.checkNotNullParameter(rangeSource, "player");
        return Boolean.valueOf(Checks.areEqual(rangeSource.getLabel(), ((PlayerSelection.SelectedPlayer) selectFor).playerId));
    }
}
