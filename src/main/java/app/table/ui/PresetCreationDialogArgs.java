/*
 * Carries the single required playerId argument for the preset creation dialog and rebuilds it
 * from a navigation Bundle in fromBundle. Equality, hash and string form depend on playerId only.
 */
package app.table.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import app.spots.StringBuilderUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class PresetCreationDialogArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final String playerId;

    public static final PresetCreationDialogArgs fromBundle(Bundle bundle) {
        // Sets the class loader so the bundle can unparcel its contents with this app's classes
        // before any key is read.
        bundle.setClassLoader(PresetCreationDialogArgs.class.getClassLoader());
        // A missing key and a key present with a null value throw different
        // IllegalArgumentExceptions, and they are checked in that order.
        if (!bundle.containsKey("playerId")) {
            throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
        } else {
            String playerId = bundle.getString("playerId");
            if (playerId == null) {
                throw new IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.");
            } else {
                return new PresetCreationDialogArgs(playerId);
            }
        }
    }

    public PresetCreationDialogArgs(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Empty holder. Its constructor ignores the marker, so the static instance is built with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PresetCreationDialogArgs)) return false;
        PresetCreationDialogArgs that = (PresetCreationDialogArgs) other;
        if (!Objects.equals(playerId, that.playerId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return playerId.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.append(new StringBuilder("PresetCreationDialogArgs(playerId="), this.playerId, ')');
    }
}
