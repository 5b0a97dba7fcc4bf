/*
 * Holds the two navigation arguments for the hand selection sheet and rebuilds them from a Bundle.
 * fromBundle demands that both keys be present and that selectForKey be non-null, while playerId
 * may be null. Equality, hashing and toString all cover both values.
 */
package ui.handselection;

import android.os.Bundle;


import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class HandSelectionBottomSheetArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final String playerId;
    public final String selectForKey;

    public HandSelectionBottomSheetArgs(String selectForKey, String playerId) {
        this.selectForKey = selectForKey;
        this.playerId = playerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandSelectionBottomSheetArgs)) {
            return false;
        }
        HandSelectionBottomSheetArgs handSelectionBottomSheetArgs = (HandSelectionBottomSheetArgs) obj;
        return Intrinsics.areEqual(this.selectForKey, handSelectionBottomSheetArgs.selectForKey) && Intrinsics.areEqual(this.playerId, handSelectionBottomSheetArgs.playerId);
    }

    @Override
    public int hashCode() {
        // Hash is selectForKey's hash times 31 plus playerId's hash, or plus 0 when playerId is
        // null, so a null playerId leaves just 31 times selectForKey's hash.
        int result = this.selectForKey.hashCode() * 31;
        String str = this.playerId;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HandSelectionBottomSheetArgs(selectForKey=");
        builder.append(this.selectForKey);
        builder.append(", playerId=");
        builder.append((Object) this.playerId);
        builder.append(')');
        return builder.toString();
    }

    public static final HandSelectionBottomSheetArgs fromBundle(Bundle bundle) {
        // Only checks that the static Companion is set; it holds no state.
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so the Bundle uses this class's loader when it unpacks its contents.
        bundle.setClassLoader(HandSelectionBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("selectForKey")) {
            throw new IllegalArgumentException("Required argument \"selectForKey\" is missing and does not have an android:defaultValue");
        }
        String selectForKey = bundle.getString("selectForKey");
        if (selectForKey == null) {
            throw new IllegalArgumentException("Argument \"selectForKey\" is marked as non-null but was passed a null value.");
        }
        // The key must exist even though its value may be null.
        if (!bundle.containsKey("playerId")) {
            throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
        }
        String playerId = bundle.getString("playerId");
        return new HandSelectionBottomSheetArgs(selectForKey, playerId);
    }

    /**
     * Empty holder that gives the static fromBundle a Companion object to check.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
