/*
 * Item animator that sends each finished remove, change, move and add animation to every
 * registered AnimationListener. When animationsEnabled is false, moves skip the animation and are
 * reported finished at once. The listener hooks are the onXFinished callbacks, which
 * RecyclerView's item animator calls when each holder's animation ends.
 */
package ui.widgets;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SelectionItemAnimator extends DefaultItemAnimator {

    /**
     * When false, animateMove finishes moves immediately instead of animating them.
     */
    public boolean animationsEnabled = true;
    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being sent
     * without a concurrent modification error.
     */
    public final CopyOnWriteArrayList<AnimationListener> listeners;

    public SelectionItemAnimator() {
        super();
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean animateMove(
            @NonNull RecyclerView.ViewHolder holder,
            int fromX,
            int fromY,
            int toX,
            int toY
    ) {
        if (!animationsEnabled) {
            // Notifies listeners first, then tells RecyclerView the holder is done, so the view is
            // not left waiting for an animation.
            onMoveFinished(holder);
            dispatchAnimationFinished(holder);
            // Returning false means no pending animation needs to run for this holder.
            return false;
        }
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public void onRemoveFinished(@NonNull RecyclerView.ViewHolder item) {
        // Each listener is called once for every holder whose removal finishes.
        for (AnimationListener i : listeners) {
            i.onRemoveAnimation();
        }
    }

    @Override
    public void onChangeFinished(@NonNull RecyclerView.ViewHolder item, boolean oldItem) {
        for (AnimationListener i : listeners) {
            i.onChangeAnimation();
        }
    }

    @Override
    public void onMoveFinished(@NonNull RecyclerView.ViewHolder item) {
        for (AnimationListener i : listeners) {
            i.onMoveAnimation();
        }
    }

    @Override
    public void onAddFinished(@NonNull RecyclerView.ViewHolder item) {
        for (AnimationListener i : listeners) {
            i.onAddAnimation();
        }
    }

    public interface AnimationListener {

        void onRemoveAnimation();

        void onChangeAnimation();

        void onAddAnimation();

        void onMoveAnimation();
    }
}
