package app.poker;

/**
 * An error the app raises itself; ErrorReporter tells it apart from other errors.
 */
public class AppException extends RuntimeException {
}
