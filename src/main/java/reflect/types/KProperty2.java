package reflect.types;

import j8.p_2;

public interface KProperty2<D, E, V> extends Property<V>, p_2<D, E, V> {
    Getter<D, E, V> getGetter();

    /**
     * The getter is itself callable and shares the property's three type parameters.
     */
    interface Getter<D, E, V> extends Function, p_2<D, E, V> {
    }
}
