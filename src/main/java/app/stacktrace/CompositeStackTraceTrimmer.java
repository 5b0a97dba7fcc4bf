package app.stacktrace;

/**
 * This composite trimmer chains all the trimms required until either one reduces the stack, or all of them failed.
 */
public class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] chain;
    public final StackTraceCompressor fallback;

    public CompositeStackTraceTrimmer(int maxElements, StackTraceTrimmer... trimChain) {
        chain = trimChain;
        fallback = new StackTraceCompressor(maxElements, 0);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {

        // Traces of 1024 elements or fewer are returned untouched.
        if(trace.length <= 1024) {
            return trace;
        }

        StackTraceElement[] result = trace;

        for (StackTraceTrimmer trimmer : chain) {
            if(result.length > 1024) {
                // Each trimmer runs on the full original trace, not on the last result; the loop
                // stops at the first one that gets under 1024.
                result = trimmer.trim(trace);
            } else {
                break;
            }
        }

        if(result.length > 1024) {
            // If no trimmer reached the limit, the head-and-tail window cuts the result down to
            // maxElements.
            return fallback.trim(result);
        } else {
            return result;
        }
    }
}
