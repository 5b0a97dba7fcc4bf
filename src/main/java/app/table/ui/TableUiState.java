/*
 * Immutable snapshot of the table screen: the board, the selected board slot, the ordered players,
 * which players are expanded and the selected player card slot. Each update makes a new object
 * through copy, whose bit mask decides per field whether the argument or the old value is used.
 * The six-argument constructor fills in defaults by the same bits. equals and hashCode cover all
 * five fields.
 */
package app.table.ui;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import app.poker.Board;
import app.poker.HoleCards;
import app.poker.PlayerId;
import app.poker.RangeSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Pair;

public final class TableUiState {
   public static final TableUiState.Companion Companion = new TableUiState.Companion(null);
   /**
    * Mask 31 sets all five bits, so DEFAULT holds new Board(null, 1), no selections, an empty
    * player list and an empty expansion map.
    */
   public static final TableUiState DEFAULT = new TableUiState(null, null, null, null, null, 31);
   public final Board board;
   public final Board.Slot selectedBoardPosition;
   public final List<RangeSource> players;
   public final Map<RangeSource, Boolean> playerExpansions;
   public final Pair<PlayerId, HoleCards.CardIndex> selectedPlayerPosition;

   public TableUiState() {
      // Gives a state equal in content to DEFAULT, since both pass the same mask.
      this(null, null, null, null, null, 31);
   }

   public TableUiState(Board board, Board.Slot selectedBoardPosition, List<? extends RangeSource> players, Map<RangeSource, Boolean> playerExpansions, Pair<PlayerId, ? extends HoleCards.CardIndex> selectedPlayerPosition) {
      this.board = board;
      this.selectedBoardPosition = selectedBoardPosition;
      // The list and map are stored as passed, not copied; the unchecked casts change only the
      // static generic types.
      this.players = (List<RangeSource>) players;
      this.playerExpansions = playerExpansions;
      this.selectedPlayerPosition = (Pair<PlayerId, HoleCards.CardIndex>) selectedPlayerPosition;
   }

   // set bits of mask take the value from state instead of the argument
   public static TableUiState copy(TableUiState state, Board board, Board.Slot selectedBoardPosition, List players, Map playerExpansions, Pair selectedPlayerPosition, int mask) {
      // The bits are 1 board, 2 selectedBoardPosition, 4 players, 8 playerExpansions and 16
      // selectedPlayerPosition. For example, mask 30 takes everything from state except the board,
      // which comes from the argument.
      if ((mask & 1) != 0) {
         board = state.board;
      }

      if ((mask & 2) != 0) {
         selectedBoardPosition = state.selectedBoardPosition;
      }

      if ((mask & 4) != 0) {
         players = state.players;
      }

      if ((mask & 8) != 0) {
         playerExpansions = state.playerExpansions;
      }

      if ((mask & 16) != 0) {
         selectedPlayerPosition = state.selectedPlayerPosition;
      }

      // Going through the five-argument constructor means copy never applies defaults: a cleared
      // bit with a null argument stores null.
      return new TableUiState(board, selectedBoardPosition, players, playerExpansions, selectedPlayerPosition);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TableUiState(board=");
      builder.append(this.board);
      builder.append(", selectedBoardPosition=");
      builder.append(this.selectedBoardPosition);
      builder.append(", players=");
      builder.append(this.players);
      builder.append(", playerExpansions=");
      builder.append(this.playerExpansions);
      builder.append(", selectedPlayerPosition=");
      builder.append(this.selectedPlayerPosition);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with the multiplier 31, using 0 for a null slot
      // or pair: ((((board*31 + slot)*31 + players)*31 + expansions)*31 + pair.
      int result = this.board.hashCode();
      Board.Slot boardPosition = this.selectedBoardPosition;
      int selectedHash = 0;
      int boardPositionHash;
      if (boardPosition == null) {
         boardPositionHash = 0;
      } else {
         boardPositionHash = boardPosition.hashCode();
      }

      result = (result * 31 + boardPositionHash) * 31 + this.players.hashCode();
      result = (result * 31 + this.playerExpansions.hashCode()) * 31;
      Pair<PlayerId, HoleCards.CardIndex> selected = this.selectedPlayerPosition;
      if (selected != null) {
         selectedHash = selected.hashCode();
      }

      return result + selectedHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TableUiState)) {
         return false;
      } else {
         TableUiState that = (TableUiState) other;
         // Fields are checked in declaration order: the board slot is compared by reference with
         // !=, the others with Intrinsics.areEqual.
         if (!Intrinsics.areEqual(this.board, that.board)) {
            return false;
         } else if (this.selectedBoardPosition != that.selectedBoardPosition) {
            return false;
         } else if (!Intrinsics.areEqual(this.players, that.players)) {
            return false;
         } else if (!Intrinsics.areEqual(this.playerExpansions, that.playerExpansions)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedPlayerPosition, that.selectedPlayerPosition)) {
            return false;
         } else {
            return true;
         }
      }
   }

   // set bits of mask select the default values; the other arguments are kept
   public TableUiState(Board board, Board.Slot selectedBoardPosition, List players, Map playerExpansions, Pair selectedPlayerPosition, int mask) {
      // Bits 2 and 16 default the selections to null.
      this((mask & 1) != 0 ? new Board(null, 1) : board, (mask & 2) != 0 ? null : selectedBoardPosition, (mask & 4) != 0 ? EmptyList.INSTANCE : players, (mask & 8) != 0 ? MapsKt.emptyMap() : playerExpansions, (mask & 16) != 0 ? null : selectedPlayerPosition);
   }

   /**
    * Has no members; the marker argument is ignored.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
