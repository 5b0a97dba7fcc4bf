/*
 * Handles a tap on a board slot: it clears the range at that slot, stores the slot in the table UI
 * state, and opens hand selection with "board". The int position is turned into a Board.Slot by
 * the slot companion, once for each of the first two steps.
 */
package app.table.ui;

import android.view.View;

import app.poker.Board;
import com.takusemba.pokeroddscalculator.feature.table.TableFragment;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Objects;

public final class BoardPositionListener implements View.OnClickListener {
    public final TableFragment tableFragment;
    public final int position;

    public BoardPositionListener(final TableFragment tableFragment, final int position) {
        this.tableFragment = tableFragment;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final TableFragment tableFragment = this.tableFragment;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(tableFragment, "this$0");
        final TableViewModel tableViewModel = tableFragment.getViewModel();
        final Board.Slot.SlotCompanion companion = Board.Slot.Companion;
        // Clears whatever range the slot holds before the slot is recorded and selection opens.
        tableViewModel.removeRange(companion.fromIndex(position));
        final TableViewModel tableViewModel2 = tableFragment.getViewModel();
        final Board.Slot slot = companion.fromIndex(position);
        Objects.requireNonNull(tableViewModel2);
        Intrinsics.checkNotNullParameter(slot, "position");
        final MutableStateFlow<TableUiState> uiState = tableViewModel2.uiState;
        // Passes the slot as the second argument; the nulls and mask 29 leave the remaining fields
        // to the copy.
        uiState.setValue(TableUiState.copy(uiState.getValue(), null, slot, null, null, null, 29));
        // Navigation comes last, so the slot is already in the UI state when hand selection opens.
        tableFragment.getNavigator().navigateToHandSelection("board", null);
    }
}
