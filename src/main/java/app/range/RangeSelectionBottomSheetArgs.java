/*
 * Carries the single required playerId navigation argument for the range selection sheet, with
 * value equality and parsing from a Bundle. fromBundle rejects a bundle without the key or with a
 * null value, so a parsed instance always holds a non-null playerId.
 */
package app.range;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class to pass arguments to view the range selection view
 *
 * @param playerId the player which owns the range
 */
public final class RangeSelectionBottomSheetArgs implements NavArgs {
    public final String playerId;
    public static final RangeSelectionBottomSheetArgs.RangeSelectionBottomSheetArgsCompanion Companion;

    public RangeSelectionBottomSheetArgs(String playerId) {
        this.playerId = playerId;
    }

    public String toString() {
        return "RangeSelectionBottomSheetArgs(playerId=" + this.playerId + ')';
    }

    public int hashCode() {
        // Throws NullPointerException if the instance was built directly with a null playerId;
        // fromBundle never produces such an instance.
        return this.playerId.hashCode();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RangeSelectionBottomSheetArgs)) {
            return false;
        } else {
            RangeSelectionBottomSheetArgs other = (RangeSelectionBottomSheetArgs)o;
            return Intrinsics.areEqual(this.playerId, other.playerId);
        }
    }

    public static final RangeSelectionBottomSheetArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(RangeSelectionBottomSheetArgs.class.getClassLoader());
        // A missing key and a key mapped to null are reported as two separate errors.
        if (!bundle.containsKey("playerId")) {
            throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
        } else {
            String playerId = bundle.getString("playerId");
            if (playerId == null) {
                throw new IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.");
            } else {
                return new RangeSelectionBottomSheetArgs(playerId);
            }
        }
    }

    static {
        RangeSelectionBottomSheetArgs.RangeSelectionBottomSheetArgsCompanion companion = new RangeSelectionBottomSheetArgs.RangeSelectionBottomSheetArgsCompanion((DefaultConstructorMarker)null);
        Companion = companion;
    }

    public static final class RangeSelectionBottomSheetArgsCompanion {
        public RangeSelectionBottomSheetArgsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
