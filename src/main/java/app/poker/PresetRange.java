/*
 * Gives a HandRange an id and a title, as a value type whose equality, hash and text cover all
 * three fields.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PresetRange {

    public static final Companion Companion = new Companion(null);

    public final String id;
    public final String title;
    public final HandRange range;

    public PresetRange(String id, String title, HandRange range) {
        // Only id and title are checked for null; range is stored without a check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof PresetRange)) {
                return false;
            } else {
                PresetRange presetRange = (PresetRange) other;
                // Fields are compared in the order id, title, range, so the range maps are
                // compared only when id and title already match.
                if (!Intrinsics.areEqual(this.id, presetRange.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, presetRange.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.range, presetRange.range)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as 31 × (31 × id + title) + range, using the same fields that
        // equals compares.
        return this.range.hashCode() + ((this.title.hashCode() + this.id.hashCode() * 0x1F) * 0x1F);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PresetRange(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
