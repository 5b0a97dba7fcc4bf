/*
 * Draws a divider drawable below each RecyclerView item that the selector accepts. getItemOffsets
 * reserves the divider's intrinsic height under those items, and onDraw paints the divider into
 * that gap. Both use adapter positions, so the selector decides by position in the adapter, not by
 * child index.
 */
package ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Has no members; it is kept only as a static holder.
     */
    public static final DividerCompanion Companion = new DividerCompanion();

    /**
     * A selector that decorates every position.
     */
    public static final ItemSelector SELECT_ALL = new ItemSelector() {
        @Override
        public boolean shouldDecorate(int position) {
            return true;
        }
    };

    public final Drawable divider;
    public final ItemSelector selector;
    public final int dividerHeight;

    public DividerItemDecoration(@NonNull Context context, @NonNull ItemSelector selector) {
        super();

        this.selector = selector;
        Drawable divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_divider);
        if (divider == null) {
            // Fails at construction if the divider drawable cannot be loaded.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.divider = divider;
        // getIntrinsicHeight returns -1 for a drawable with no intrinsic size, so the divider
        // shape must define a height.
        dividerHeight = this.divider.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect rect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State s
    ) {
        // reserve space below each item that gets a divider
        int position = parent.getChildAdapterPosition(view);
        // Leaves the offsets unchanged for a view that has no adapter position.
        if (position == RecyclerView.NO_POSITION) return;

        // Sets 0 explicitly, so an item the selector skips reserves no space.
        rect.bottom = selector.shouldDecorate(position) ? dividerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount <= 0) return;

        // The check above guarantees at least one child; the loop stops after the last child.
        for (int i = 0; ; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Drawing stops at the first child that has no adapter position, so children after it
            // get no divider.
            if (position == RecyclerView.NO_POSITION) return;

            if (selector.shouldDecorate(position)) {
                int left = parent.getPaddingLeft();
                // The divider starts at the child's bottom edge, which is the space getItemOffsets
                // reserved.
                int top = view.getBottom();
                int right = parent.getWidth() - parent.getPaddingEnd();
                int bottom = top + dividerHeight;
                divider.setBounds(new Rect(left, top, right, bottom));
                divider.draw(canvas);
            }
            if (i + 1 >= childCount) break;
        }
    }

    public static final class DividerCompanion {
    }

    public interface ItemSelector {

        boolean shouldDecorate(int position);
    }
}
