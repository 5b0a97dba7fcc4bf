package ui.widgets;

import android.widget.CompoundButton;

import com.takusemba.pokeroddscalculator.ui.base.SuitsSelectionLayout;

import app.poker.Hand;
import app.poker.HoleCards;

/**
 * Forwards a suit checkbox change only while hand is still among combo's hole cards. Otherwise the
 * change is ignored.
 */
public final class SuitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Hand combo;
    public final HoleCards hand;
    public final SuitsSelectionLayout layout;
    /**
     * Passed to the listener unchanged.
     */
    public final int position;

    public SuitCheckListener(Hand holeCombo, HoleCards holeHand, SuitsSelectionLayout root, int suitPos) {
        combo = holeCombo;
        hand = holeHand;
        layout = root;
        position = suitPos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (combo.combos().contains(hand)) {
            SuitsSelectionLayout.SuitSelectionListener listener = layout.onSuitCheckedListener;
            if (listener != null) {
                listener.onSuitSelectionChanged(combo, position, isChecked);
            }
        }
    }
}
