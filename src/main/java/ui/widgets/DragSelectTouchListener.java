/*
 * Toggles item selection as the finger moves across RecyclerView items during a drag. Touches are
 * taken over only while isDragging is true; this class only ever clears it. onTouchEvent then maps
 * each move to the item under the finger and toggles it once per item entered. On finger up, it
 * ends the drag and reports onSelectionFinished.
 */
package ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public final SelectionController selector;
    public boolean isDragging;
    /**
     * Adapter position of the last toggled item; it prevents toggling the same item again while
     * the finger stays on it.
     */
    public int lastPosition;

    public DragSelectTouchListener(@NonNull SelectionController controller) {
        selector = controller;
        lastPosition = RecyclerView.NO_POSITION;
    }

    // touches are only intercepted while a drag selection is in progress
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        // An empty or missing adapter means no interception, even during a drag.
        boolean interceptTouchEvent = isDragging && adapter != null && adapter.getItemCount() > 0;
        if (interceptTouchEvent && event.getAction() == MotionEvent.ACTION_UP) {
            // An up event ends the drag here, so the next gesture is not intercepted.
            isDragging = false;
        }
        return interceptTouchEvent;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        int action = event.getAction();
        View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
        int position = RecyclerView.NO_POSITION;
        // Stays NO_POSITION when no child is under the touch point.
        if (view != null) position = recyclerView.getChildAdapterPosition(view);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // if position == -1
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                // For example, moves over items 3, 3 and then 4 toggle item 3 once and then item
                // 4.
                if (lastPosition == position) {
                    break;
                }
                lastPosition = position;
                // toggle the selection of the item currently being touched
                selector.setSelected(lastPosition, !selector.isSelected(lastPosition));
                break;
            case MotionEvent.ACTION_UP:
                // reset when UP
                isDragging = false;
                selector.onSelectionFinished();
                break;
        }
    }

    /**
     * Left empty: a child's request to disallow interception does not change this listener's
     * state.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
