/*
 * Immutable snapshot of the stats view: an optional board, the player ranges, stats keyed by
 * player id, and an iteration count. One constructor fills defaults chosen by a bit mask, another
 * stores values as given, and copy$default keeps each field whose mask bit is set. equals and
 * hashCode cover all four fields, so two snapshots with the same values compare equal.
 */
package app.table.ui;

import app.poker.Board;
import app.poker.Iteration;
import app.poker.RangeSource;
import app.poker.PlayerId;
import app.poker.Stats;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class StatsUiState {
    public static final StatsUiStateCompanion Companion;
    /**
     * Built with mask 15: board null, no players, no stats, iteration 0.
     */
    public static final StatsUiState DEFAULT;
    /**
     * A plain int, printed as Iteration(value=...) and compared through Iteration.sameValue.
     */
    public final int iteration;
    public final Board board;
    public final List<RangeSource> players;
    public final Map<PlayerId, Stats> stats;

    // Default-argument constructor: the mask bits select which defaults are applied.
    public StatsUiState(final Board board, final List players, final Map stats, int iteration, final int mask) {
        // Bit 2 empties players, bit 4 empties stats and bit 8 zeroes iteration. Bit 1 is not
        // read, so board is always taken as given.
        final List defaultPlayers = (mask & 2) != 0 ? EmptyList.INSTANCE : players;
        final Map defaultStats = (mask & 4) != 0 ? MapsKt.emptyMap() : stats;
        if ((mask & 8) != 0) {
            // The Iteration companion is only null-checked; the default stored is 0.
            Objects.requireNonNull(Iteration.Companion);
            iteration = 0;
        }
        this.board = board;
        this.players = defaultPlayers;
        this.stats = defaultStats;
        this.iteration = iteration;
    }

    /**
     * Stores the values with no checks or defaults; the marker only separates this overload.
     */
    public StatsUiState(final Board board, final List players, final Map stats, final int iteration, final DefaultConstructorMarker marker) {
        this.board = board;
        this.players = players;
        this.stats = stats;
        this.iteration = iteration;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StatsUiState(board=");
        sb.append(this.board);
        sb.append(", players=");
        sb.append(this.players);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", iteration=");
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("Iteration(value=");
        sb2.append(this.iteration);
        sb2.append(')');
        sb.append((Object)sb2.toString());
        sb.append(')');
        return sb.toString();
    }

    // Copy with a mask: set bits take the current values, cleared bits take the given ones.
    public static StatsUiState copy$default(final StatsUiState state, final Board board, final List list, final Map map, final int iteration, final int mask) {
        // For example, mask 1 keeps the current board and takes players, stats and iteration from
        // the arguments; mask 15 returns an equal copy.
        return state.copy((mask & 1) != 0 ? state.board : board, (mask & 2) != 0 ? state.players : list,
                (mask & 4) != 0 ? state.stats : map, (mask & 8) != 0 ? state.iteration : iteration);
    }

    public final StatsUiState copy(final Board board, final List<? extends RangeSource> players, final Map<PlayerId, Stats> stats, final int iteration) {
        Intrinsics.checkNotNullParameter(players, "players");
        Intrinsics.checkNotNullParameter(stats, "stats");
        // The null marker selects the storing constructor, so no defaults are applied after the
        // checks above.
        return new StatsUiState(board, players, stats, iteration, null);
    }

    public int hashCode() {
        final Board board = this.board;
        int hashCode;
        // Board may be null and then counts as 0; players and stats are hashed directly.
        if (board == null) {
            hashCode = 0;
        }
        else {
            hashCode = board.hashCode();
        }
        final int hashCode2 = this.players.hashCode();
        final int hashCode3 = this.stats.hashCode();
        // Folds the fields with 31 in the same order equals compares them.
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + this.iteration;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatsUiState)) {
            return false;
        }
        final StatsUiState statsUiState = (StatsUiState)o;
        return Intrinsics.areEqual(this.board, statsUiState.board) && Intrinsics.areEqual(this.players, statsUiState.players) && Intrinsics.areEqual(this.stats, statsUiState.stats) && Iteration.sameValue(this.iteration, statsUiState.iteration);
    }

    static {
        Companion = new StatsUiStateCompanion(null);
        // The null players and stats are replaced because mask 15 sets bits 2 and 4.
        DEFAULT = new StatsUiState(null, null, null, 0, 15);
    }

    public static final class StatsUiStateCompanion {
        public StatsUiStateCompanion(final DefaultConstructorMarker marker) {
        }
    }
}
