/*
 * Models the two targets the hand selection sheet can pick cards for. NoSelection is a single
 * shared instance, under which the adapter edits board cards. SelectedPlayer names one player by
 * an id that is matched against each player's label.
 */
package ui.handselection;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.spots.StringBuilderUtil;

public abstract class PlayerSelection {
    public static final Companion Companion = new Companion(null);

    public PlayerSelection() {
    }

    public PlayerSelection(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Compared by type with instanceof; the adapter's branches treat it as the board target.
     */
    public static final class NoSelection extends PlayerSelection {
        public static final NoSelection INSTANCE = new NoSelection();

        public NoSelection() {
            super(null);
        }
    }

    public static final class SelectedPlayer extends PlayerSelection {
        public final String playerId;

        public SelectedPlayer(String playerId) {
            super(null);
            this.playerId = playerId;
        }

        /**
         * Two selections are equal when their player ids are equal, with null equal to null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedPlayer)) {
                return false;
            }
            return Intrinsics.areEqual(this.playerId, ((SelectedPlayer) obj).playerId);
        }

        @Override
        public int hashCode() {
            // Calls playerId.hashCode, so hashing requires a non-null id.
            return this.playerId.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Player(playerId=");
            // Renders as Player(playerId=<id>), using the id's string form.
            return StringBuilderUtil.append(builder, this.playerId, ')');
        }
    }
}
