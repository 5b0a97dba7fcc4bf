/*
 * A two-receiver property that can also be called as a two-argument function and exposes a getter
 * of the same shape.
 */
package reflect.types;

import kotlin.jvm.functions.Function2;

public interface KProperty2<D, E, V> extends Property<V>, Function2<D, E, V> {
    Getter<D, E, V> getGetter();

    interface Getter<D, E, V> extends Function<V>, Function2<D, E, V> {
    }
}
