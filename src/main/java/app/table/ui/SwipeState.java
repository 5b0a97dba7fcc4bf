/*
 * Holds the last horizontal swipe offset seen by PlayerSwipeCallback.
 */
package app.table.ui;

public final class SwipeState {
    public float lastDx = 0.0f;
}
