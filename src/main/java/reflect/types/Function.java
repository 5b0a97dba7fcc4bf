package reflect.types;

/**
 * Joins the varargs call with the y7.a_2 contract in one type.
 */
public interface Function<R> extends Callable2<R>, y7.a_2<R> {
}
