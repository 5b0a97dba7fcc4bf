/*
 * Holds the single navigation argument of the spot edition dialog, the id of the spot to edit, and
 * can read it from a Bundle. Equality and hashing use spotId alone.
 */
package app.spots;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SpotEditionDialogArgs implements NavArgs {
    public final String spotId;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public SpotEditionDialogArgs(String spotId) {
        this.spotId = spotId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpotEditionDialogArgs other2)) {
            return false;
        }
        return Objects.equals(spotId, other2.spotId);
    }

    @Override
    public int hashCode() {
        return spotId.hashCode();
    }

    @Override
    public String toString() {
        // For spotId "abc" this gives SpotEditionDialogArgs(spotId=abc).
        return StringBuilderUtil.append(new StringBuilder("SpotEditionDialogArgs(spotId="), spotId, ')');
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null, so every instance
     * built here has a non-null spotId, which hashCode depends on.
     */
    public static final SpotEditionDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SpotEditionDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("spotId")) {
            throw new IllegalArgumentException("Required argument \"spotId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("spotId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"spotId\" is marked as non-null but was passed a null value.");
        }
        return new SpotEditionDialogArgs(string);
    }
}
