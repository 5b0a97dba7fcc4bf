/*
 * One-off events the range selection screen emits; the only subtype here asks for a snackbar about
 * a preset change.
 */
package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RangeSelectionEvent {

    /**
     * The marker is ignored; both constructors do the same nothing.
     */
    public RangeSelectionEvent(DefaultConstructorMarker marker) {
    }

    public RangeSelectionEvent() {
    }

    public static final class ShowPresetRangeSnackbar extends RangeSelectionEvent {

        public final com.takusemba.pokeroddscalculator.feature.table.range.PresetChange event;

        public ShowPresetRangeSnackbar(com.takusemba.pokeroddscalculator.feature.table.range.PresetChange event) {
            super((DefaultConstructorMarker)null);
            this.event = event;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RangeSelectionEvent.ShowPresetRangeSnackbar)) {
                return false;
            } else {
                RangeSelectionEvent.ShowPresetRangeSnackbar other = (RangeSelectionEvent.ShowPresetRangeSnackbar)o;
                // Compares the events by reference, so two distinct PresetChange objects that are
                // equal by equals() do not make these events equal.
                return this.event == other.event;
            }
        }

        public int hashCode() {
            // Matches equals, since reference-equal events share a hash code; a null event throws
            // here.
            return this.event.hashCode();
        }

        public String toString() {
            return "ShowPresetRangeSnackbar(event=" + this.event + ')';
        }
    }

}
