package ui.handselection;

import functions.SingleArgFunction;
import lambdas.LambdaBase;
import app.poker.RangeSource;
import runtime.Checks;
import app.spots.CoroutineUtilsKt;

/**
 * Turns a hand into a two-element list of its cards; null cards are removed later by the caller.
 */
public final class HoleCardsMapper extends LambdaBase implements SingleArgFunction {
    public static final HoleCardsMapper INSTANCE = new HoleCardsMapper();

    public HoleCardsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RangeSource.HandItem handItem = (RangeSource.HandItem) obj;
        Checks.checkNotNullParameter(handItem, "it");
        return CoroutineUtilsKt.listOf(handItem.hand.first, handItem.hand.second);
    }
}
