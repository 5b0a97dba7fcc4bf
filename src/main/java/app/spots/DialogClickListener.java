/*
 * One click listener class serves three screens, chosen by the kind each constructor sets: saving
 * an edited spot, saving an edited preset range, and toggling a card in the hand selection grid.
 * The two dialog branches require a non-blank title and build a replacement object with the same
 * id. They save it through the dialog's UserViewModel, pop the edition screen and log an analytics
 * event. The card branch reads the TableViewModel's uiState, puts the card on the board or into
 * one player's hole cards (or takes it out), writes the new state, then moves the selected
 * position to the next empty slot. The card view's selected flag tracks whether the card is
 * placed: it decides add versus remove and is flipped at the end.
 */
package app.spots;

import android.text.Editable;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog;
import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import com.takusemba.pokeroddscalculator.feature.table.range.PresetChange;

import ui.handselection.HandSelectionViewHolder;
import ui.handselection.PlayerSelection;
import app.poker.Board;
import app.poker.Card;
import app.poker.HandRange;
import app.poker.HoleCards;
import kotlin.Pair;
import app.poker.PlayerId;
import app.poker.RangeSource;
import app.poker.PresetRange;
import app.poker.Spot;
import app.range.RangeSelectionViewModel;
import com.takusemba.pokeroddscalculator.databinding.SpotEditionDialogBinding;
import com.takusemba.pokeroddscalculator.databinding.PresetEditionDialogBinding;
import app.table.ui.TableUiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DialogClickListener implements View.OnClickListener {

    // 0: spot edition dialog, 1: preset edition dialog, 2: card selection
    public final int kind;

    /**
     * For kinds 0 and 1 this is the dialog's binding, for kind 2 the HandSelectionViewHolder;
     * onClick casts it back according to kind.
     */
    public final Object source;

    /**
     * The owning dialog for kinds 0 and 1, or for kind 2 the PlayerSelection that says where a
     * clicked card goes.
     */
    public final Object host;

    /**
     * The Spot or PresetRange being edited, or the Card shown by this grid cell.
     */
    public final Object item;

    /**
     * Kind 0 handles a click in the spot edition dialog; the spot's id, board and players are
     * carried over into the saved copy.
     */
    public DialogClickListener(SpotEditionDialogBinding binding, SpotEditionDialog dialog, Spot spot) {
        this.kind = 0;
        this.source = binding;
        this.host = dialog;
        this.item = spot;
    }

    /**
     * Kind 1 changes the title of presetRange; its id and range are carried over.
     */
    public DialogClickListener(PresetEditionDialogBinding binding, PresetEditionDialog dialog, PresetRange presetRange) {
        this.kind = 1;
        this.source = binding;
        this.host = dialog;
        this.item = presetRange;
    }

    /**
     * Kind 2 toggles card on the board or in a player's hand, as selectFor says.
     */
    public DialogClickListener(HandSelectionViewHolder holder, PlayerSelection selectFor, Card card) {
        this.kind = 2;
        this.source = holder;
        this.host = selectFor;
        this.item = card;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The constructors only ever set 0, 1 or 2, so default handles kind 2 alone.
        switch (this.kind) {
            case 0: {
                SpotEditionDialogBinding binding = (SpotEditionDialogBinding) this.source;
                SpotEditionDialog dialog = (SpotEditionDialog) this.host;
                Spot spot = (Spot) this.item;
                Editable spotTitle = binding.editTextTitle.getText();
                String titleCheck = spotTitle == null ? null : spotTitle.toString();
                // A null or blank title sets the error; StringsKt.isBlank is the blank test used here.
                if (titleCheck == null || kotlin.text.StringsKt.isBlank(titleCheck)) {
                    binding.inputLayoutTitle.setError(dialog.getString(R.string.spots_edition_dialog_error_empty_title));
                }
                // Any error stops the save with nothing written, whether it was just set for a
                // blank title or was already on either layout.
                if (binding.inputLayoutTitle.getError() != null || binding.inputLayoutDescription.getError() != null) {
                    return;
                }
                Editable title = binding.editTextTitle.getText();
                String titleValue = title == null ? null : title.toString();
                if (titleValue != null && !kotlin.text.StringsKt.isBlank(titleValue)) {
                    // A null read falls back to an empty string, although the blank check above
                    // already requires text here.
                    Editable title2 = binding.editTextTitle.getText();
                    String titleValue2;
                    if (title2 == null || (titleValue2 = title2.toString()) == null) {
                        titleValue2 = "";
                    }
                    Editable text2 = binding.editTextDescription.getText();
                    String description;
                    if (text2 == null || (description = text2.toString()) == null) {
                        description = "";
                    }
                    // Board and players are copied over unchanged, so this edit only changes the
                    // title and the description.
                    String id = spot.id;
                    Board board = spot.board;
                    List<RangeSource> players = spot.players;
                    // A new Spot is built rather than mutated; the id stays the same so saveSpot
                    // replaces the stored spot.
                    Spot updated = new Spot(id, titleValue2, description, board, players);
                    // The spot is saved first, then the edition destination is popped, and only
                    // then are the event logged and the snackbar shown.
                    dialog.getUserViewModel().saveSpot(updated);
                    dialog.getSpotNavigator().popSpotEdition();
                    dialog.tracker.getFirebaseAnalytics().logEvent("name_table_spot_edited", null);
                    // The snackbar is made on the activity's content view rather than on the
                    // dialog's own views.
                    Snackbar.make(dialog.requireActivity().findViewById(android.R.id.content), R.string.spots_edition_dialog_snackbar_spot_edited, Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                PresetEditionDialogBinding binding2 = (PresetEditionDialogBinding) this.source;
                PresetEditionDialog dialog2 = (PresetEditionDialog) this.host;
                PresetRange presetRangeItem = (PresetRange) this.item;
                // Same validation as kind 0, except that only the title layout's error can block
                // the save.
                Editable text = binding2.titleEditText.getText();
                String titleCheck2 = text == null ? null : text.toString();
                if (titleCheck2 == null || kotlin.text.StringsKt.isBlank(titleCheck2)) {
                    binding2.titleLayout.setError(dialog2.getString(R.string.table_save_preset_range_error_empty_title));
                }
                if (binding2.titleLayout.getError() != null) {
                    return;
                }
                Editable text3 = binding2.titleEditText.getText();
                String title4 = text3 == null ? null : text3.toString();
                if (title4 != null && !kotlin.text.StringsKt.isBlank(title4)) {
                    // Defaults to empty for a null read; the blank check above already requires
                    // text, so this only guards the nullable calls.
                    String newTitle = "";
                    Editable text4 = binding2.titleEditText.getText();
                    if (text4 != null) {
                        String value = text4.toString();
                        if (value != null) {
                            newTitle = value;
                        }
                    }
                    String id = presetRangeItem.id;
                    HandRange range = presetRangeItem.range;
                    // Same id with the new title and the old range, so savePresetRange replaces
                    // the stored preset.
                    PresetRange range2 = new PresetRange(id, newTitle, range);
                    // Save, pop and log mirror kind 0, but no snackbar is made here: the edit goes
                    // to RangeSelectionViewModel as PRESET_EDITED through sendPresetSnackbarEvent.
                    dialog2.getUserViewModel().savePresetRange(range2);
                    dialog2.getNavigator().popBackFromPresetEdition();
                    dialog2.tracker.getFirebaseAnalytics().logEvent("name_table_preset_range_edited", null);
                    ((RangeSelectionViewModel) dialog2.rangeSelectionViewModelDelegate.getValue())
                            .sendPresetSnackbarEvent(PresetChange.PRESET_EDITED);
                }
                return;
            }
            default: {
                HandSelectionViewHolder holder = (HandSelectionViewHolder) this.source;
                PlayerSelection selectFor = (PlayerSelection) this.host;
                Card card = (Card) this.item;
                // Local copies of the two card indexes, which are compared by identity further
                // down.
                HoleCards.CardIndex first = HoleCards.CardIndex.FIRST;
                HoleCards.CardIndex second = HoleCards.CardIndex.SECOND;
                // A disabled card ignores the click entirely, and its selected flag is left as it
                // is.
                if (holder.binding.card.isEnabled()) {
                    // selected is the state before this click: true means the card is placed and
                    // will be removed, false means it will be added.
                    boolean selected = holder.binding.card.isSelected();
                    // NoSelection edits the board and SelectedPlayer edits one player's hole
                    // cards; any other PlayerSelection changes no state but still flips the
                    // selected flag.
                    if (selectFor instanceof PlayerSelection.NoSelection) {
                        TableViewModel viewModel = holder.tableViewModel;
                        if (selected) {
                            // Remove the card from whichever board slot holds it
                            Board board = viewModel.uiState.getValue().board;
                            // Scans the board's slot-to-card map for the slot holding this card;
                            // if no slot matches, nothing is removed.
                            Board.Slot found = null;
                            Iterator<Board.Slot> iterator = board.cards.keySet().iterator();
                            while (iterator.hasNext()) {
                                Board.Slot slot = iterator.next();
                                if (Objects.equals(board.cards.get(slot), card)) {
                                    found = slot;
                                    break;
                                }
                            }
                            if (found != null) {
                                viewModel.removeBoardCard(found);
                            }
                        } else {
                            Board board = viewModel.uiState.getValue().board;
                            // A full board takes no more cards, so the click adds nothing here.
                            if (!board.isFull()) {
                                // Fill the selected slot, or the next empty one when none is selected
                                Board.Slot slot = viewModel.uiState.getValue().selectedBoardPosition;
                                // A selected board slot wins and any card already in it is
                                // replaced by put; with no selection firstEmptySlot decides, and
                                // if that is also null nothing is added.
                                if (slot != null || (slot = board.firstEmptySlot()) != null) {
                                    // The map is copied into a mutable one so the current Board's
                                    // map is never written; the new Board goes into a copied
                                    // TableUiState.
                                    Map cards = kotlin.collections.MapsKt.toMutableMap(board.cards);
                                    cards.put(slot, card);
                                    MutableStateFlow<TableUiState> uiState = viewModel.uiState;
                                    uiState.setValue(TableUiState.copy(uiState.getValue(), new Board(cards), null, null, null, null, 30));
                                }
                            }
                        }
                        // Runs after either branch and reads the board back from uiState, so the
                        // selected board position becomes the first empty slot of the board just
                        // written.
                        MutableStateFlow<TableUiState> uiState = viewModel.uiState;
                        uiState.setValue(TableUiState.copy(uiState.getValue(), null, viewModel.uiState.getValue().board.firstEmptySlot(), null, null, null, 29));
                    } else if (selectFor instanceof PlayerSelection.SelectedPlayer) {
                        TableViewModel viewModel = holder.tableViewModel;
                        String playerId = ((PlayerSelection.SelectedPlayer) selectFor).playerId;
                        if (selected) {
                            // Take the card back out of the player's hole cards
                            Iterable<RangeSource> players = viewModel.uiState.getValue().players;
                            // Players are rebuilt in their original order; only the matching
                            // RangeSource.HandItem is replaced.
                            ArrayList<RangeSource> updatedPlayers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10));
                            for (RangeSource player : players) {
                                // Only the RangeSource.HandItem whose label equals playerId
                                // changes; the other players, and a matching label that is not a
                                // HandItem, are added unchanged.
                                if (Objects.equals(player.getLabel(), playerId) && player instanceof RangeSource.HandItem) {
                                    RangeSource.HandItem hand = (RangeSource.HandItem) player;
                                    Card firstCard;
                                    // Every hole card equal to this card is cleared: for a hand
                                    // (K♠, Q♥) and card Q♥, the result is (K♠, null).
                                    if (Objects.equals(card, hand.hand.first)) {
                                        firstCard = null;
                                    } else {
                                        firstCard = hand.hand.first;
                                    }
                                    Card secondCard = Objects.equals(card, hand.hand.second) ? null : hand.hand.second;
                                    HoleCards holeCards = new HoleCards(firstCard, secondCard);
                                    String id = player.getLabel();
                                    player = new RangeSource.HandItem(holeCards, id);
                                }
                                updatedPlayers.add(player);
                            }
                            MutableStateFlow<TableUiState> uiState = viewModel.uiState;
                            uiState.setValue(TableUiState.copy(uiState.getValue(), null, null, updatedPlayers, null, null, 27));
                        } else {
                            // Put the card into the selected position, or the first free one
                            Iterable<RangeSource> players = viewModel.uiState.getValue().players;
                            ArrayList<RangeSource> updatedPlayers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10));
                            for (RangeSource player : players) {
                                if (Objects.equals(player.getLabel(), playerId) && player instanceof RangeSource.HandItem) {
                                    // Only the CardIndex half of selectedPlayerPosition is read;
                                    // its PlayerId is not compared with playerId.
                                    Pair selection = viewModel.uiState.getValue().selectedPlayerPosition;
                                    HoleCards.CardIndex position;
                                    if (selection == null) {
                                        position = null;
                                    } else {
                                        position = (HoleCards.CardIndex) selection.getSecond();
                                    }
                                    // With no selected index the first empty one is taken: (null,
                                    // null) takes FIRST, (A♠, null) takes SECOND, and a full hand
                                    // gives null.
                                    if (position == null) {
                                        HoleCards current = ((RangeSource.HandItem) player).hand;
                                        if (current.first == null) {
                                            position = first;
                                        } else if (current.second == null) {
                                            position = second;
                                        } else {
                                            position = null;
                                        }
                                    }
                                    // Enum identity comparison; when position is null neither
                                    // index matches, so a full hand is rebuilt unchanged and the
                                    // card is not placed.
                                    Card firstCard = position == first ? card : ((RangeSource.HandItem) player).hand.first;
                                    Card secondCard = position == second ? card : ((RangeSource.HandItem) player).hand.second;
                                    HoleCards holeCards = new HoleCards(firstCard, secondCard);
                                    String id = player.getLabel();
                                    player = new RangeSource.HandItem(holeCards, id);
                                }
                                updatedPlayers.add(player);
                            }
                            MutableStateFlow<TableUiState> uiState = viewModel.uiState;
                            uiState.setValue(TableUiState.copy(uiState.getValue(), null, null, updatedPlayers, null, null, 27));
                        }
                        // Select the next free position of this player, if any
                        RangeSource player = viewModel.findPlayer(playerId);
                        // Computed only after the players were written above, so the next position
                        // follows the hand as this click changed it.
                        HoleCards.CardIndex nextPosition = null;
                        if (player instanceof RangeSource.HandItem) {
                            HoleCards holeCards = ((RangeSource.HandItem) player).hand;
                            if (holeCards.first == null) {
                                nextPosition = first;
                            } else if (holeCards.second == null) {
                                nextPosition = second;
                            }
                        }
                        MutableStateFlow<TableUiState> uiState = viewModel.uiState;
                        TableUiState value = uiState.getValue();
                        Pair nextSelection;
                        // A null selection means the player's hand is full or the player is not a
                        // RangeSource.HandItem.
                        if (nextPosition == null) {
                            nextSelection = null;
                        } else {
                            // For example, after a card is added to an empty hand the hand is
                            // (card, null), so the selection becomes this player at SECOND.
                            nextSelection = new Pair<>(new PlayerId(playerId), nextPosition);
                        }
                        uiState.setValue(TableUiState.copy(value, null, null, null, null, nextSelection, 15));
                    }
                    // Flipped after the state writes, so the next click on this card takes the
                    // opposite branch.
                    holder.binding.card.setSelected(!selected);
                }
                return;
            }
        }
    }
}
