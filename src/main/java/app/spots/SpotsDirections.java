/*
 * Describes the navigation action from the spots list to spot edition, carrying the spot id.
 */
package app.spots;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.takusemba.pokeroddscalculator.R;

import java.util.Objects;

public final class SpotsDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * SpotMenuClickListener builds one of these to open the edition screen for a spot.
     */
    public static final class ActionTableToSpotEdition implements NavDirections {
        public final int actionId;
        public final String spotId;

        public ActionTableToSpotEdition(String spotId) {
            this.spotId = spotId;
            this.actionId = R.id.action_table_to_spot_edition;
        }

        @Override
        public Bundle getArguments() {
            // Writes spotId under the key "spotId", the same key SpotEditionDialogArgs.fromBundle
            // requires, so the two must stay in step.
            Bundle bundle = new Bundle();
            bundle.putString("spotId", spotId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        /**
         * actionId is the same for every instance, so equality compares spotId only; hashCode does
         * likewise and needs spotId to be non-null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionTableToSpotEdition other2)) {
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
            return StringBuilderUtil.append(new StringBuilder("ActionTableToSpotEdition(spotId="), spotId, ')');
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
