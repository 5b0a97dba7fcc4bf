/*
 * Wraps a string as a player identifier whose equality, hash and text come from that string.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerId {
        public final String value;

        @Override
        public boolean equals(Object other) {
                String value = this.value;
                // areEqual compares the strings by content, so two ids built from equal strings
                // are equal.
                return other instanceof PlayerId && Intrinsics.areEqual(value, ((PlayerId) other).value);
        }

        @Override
        public int hashCode() {
                return this.value.hashCode();
        }

        @Override
        public String toString() {
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder.append("PlayerId(value=");
                stringbuilder.append(this.value);
                stringbuilder.append(")");
                return stringbuilder.toString();
        }

        public PlayerId(String value) {
                this.value = value;
        }
}
