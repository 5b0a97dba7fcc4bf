/*
 * Holds one card cell's binding together with the table and hand selection view models. The
 * adapter reads these on each bind to decide whether the card is selected or enabled and what a
 * click does. Both view models are checked for null on construction.
 */
package ui.handselection;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import com.takusemba.pokeroddscalculator.databinding.ItemHandSelectionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HandSelectionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ItemHandSelectionBinding binding;
    public final HandSelectionViewModel handSelectionViewModel;
    public final TableViewModel tableViewModel;

    public HandSelectionViewHolder(ItemHandSelectionBinding binding, TableViewModel tableViewModel, HandSelectionViewModel handSelectionViewModel) {
        super(binding.getRoot());
        this.binding = binding;
        Intrinsics.checkNotNullParameter(tableViewModel, "tableViewModel");
        Intrinsics.checkNotNullParameter(handSelectionViewModel, "handSelectionViewModel");
        this.tableViewModel = tableViewModel;
        this.handSelectionViewModel = handSelectionViewModel;
    }
}
