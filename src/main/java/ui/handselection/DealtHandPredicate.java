package ui.handselection;

import functions.SingleArgFunction;
import lambdas.LambdaBase;
import app.poker.RangeSource;

/**
 * Same test as HasHandPredicate; used when collecting the selected player's cards.
 */
public final class DealtHandPredicate extends LambdaBase implements SingleArgFunction {
    public static final DealtHandPredicate INSTANCE = new DealtHandPredicate();

    public DealtHandPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof RangeSource.HandItem);
    }
}
