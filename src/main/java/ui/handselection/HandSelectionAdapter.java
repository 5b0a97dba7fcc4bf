/*
 * Feeds a RecyclerView either a grid of cards or a list of hand combos, depending on which
 * constructor built the adapter. In card mode each bind reads the current board and players from
 * the table view model and the target from the hand selection view model. It then marks the card
 * selected if it belongs to that target and disabled if someone else already holds it. In combo
 * mode it shows each hand's label and wires its click listeners. The mode field fixes the diff
 * callback, the holder type and how the view models are cast.
 */
package ui.handselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import com.takusemba.pokeroddscalculator.databinding.ItemHandSelectionBinding;
import app.poker.Board;
import app.poker.Card;
import app.poker.Hand;
import app.poker.RangeSource;
import app.range.ComboDiffCallback;
import app.range.ComboLongClickListener;
import app.range.ComboViewHolder;
import app.range.RangeSelectionViewModel;
import com.takusemba.pokeroddscalculator.databinding.ComboItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SequencesKt;
import app.settings.ActionClickListener;
import kotlin.collections.CollectionsKt;
import app.spots.DialogClickListener;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import com.takusemba.pokeroddscalculator.ui.base.CardView;
import com.takusemba.pokeroddscalculator.ui.base.ComboView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Items are typed as Object because one adapter serves two item types; each method branches on
 * mode before casting.
 */
public final class HandSelectionAdapter extends ListAdapter {
    /**
     * A TableViewModel in card mode and a RangeSelectionViewModel in combo mode;
     * onCreateViewHolder casts it to match.
     */
    public final Object viewModel;
    /**
     * In card mode this is the HandSelectionViewModel; in combo mode it is handed to holders as
     * their ComboListener and must be assigned before the first holder is created.
     */
    public Object selectionViewModel;
    // 0: picking cards for a hand, 1: picking combos for a range
    public final int mode;

    /**
     * Card mode: items are Card values, diffed by CardDiffCallback.
     */
    public HandSelectionAdapter(TableViewModel viewModel, HandSelectionViewModel selectionViewModel) {
        super(CardDiffCallback.INSTANCE);
        this.mode = 0;
        this.viewModel = viewModel;
        this.selectionViewModel = selectionViewModel;
        Intrinsics.checkNotNullParameter(viewModel, "tableViewModel");
        Intrinsics.checkNotNullParameter(selectionViewModel, "handSelectionViewModel");
    }

    /**
     * Combo mode: items are Hand values, diffed by ComboDiffCallback; selectionViewModel is not
     * set here.
     */
    public HandSelectionAdapter(RangeSelectionViewModel viewModel) {
        super(ComboDiffCallback.INSTANCE);
        this.mode = 1;
        this.viewModel = viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "rangeSelectionViewModel");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mode != 0) {
            ComboViewHolder holder = (ComboViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            Hand hand = (Hand) item;
            // Shown text is the hand's label followed by its suffix.
            String label = Intrinsics.stringPlus(hand.label(), hand.suffix());
            holder.binding.combo.setText(label);
            // Listeners are set on every bind because holders are recycled; otherwise a reused row
            // would act on the hand it showed before.
            holder.binding.getRoot().setOnClickListener(new ActionClickListener(holder, hand));
            holder.binding.getRoot().setOnLongClickListener(new ComboLongClickListener(holder, hand));
            holder.bind(hand);
            return;
        }
        HandSelectionViewHolder handSelectionViewHolder = (HandSelectionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(handSelectionViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Card card = (Card) item;
        handSelectionViewHolder.binding.card.setCard(card);
        // Values are read live from the view models on each bind, so a cell reflects board or deal
        // changes only when it is rebound.
        PlayerSelection playerSelection = handSelectionViewHolder.handSelectionViewModel.selectFor;
        Map<Board.Slot, Card> cardsBySlot = handSelectionViewHolder.tableViewModel.state.getValue().board.cards;
        // With NoSelection the selected cards are the board's filled slots; with SelectedPlayer
        // they are the hole cards of the player whose label equals its id, if that player holds a
        // dealt hand, with nulls removed.
        Iterable players = handSelectionViewHolder.tableViewModel.handState.getValue().players;
        // Cards that belong to the current selection
        List selectedCards = playerSelection instanceof PlayerSelection.NoSelection ? CollectionsKt.filterNotNull(CollectionsKt.toList(cardsBySlot.values())) : playerSelection instanceof PlayerSelection.SelectedPlayer ? SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.flattenSequenceOfIterable(SequencesKt.map(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(players), new SelectedPlayerPredicate(playerSelection)), DealtHandPredicate.INSTANCE), HoleCardsPairMapper.INSTANCE)))) : null;
        // Null here means the selection is neither subtype, including a null selection; that case
        // is rejected.
        if (selectedCards == null) {
            throw new NoWhenBranchMatchedException();
        }
        // Cards already taken elsewhere, which cannot be picked
        List disabledCards;
        // With NoSelection every player's hole cards are disabled, so a card already dealt to
        // someone cannot go on the board; e.g. hands Ah Kh and Qs plus a null give Ah, Kh, Qs.
        if (playerSelection instanceof PlayerSelection.NoSelection) {
            ArrayList handItems = new ArrayList<>();
            for (Object player : players) {
                if (player instanceof RangeSource.HandItem) {
                    handItems.add(player);
                }
            }
            // Presized to the number of hand items; each adds a two-card list that is flattened
            // next.
            ArrayList holeCardLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(handItems, 10));
            for (Object handItemObject : handItems) {
                RangeSource.HandItem handItem = (RangeSource.HandItem) handItemObject;
                holeCardLists.add(CollectionsKt.listOf(handItem.hand.first, handItem.hand.second));
            }
            disabledCards = CollectionsKt.filterNotNull(CollectionsKt.flatten(holeCardLists));
        } else if (playerSelection instanceof PlayerSelection.SelectedPlayer) {
            // With SelectedPlayer the board cards plus every other player's hole cards are
            // disabled; e.g. a board Ah and an opponent holding Kd Kc leave the chosen player
            // unable to take any of the three.
            disabledCards = CollectionsKt.plus(CollectionsKt.toList(CollectionsKt.filterNotNull(cardsBySlot.values())), SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.flattenSequenceOfIterable(SequencesKt.map(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(players), new NotSelectedPlayerPredicate(playerSelection)), HasHandPredicate.INSTANCE), HoleCardsMapper.INSTANCE)))));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        CardView cardView = handSelectionViewHolder.binding.card;
        // The target's own cards are never in the disabled list built above, so they stay enabled
        // while shown as selected.
        cardView.setSelected(selectedCards.contains(card));
        handSelectionViewHolder.binding.card.setEnabled(!disabledCards.contains(card));
        // The listener captures this bind's selection and card.
        handSelectionViewHolder.binding.card.setOnClickListener(new DialogClickListener(handSelectionViewHolder, playerSelection, card));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Combo mode inflates item_range_selection and looks up its three child views in turn; id
        // tracks the one being looked up, so the exception below names the first that is missing.
        if (this.mode != 0) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_range_selection, viewGroup, false);
            int id = R.id.card;
            ComboView comboView = (ComboView) ViewBindings.findChildViewById(inflate, R.id.card);
            if (comboView != null) {
                id = R.id.combo;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.combo);
                if (materialTextView != null) {
                    id = R.id.container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                    if (constraintLayout != null) {
                        ComboItemBinding comboItemBinding = new ComboItemBinding((ConstraintLayout) inflate, comboView, materialTextView, constraintLayout);
                        RangeSelectionViewModel rangeSelectionViewModel = (RangeSelectionViewModel) this.viewModel;
                        // selectionViewModel serves as the holder's ComboListener; if it is unset,
                        // creation throws UninitializedPropertyAccessException naming listener.
                        Object listener = this.selectionViewModel;
                        if (listener != null) {
                            return new ComboViewHolder(comboItemBinding, rangeSelectionViewModel, (ComboViewHolder.ComboListener) listener);
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Card mode needs only the card child view; if it is missing, a NullPointerException names
        // its resource.
        View cardItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hand_selection, viewGroup, false);
        CardView cardView = (CardView) ViewBindings.findChildViewById(cardItemView, R.id.card);
        if (cardView != null) {
            ItemHandSelectionBinding binding = new ItemHandSelectionBinding((ConstraintLayout) cardItemView, cardView);
            // These casts rely on the card-mode constructor, which set both view models.
            TableViewModel tableViewModel = (TableViewModel) this.viewModel;
            Object selection = this.selectionViewModel;
            return new HandSelectionViewHolder(binding, tableViewModel, (HandSelectionViewModel) selection);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(cardItemView.getResources().getResourceName(R.id.card)));
    }
}
