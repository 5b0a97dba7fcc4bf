/*
 * Keeps the range sheet in step with its weight slider: user drags rewrite the percentage label,
 * and every value change, from the user or from code, replaces the view model's state with the
 * same hand range and a new ComboWeight.
 */
package app.range;

import com.google.android.material.slider.Slider;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.poker.ComboWeight;
import kotlin.jvm.internal.Intrinsics;
import com.takusemba.pokeroddscalculator.databinding.BottomsheetRangeSelectionBinding;

/**
 * Listener on the slider status
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final RangeSelectionBottomSheet sheet;
    public final BottomsheetRangeSelectionBinding binding;

    public SliderChangeListener(RangeSelectionBottomSheet sheet, BottomsheetRangeSelectionBinding binding) {
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user changes rewrite the label; a value set from code leaves the label as it was.
        if (fromUser) {
            // Formats with one decimal in the default locale, so 42.46 becomes "42.5" before the
            // percent string is appended.
            String str = String.format("%.1f", (Object[]) (new Object[]{
                    slider.getValue()
            }));
            binding.percentLabel.setText(Intrinsics.stringPlus(str, sheet.getString(R.string.table_percent)));
        }

        RangeSelectionViewModel viewModel = sheet.getViewModel();

        // The weight is the slider value truncated toward zero, so 42.9 gives ComboWeight(42).
        ComboWeight weight = new ComboWeight((int) slider.getValue());
        MutableStateFlow<RangeSelectionState> state = viewModel.getMutableStateFlow();
        // copy keeps the current hand range and puts the new weight in its place.
        state.setValue(state.getValue().copy(state.getValue().handRange, weight));
    }
}
