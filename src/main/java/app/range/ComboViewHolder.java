/*
 * Holds one combo cell and paints it from the view model's current range state: the combo's
 * weight, and whether any filter group excludes it. Click callbacks go through ComboListener,
 * which ComboLongClickListener calls for long clicks.
 */
package app.range;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.ui.base.ComboView;

import java.util.Collection;
import java.util.Set;

import com.takusemba.pokeroddscalculator.databinding.ComboItemBinding;
import app.poker.ComboGroup;
import app.poker.ComboWeight;
import app.poker.Hand;

/**
 * Recycler Item class for combo items
 */
public final class ComboViewHolder extends RecyclerView.ViewHolder {

    public final ComboListener listener;

    /**
     * Reads the UI state at bind time, so a cell only shows a state change once it is bound again.
     */
    public final void bind(Hand combo) {
        RangeSelectionState value = viewModel.getUiState().getValue();
        ComboWeight weight = value.handRange.weightedCombos.get(combo);
        Collection<ComboGroup> filter = value.handRange.excludedHands.get(combo);

        binding.card.setWeight(weight);
        // A missing or empty collection of excluding groups means not filtered; one or more groups
        // marks the cell as filtered.
        binding.card.setFiltered(!(filter == null || filter.isEmpty()));
    }

    public final RangeSelectionViewModel viewModel;
    public final ComboItemBinding binding;

    public ComboViewHolder(ComboItemBinding binding, RangeSelectionViewModel rangeSelectionViewModel, ComboListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = rangeSelectionViewModel;
        this.listener = listener;
    }

    public static final int COMBO_TYPE = 0;


    public interface ComboListener {
        void onComboClick(Hand hand);
        /**
         * Returns whether the long click was consumed; ComboLongClickListener hands this result
         * back to the view.
         */
        boolean onComboLongClick(Hand hand);
    }
}
