/*
 * Predicate that is true only for RangeSource.HandItem entries; the adapter uses it to keep the
 * selected player when that player holds a dealt hand.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;

public final class DealtHandPredicate extends Lambda implements Function1 {
    public static final DealtHandPredicate INSTANCE = new DealtHandPredicate();

    public DealtHandPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof RangeSource.HandItem);
    }
}
