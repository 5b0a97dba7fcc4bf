/*
 * Callbacks a drag-selection touch handler uses to query and toggle item selection by adapter
 * position.
 */
package ui.widgets;

public interface SelectionController {

    boolean isSelected(int position);

    void setSelected(int position, boolean selected);

    boolean isIndexSelectable(int position);

    void onSelectionStarted();

    void onSelectionFinished();
}
