package reflect.types;

/**
 * Joins the varargs call with the kotlin.Function contract in one type.
 */
public interface Function<R> extends Callable2<R>, kotlin.Function<R> {
}
