/*
 * Each instance holds the hand, combo, layout and suit position given at construction. On every
 * check change, it reads the layout's current listener, so a listener set after this object is
 * created is still used.
 */
package ui.widgets;

import android.widget.CompoundButton;

import com.takusemba.pokeroddscalculator.ui.base.SuitsSelectionLayout;

import app.poker.Hand;
import app.poker.HoleCards;

/**
 * Forwards a suit checkbox change only while combo is still among hand's hole cards. Otherwise the
 * change is ignored.
 */
public final class SuitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Hand hand;
    public final HoleCards combo;
    public final SuitsSelectionLayout layout;
    public final int position;

    public SuitCheckListener(Hand hand, HoleCards combo, SuitsSelectionLayout root, int suitPos) {
        this.hand = hand;
        this.combo = combo;
        layout = root;
        position = suitPos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Membership is checked again on every change, not only when the listener is created.
        if (hand.combos().contains(combo)) {
            SuitsSelectionLayout.SuitSelectionListener listener = layout.onSuitCheckedListener;
            // With no listener on the layout, the change is dropped.
            if (listener != null) {
                listener.onSuitSelectionChanged(hand, position, isChecked);
            }
        }
    }
}
