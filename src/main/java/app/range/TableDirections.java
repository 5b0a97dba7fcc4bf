/*
 * Builds the navigation actions that lead from the table to the preset range screens: one creates
 * a preset for a player, the other edits an existing preset. Each action pairs a fixed action
 * resource id with a Bundle of its string arguments, and the two static factories return them as
 * NavDirections. Equality and hashing look at the arguments only, since the action id is the same
 * for every instance of a class.
 */
package app.range;

import android.os.Bundle;

import com.takusemba.pokeroddscalculator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class TableDirections {
    public static final TableDirectionsCompanion Companion;

    static {
        TableDirectionsCompanion companion = new TableDirectionsCompanion((DefaultConstructorMarker)null);
        Companion = companion;
    }

    public static final class ActionTableToPresetEdition implements NavDirections {
        public final String playerId;
        public final String presetRangeId;
        /**
         * Always set by the constructor to the edit action id, never passed in.
         */
        public final int actionId;

        @Override
        public Bundle getArguments() {
            // A new bundle is built on each call, keyed by the argument names the destination
            // reads; a null id is stored as a null string, not left out.
            Bundle bundle = new Bundle();
            bundle.putString("playerId", this.playerId);
            bundle.putString("presetRangeId", this.presetRangeId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public ActionTableToPresetEdition(String playerId, String presetRangeId) {
            this.playerId = playerId;
            this.presetRangeId = presetRangeId;
            this.actionId = R.id.action_table_to_preset_edition;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionTableToPresetEdition(playerId=");
            builder.append(this.playerId);
            builder.append(", presetRangeId=");
            builder.append(this.presetRangeId);
            builder.append(')');
            return builder.toString();
        }

        public int hashCode() {
            // Standard 31-multiplier combination: player hash 2 and preset hash 5 give 2 * 31 + 5
            // = 67. A null id throws here.
            int playerHash = this.playerId.hashCode();
            return playerHash * 31 + this.presetRangeId.hashCode();
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ActionTableToPresetEdition)) {
                return false;
            } else {
                ActionTableToPresetEdition other = (ActionTableToPresetEdition)o;
                // Both ids must match; the player id is checked first.
                if (!Intrinsics.areEqual(this.playerId, other.playerId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.presetRangeId, other.presetRangeId);
                }
            }
        }
    }

    public static final class ActionTableToPresetCreation implements NavDirections {
        public final String playerId;
        public final int actionId;

        @Override
        public Bundle getArguments() {
            // Only playerId is sent, because creation has no existing preset to name.
            Bundle bundle = new Bundle();
            bundle.putString("playerId", this.playerId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public ActionTableToPresetCreation(String playerId) {
            this.playerId = playerId;
            // Always the creation action id, so two instances differ only by playerId.
            this.actionId = R.id.action_table_to_preset_creation;
        }

        public String toString() {
            return "ActionTableToPresetCreation(playerId=" + this.playerId + ')';
        }

        public int hashCode() {
            return this.playerId.hashCode();
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ActionTableToPresetCreation)) {
                return false;
            } else {
                ActionTableToPresetCreation other = (ActionTableToPresetCreation)o;
                return Intrinsics.areEqual(this.playerId, other.playerId);
            }
        }
    }

    /**
     * Entry point for opening preset creation for the given player.
     */
    public static NavDirections actionToPresetRangeAdd(String playerId) {
        return new ActionTableToPresetCreation(playerId);
    }

    /**
     * Entry point for editing a preset; the player id comes first, then the preset id.
     */
    public static NavDirections actionToPresetRangeEdit(String playerId, String presetRangeId) {
        return new ActionTableToPresetEdition(playerId, presetRangeId);
    }

    public static final class TableDirectionsCompanion {
        public TableDirectionsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
