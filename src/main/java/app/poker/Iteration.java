/*
 * Wraps an int as a value type whose equality, hash and text depend on that int alone.
 */
package app.poker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Iteration {
    public static final Companion Companion = new Companion(null);
    public final int value;

    @Override
    public boolean equals(Object other) {
        int value = this.value;
        return other instanceof Iteration && value == ((Iteration) other).value;
    }

    @Override
    public String toString() {
        return "Iteration(value=" + value + ")";
    }

    public Iteration(int value) {
        this.value = value;
    }

    /**
     * Compares two raw ints without boxing either one into an Iteration.
     */
    public static final boolean sameValue(int iteration, int other) {
        return iteration == other;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so values that are equal under equals hash the same.
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
