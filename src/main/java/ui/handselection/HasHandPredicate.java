/*
 * Predicate that keeps only players holding a dealt hand, meaning RangeSource.HandItem entries;
 * the adapter applies it to players other than the selected one.
 */
package ui.handselection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.poker.RangeSource;

public final class HasHandPredicate extends Lambda implements Function1 {
    public static final HasHandPredicate INSTANCE = new HasHandPredicate();

    public HasHandPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof RangeSource.HandItem);
    }
}
