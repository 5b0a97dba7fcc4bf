/*
 * Holds the two required string arguments, playerId and presetRangeId, for the preset edition
 * dialog. fromBundle validates and reads them from a navigation Bundle, and equals, hashCode and
 * toString are defined over both fields.
 */
package app.table.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import app.spots.StringBuilderUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class PresetEditionDialogArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    public final String playerId;
    public final String presetRangeId;

    public static final PresetEditionDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PresetEditionDialogArgs.class.getClassLoader());
        // Checks run in a fixed order: playerId present, playerId non-null, presetRangeId present,
        // presetRangeId non-null. The first failure throws, and later keys are not inspected.
        if (!bundle.containsKey("playerId")) {
            throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
        } else {
            String playerId = bundle.getString("playerId");
            if (playerId == null) {
                throw new IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("presetRangeId")) {
                throw new IllegalArgumentException("Required argument \"presetRangeId\" is missing and does not have an android:defaultValue");
            } else {
                String presetRangeId = bundle.getString("presetRangeId");
                if (presetRangeId == null) {
                    throw new IllegalArgumentException("Argument \"presetRangeId\" is marked as non-null but was passed a null value.");
                } else {
                    return new PresetEditionDialogArgs(playerId, presetRangeId);
                }
            }
        }
    }

    public PresetEditionDialogArgs(String playerId, String presetRangeId) {
        this.playerId = playerId;
        this.presetRangeId = presetRangeId;
    }

    /**
     * Empty holder built once with a null marker, which its constructor ignores.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PresetEditionDialogArgs)) return false;
        PresetEditionDialogArgs that = (PresetEditionDialogArgs) other;
        if (!Objects.equals(playerId, that.playerId)) return false;
        if (!Objects.equals(presetRangeId, that.presetRangeId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = playerId.hashCode();
        // Combines the two hashes in order. playerId "a" (97) and presetRangeId "b" (98) give 31 *
        // 97 + 98 = 3105, while swapping the values gives 3135.
        result = 31 * result + presetRangeId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Appends playerId and the presetRangeId label, then passes the builder, the second id and
        // a closing parenthesis to StringBuilderUtil.append to finish the text.
        return StringBuilderUtil.append(
            new StringBuilder(
                    "PresetEditionDialogArgs(playerId=").append(this.playerId)
                .append(", presetRangeId="), this.presetRangeId, ')');
    }
}
