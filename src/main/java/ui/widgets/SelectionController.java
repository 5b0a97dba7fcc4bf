package ui.widgets;

/**
 * Position-indexed selection state that DragSelectTouchListener toggles during a drag.
 */
public interface SelectionController {

    boolean isSelected(int position);

    void setSelected(int position, boolean selected);

    boolean isSelectable(int position);

    void selectAll();

    void endDragSelection();
}
