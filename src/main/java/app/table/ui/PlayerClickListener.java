/*
 * Handles taps on a player row, choosing the reaction by an action code fixed at construction and
 * acting through the holder's table view model, navigator or click listener. Codes 0 and 1 start
 * editing the first or second hole card, 2 opens range editing, 3 removes the player, and any
 * other value hands the player to the holder's listener.
 */
package app.table.ui;

import android.view.View;

import app.poker.HoleCards;
import app.poker.RangeSource;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * PlayerAdapter creates a new instance per view on every bind, so each listener keeps one code
     * for its whole life.
     */
    public final int action;
    public final HandRowViewHolder holder;
    /**
     * Captured at bind time and not re-read at click time, so it is whatever this row showed at
     * its last bind.
     */
    public final RangeSource player;

    public PlayerClickListener(HandRowViewHolder holder, RangeSource player, int action) {
        this.action = action;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HandRowViewHolder handRowViewHolder = this.holder;
                RangeSource rangeSource = this.player;
                Intrinsics.checkNotNullParameter(handRowViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(rangeSource, "$player");
                // The card slot is updated and selected in the view model before navigation is
                // requested, and the request passes the row's label along with the fixed "player"
                // argument.
                handRowViewHolder.tableViewModel.updatePlayerCard(rangeSource.getLabel(), HoleCards.CardIndex.FIRST);
                handRowViewHolder.tableViewModel.selectPlayer(rangeSource.getLabel(), HoleCards.CardIndex.FIRST);
                handRowViewHolder.tableNavigator.navigateToHandSelection("player", rangeSource.getLabel());
                break;
            case 1:
                HandRowViewHolder handRowViewHolder2 = this.holder;
                RangeSource rangeSource2 = this.player;
                Intrinsics.checkNotNullParameter(handRowViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(rangeSource2, "$player");
                handRowViewHolder2.tableViewModel.updatePlayerCard(rangeSource2.getLabel(), HoleCards.CardIndex.SECOND);
                handRowViewHolder2.tableViewModel.selectPlayer(rangeSource2.getLabel(), HoleCards.CardIndex.SECOND);
                handRowViewHolder2.tableNavigator.navigateToHandSelection("player", rangeSource2.getLabel());
                break;
            case 2:
                HandRowViewHolder handRowViewHolder3 = this.holder;
                RangeSource rangeSource3 = this.player;
                Intrinsics.checkNotNullParameter(handRowViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(rangeSource3, "$player");
                // A range has no single card slot, so the selection carries a null card index.
                handRowViewHolder3.tableViewModel.selectPlayer(rangeSource3.getLabel(), null);
                handRowViewHolder3.tableNavigator.navigateToRangeSelection(rangeSource3.getLabel());
                break;
            case 3:
                HandRowViewHolder handRowViewHolder4 = this.holder;
                RangeSource rangeSource4 = this.player;
                Intrinsics.checkNotNullParameter(handRowViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(rangeSource4, "$player");
                TableViewModel tableViewModel = handRowViewHolder4.tableViewModel;
                Objects.requireNonNull(tableViewModel);
                // The player is looked up by equality in the current state at tap time, since its
                // position may have changed since bind. A result of -1 means the player is already
                // gone, e.g. after a second quick tap on close, and then nothing is removed.
                int indexOf = tableViewModel.mutableState.getValue().players.indexOf(rangeSource4);
                if (indexOf != -1) {
                    tableViewModel.removePlayerAt(indexOf);
                }
                break;
            default:
                HandRowViewHolder handRowViewHolder5 = this.holder;
                RangeSource rangeSource5 = this.player;
                Intrinsics.checkNotNullParameter(handRowViewHolder5, "this$0");
                Intrinsics.checkNotNullParameter(rangeSource5, "$player");
                // Code 4 from the expand button lands here, as does any code not matched above.
                handRowViewHolder5.listener.onHandClick(rangeSource5);
                break;
        }
    }
}
