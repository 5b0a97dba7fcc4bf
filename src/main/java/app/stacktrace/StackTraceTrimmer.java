package app.stacktrace;

/**
 * Trims stacktraces, making them soemhow simpler and smaller
 */
public interface StackTraceTrimmer {

    /**
     * May return the same array when nothing is trimmed.
     */
    StackTraceElement[] trim(StackTraceElement[] trace);
}
