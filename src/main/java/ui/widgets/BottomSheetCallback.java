/*
 * Records the latest state and slide offset from the bottom sheet. Both callbacks are turned into
 * listener calls through notifySheetState. The expanded flag makes onExpanded and onCollapsed fire
 * only when the sheet moves between the two conditions, not on every event.
 */
package ui.widgets;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final SheetStateListener callback;
    public int state;
    public float slideOffset;
    public boolean expanded;

    public BottomSheetCallback(int initialState, SheetStateListener stateListener) {
        super();

        callback = stateListener;
        state = initialState;
        // Starting already expanded means no onExpanded call is made until the sheet has first
        // collapsed.
        expanded = (initialState == BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        this.slideOffset = slideOffset;
        // deal with scenario, where the sheet is slided to expand/collapse
        notifySheetState(state, slideOffset);
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        this.state = newState;
        notifySheetState(newState, slideOffset);
    }

    public final void notifySheetState(int state, float offset) {
        if (state == BottomSheetBehavior.STATE_EXPANDED && !expanded) {
            expanded = true;
            callback.onExpanded();
        } else if (offset < 1f && expanded) {
            expanded = false;
            callback.onCollapsed();
        }
    }

    public interface SheetStateListener {

        void onExpanded();

        void onCollapsed();
    }
}
