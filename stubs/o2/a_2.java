// Stand-in for the argument-count checks of the script interpreter in play-services-measurement
// (obfuscated there; the library is not served here).
package o2;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** Throws unless the call has at least count arguments. */
    public static void L(String name, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " arguments");
        }
    }

    /** Throws unless the call has at most count arguments. */
    public static void N(String name, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " requires at most " + count + " arguments");
        }
    }
}
