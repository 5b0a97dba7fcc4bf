package ui.handselection;

import functions.SingleArgFunction;
import lambdas.LambdaBase;
import app.poker.RangeSource;
import runtime.Checks;
import app.spots.CoroutineUtilsKt;

/**
 * Gives both hole cards as a list so they can be flattened; unset cards are filtered out later.
 */
public final class HoleCardsPairMapper extends LambdaBase implements SingleArgFunction {
    public static final HoleCardsPairMapper INSTANCE = new HoleCardsPairMapper();

    public HoleCardsPairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource.HandItem handItem = (RangeSource.HandItem) obj;
        Checks.checkNotNullParameter(handItem, "it");
        return CoroutineUtilsKt.listOf(handItem.hand.first, handItem.hand.second);
    }
}
