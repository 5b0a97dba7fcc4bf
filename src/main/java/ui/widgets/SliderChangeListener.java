/*
 * Turns the two thumbs of a range slider into a slice of the ranked starting-hand combos and
 * passes that slice to the combo slider's listener. Both thumb values are treated as percentages
 * of the list. The lower value drops that share from the front and the upper value keeps up to
 * that share from the end. For example, with 200 combos, 10 and 75 drop 20 from the front and 50
 * from the end, leaving 130. Only changes made by the user are handled.
 */
package ui.widgets;

import com.takusemba.pokeroddscalculator.ui.base.ComboSlider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import app.poker.StartingHands;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.google.android.material.slider.RangeSlider;

public final class SliderChangeListener implements RangeSlider.OnChangeListener {

    public final ComboSlider comboSlider;

    public SliderChangeListener(ComboSlider c) {
        comboSlider = c;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        RangeSlider rangeSlider = slider;
        List<Float> values = rangeSlider.getValues();
        // Reads index 0 and index 1, so the slider must have at least two values.
        Float valueMin = values.get(0);
        Float valueMax = rangeSlider.getValues().get(1);
        // Changes made by code are ignored, so setting values programmatically sends no selection.
        if (fromUser) {
            List combos = StartingHands.INSTANCE.rankedCombos;
            float total = combos.size();
            // the lower thumb drops this share from the front of the list
            int dropCount = (int) (valueMin * total / 100.0F);
            // The cast truncates toward zero; only a negative lower value can make this count
            // negative, and then it throws.
            if (dropCount < 0) {
                String message = "Requested element count " + dropCount + " is less than zero.";
                throw new IllegalArgumentException(message.toString());
            }
            List remaining;
            if (dropCount == 0) {
                // A zero count keeps every combo, as a copy.
                remaining = CollectionsKt.toList(combos);
            } else {
                int resultSize = combos.size() - dropCount;
                if (resultSize <= 0) {
                    remaining = EmptyList.INSTANCE;
                } else if (resultSize == 1) {
                    // Exactly one combo is left, so only the last one is kept.
                    remaining = CollectionsKt.listOf(CollectionsKt.last(combos));
                } else {
                    ArrayList list = new ArrayList<>(resultSize);
                    if (combos instanceof RandomAccess) {
                        int size = combos.size();
                        for (int index = dropCount; index < size; index++) {
                            list.add(combos.get(index));
                        }
                    } else {
                        // Without random access, the list is walked from dropCount with an
                        // iterator instead of by index.
                        Iterator iterator = combos.listIterator(dropCount);
                        while (iterator.hasNext()) {
                            list.add(iterator.next());
                        }
                    }
                    remaining = list;
                }
            }
            // the upper thumb drops this share from the end of the list
            int dropLastCount = (int) ((100.0F - valueMax) * total / 100.0F);
            if (dropLastCount < 0) {
                String message = "Requested element count " + dropLastCount + " is less than zero.";
                throw new IllegalArgumentException(message.toString());
            }
            int takeCount = remaining.size() - dropLastCount;
            // A negative take count is raised to 0. For example, with 10 remaining and 15 to drop,
            // nothing is selected.
            List selected = CollectionsKt.take(remaining, takeCount >= 0 ? takeCount : 0);
            ComboSlider.OnComboChangeListener listener = comboSlider.listener;
            // Nothing is sent when the combo slider has no listener.
            if (listener != null) {
                listener.onComboSelected(selected);
            }
        }
    }
}
