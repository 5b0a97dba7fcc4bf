/*
 * Declares a call that takes any number of untyped arguments and returns R.
 */
package reflect.types;

public interface Callable2<R> {
  R call(Object... args);
}
