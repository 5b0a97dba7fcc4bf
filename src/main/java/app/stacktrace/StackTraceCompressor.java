/*
 * Shrinks a stack trace in one of two ways chosen by mode: mode 0 keeps a head and tail window of
 * maxElements frames, and any other mode collapses runs of a repeating frame sequence. The repeat
 * mode keeps the last index of each frame in a map and checks whether the frames since that index
 * occur again straight ahead.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Trimmer that either keeps the first and last elements of stacks larger than maxElements,
 * or collapses repeated call sequences.
 *
 */
public class StackTraceCompressor implements StackTraceTrimmer {

    public final int mode;
    public final int maxElements;

    /**
     * With mode 0 the compressor keeps a 50:50 window of maxElements elements; with any other
     * mode it keeps at most maxElements consecutive repetitions of a repeated sequence.
     */
    public StackTraceCompressor(int maxElements, int mode) {
        this.mode = mode;
        this.maxElements = maxElements;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {

        switch (mode) {
            case 0:
                // Traces at or under the limit come back as the same array, not a copy.
                if(trace.length > maxElements) {
                    // The head gets the larger share when maxElements is odd: with 5, head 3 and
                    // tail 2, so a trace of 10 keeps frames 0-2 and 8-9.
                    int half = maxElements / 2;

                    StackTraceElement[] newStack = new StackTraceElement[maxElements];
                    System.arraycopy(trace, 0, newStack, 0, maxElements - half);
                    System.arraycopy(trace, trace.length - half, newStack, maxElements - half, half);

                    return newStack;
                } else {
                    return trace;
                }
            default: {
                // In this mode maxElements is the number of consecutive copies of a sequence kept,
                // counting the first: A B A B A B with 2 becomes A B A B.
                int maxRepeats = maxElements;
                Map<StackTraceElement, Integer> lastIndex = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[trace.length];
                int size = 0;
                // Counts consecutive copies of the current sequence; a frame that does not repeat
                // resets it to 1.
                int repeats = 1;
                int next;
                for (int i = 0; i < trace.length; i = next + 1) {
                    StackTraceElement element = trace[i];
                    Integer previous = lastIndex.get(element);

                    // Does the sequence since the last occurrence repeat right here?
                    boolean repeated = false;
                    if (previous != null) {
                        int length = i - previous;
                        // A sequence that would run past the end of the trace does not count as a
                        // repeat.
                        if (i + length <= trace.length) {
                            repeated = true;
                            for (int k = 0; k < length; k++) {
                                if (!trace[previous + k].equals(trace[i + k])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (repeated) {
                        int length = i - previous;
                        if (repeats < maxRepeats) {
                            System.arraycopy(trace, i, buffer, size, length);
                            size += length;
                            repeats++;
                        }
                        // Jumps past the whole matched sequence; the loop's next + 1 lands on the
                        // frame after it, whether or not the copy was kept.
                        next = i + length - 1;
                    } else {
                        buffer[size] = trace[i];
                        size++;
                        repeats = 1;
                        next = i;
                    }
                    // Only the frame at i is recorded, so frames inside a skipped sequence keep
                    // their older index.
                    lastIndex.put(element, i);
                }
                StackTraceElement[] result = new StackTraceElement[size];
                System.arraycopy(buffer, 0, result, 0, size);
                // When nothing was dropped, the input array itself is returned.
                return size < trace.length ? result : trace;
            }
        }
    }
}
