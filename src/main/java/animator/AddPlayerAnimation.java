package animator;

import app.poker.RangeSource;
import app.table.ui.PlayerViewHolder;

/**
 * Queued by the add-player buttons and run once the new row's add animation has finished: it opens
 * the picker for the new player, card selection for a hand and range selection for a range.
 */
public final class AddPlayerAnimation implements Runnable {
    public final PlayerViewHolder holder;
    public final RangeSource player;

    public AddPlayerAnimation(PlayerViewHolder holder, RangeSource player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void run() {
        // Only a hand item opens card selection, under the "player" key. Every other source, range
        // items included, opens range selection for its label.
        if (player instanceof RangeSource.HandItem) {
            holder.navigator.navigateToHandSelection("player", player.getLabel());
        } else {
            holder.navigator.navigateToRangeSelection(player.getLabel());
        }
    }
}
