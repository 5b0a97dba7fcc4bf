/*
 * Marks a property of value type V that can be called with varargs.
 */
package reflect.types;

public interface Property<V> extends Callable2<V> {
}
