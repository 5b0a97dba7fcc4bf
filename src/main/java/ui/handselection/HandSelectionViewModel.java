/*
 * Keeps which target the sheet is choosing cards for: no player, where the adapter edits board
 * cards, or one player. The value is fixed at creation and must be non-null. The nested Factory
 * lets HandSelectionViewModelFactory build it with that value.
 */
package ui.handselection;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HandSelectionViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final PlayerSelection selectFor;

    public HandSelectionViewModel(PlayerSelection playerSelection) {
        Intrinsics.checkNotNullParameter(playerSelection, "selectFor");
        this.selectFor = playerSelection;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public interface Factory {
        HandSelectionViewModel create(PlayerSelection selection);
    }
}
