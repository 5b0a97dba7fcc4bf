/*
 * Rebuilds a row of check boxes for each hand passed to setSelected, one box per combo in
 * hand.combos(). The boxes sit inside a LinearLayout because a HorizontalScrollView takes only one
 * direct child. Each box gets a SuitCheckListener holding the hand, the combo, this layout and the
 * combo's index.
 */
package com.takusemba.pokeroddscalculator.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Set;

import app.poker.ComboGroup;
import app.poker.Hand;
import app.poker.HoleCards;
import ui.widgets.SuitCheckListener;

/**
 * One check box per combo of a hand; a combo is checked while it is not excluded from the range.
 */
public final class SuitsSelectionLayout extends HorizontalScrollView {

    public SuitSelectionListener onSuitCheckedListener;
    public final LinearLayout container;

    public SuitsSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        addView(container);
    }

    public final void setSuitsSelectionListener(SuitSelectionListener listener) {
        this.onSuitCheckedListener = listener;
    }

    /**
     * Shows the combos of the hand, checked unless their index is in excluded.
     */
    public final void setSelected(Hand hand, Set<ComboGroup> excluded) {
        // Clearing first keeps a new hand's boxes from being appended after the previous hand's.
        container.removeAllViews();
        List<HoleCards> combos = hand.combos();
        for (int index = 0; index < combos.size(); index++) {
            HoleCards combo = combos.get(index);
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(String.valueOf(combo.first) + combo.second);
            // A combo is matched by its position, so the third combo is unchecked only when
            // excluded holds ComboGroup(2). The excluded set must not be null.
            checkBox.setChecked(!excluded.contains(new ComboGroup(index)));
            // Set after setChecked, so filling in the initial state does not fire the listener.
            checkBox.setOnCheckedChangeListener(new SuitCheckListener(hand, combo, this, index));
            container.addView(checkBox);
        }
    }

    public interface SuitSelectionListener {

        void onSuitSelectionChanged(Hand hand, int index, boolean selected);
    }
}
