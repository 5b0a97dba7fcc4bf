/*
 * Lets the user reorder player rows by dragging and remove them by swiping, writing both changes
 * into the table view model's state. For horizontal movement it moves the row's foreground by
 * hand, lifting it above its siblings and saving the prior elevation in a view tag. Once the row
 * passes 150 px either way, it starts a circular reveal on the background. clearView later
 * restores that elevation and resets the translation and the delete animation, and one SwipeState
 * per callback remembers the last horizontal offset so a change of swipe direction resets the
 * animation.
 */
package app.table.ui;

import android.animation.Animator;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import app.poker.RangeSource;
import kotlin.collections.CollectionsKt;
import androidx.core.view.ViewCompat;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PlayerSwipeCallback extends ItemTouchHelper.Callback {
    public static final Companion Companion = new Companion(null);
    public final TableViewModel tableViewModel;
    /**
     * Shared by every row this callback handles; lastDx holds the offset of the previous
     * hand-drawn frame, whichever row it came from.
     */
    public final SwipeState swipeState = new SwipeState();

    public PlayerSwipeCallback(TableViewModel tableViewModel) {
        Intrinsics.checkNotNullParameter(tableViewModel, "tableViewModel");
        this.tableViewModel = tableViewModel;
    }

    // Player rows drag up/down to reorder and swipe left/right to delete.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Rows of any other holder type get no flags and can be neither dragged nor swiped.
        return viewHolder instanceof HandRowViewHolder ? 199695 : 0;
    }

    // Swaps the two players in the table state while dragging.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Positions of NO_POSITION (-1) or at or past the player count are rejected with false, so
        // a drag onto such a position changes nothing.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (!(fromPosition >= 0 && fromPosition < tableViewModel.getPlayerCount())) {
            return false;
        }
        if (!(toPosition >= 0 && toPosition < tableViewModel.getPlayerCount())) {
            return false;
        }
        TableViewModel tableViewModel = this.tableViewModel;
        // Swaps in a mutable copy of the players list and publishes a new state holding it; e.g.
        // moving index 2 onto 1 turns [A, B, C] into [A, C, B]. Returning true tells
        // ItemTouchHelper the move happened.
        List<RangeSource> list = CollectionsKt.toMutableList(tableViewModel.mutableState.getValue().players);
        Collections.swap(list, fromPosition, toPosition);
        MutableStateFlow<TableUiState> stateFlow = tableViewModel.mutableState;
        stateFlow.setValue(TableUiState.copy(stateFlow.getValue(), null, null, list, null, null, 27));
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        Objects.requireNonNull(swipeState);
        if (viewHolder instanceof HandRowViewHolder) {
            HandRowViewHolder holder = (HandRowViewHolder) viewHolder;
            // onChildDraw moves and raises the foreground rather than itemView, so its elevation
            // and translation are undone here; super only resets what the default drawing changed.
            View foreground = holder.getForeground();
            Object originalTag = foreground.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalTag instanceof Float) {
                float originalElevation = ((Number) originalTag).floatValue();
                ViewCompat.setElevation(foreground, originalElevation);
            }
            // Clearing the tag makes the next swipe save the elevation afresh instead of treating
            // this row as already raised.
            foreground.setTag(R.id.item_touch_helper_previous_elevation, null);
            foreground.setTranslationX(0.0f);
            foreground.setTranslationY(0.0f);
            holder.resetDeleteAnimation();
        }
    }

    // Removes the swiped player.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // getAdapterPosition returns -1 when the row no longer has a valid position; such swipes,
        // and positions beyond the player count, remove nothing.
        int position = viewHolder.getAdapterPosition();
        if (!(position >= 0 && position < tableViewModel.getPlayerCount())) {
            return;
        }
        tableViewModel.removePlayerAt(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Objects.requireNonNull(swipeState);
        if (viewHolder != null && viewHolder instanceof HandRowViewHolder) {
            ((HandRowViewHolder) viewHolder).getForeground();
        }
    }

    // Moves the foreground of a swiped row and reveals the delete background past 150px.
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only frames with no vertical offset are drawn by hand. Any frame with vertical movement,
        // such as a drag, falls back to ItemTouchHelper's default drawing of the whole row.
        if (dY == 0.0f) {
            Objects.requireNonNull(swipeState);
            if (viewHolder instanceof HandRowViewHolder) {
                HandRowViewHolder holder = (HandRowViewHolder) viewHolder;
                View foreground = holder.getForeground();
                // Raising happens once, on the first active frame, because the saved tag marks a
                // row already raised. The foreground goes 1 above the highest other child, e.g.
                // siblings at 2 and 4 put it at 5, and its prior elevation is stored for
                // clearView.
                if (isCurrentlyActive && foreground.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                    float originalElevation = ViewCompat.getElevation(foreground);
                    int childCount = recyclerView.getChildCount();
                    float newElevation = 0.0f;
                    for (int i = 0; i < childCount; i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view != foreground) {
                            float currentElevation = ViewCompat.getElevation(view);
                            if (currentElevation > newElevation) {
                                newElevation = currentElevation;
                            }
                        }
                    }
                    ViewCompat.setElevation(foreground, newElevation + 1.0f);
                    foreground.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(originalElevation));
                }
                foreground.setTranslationX(dX);
                foreground.setTranslationY(dY);
                // Past 150 px to the right, the reveal grows from the centre of deleteStart with a
                // radius reaching from deleteStart's x to the background's right edge, e.g. width
                // 1000 and x 40 give 960. The null check starts no second animation while
                // deleteAnimator is set.
                if (dX > 150.0f) {
                    if (holder.deleteAnimator == null) {
                        int centerX = (int) (holder.binding.deleteStart.getX() + holder.binding.deleteStart.getWidth() / 2);
                        int centerY = holder.binding.background.getHeight() / 2;
                        float radius = holder.binding.background.getWidth() - holder.binding.deleteStart.getX();
                        Animator animator = ViewAnimationUtils.createCircularReveal(holder.binding.background, centerX, centerY, 0.0f, radius);
                        animator.setDuration(500L);
                        animator.addListener(new DeleteHideListener(holder));
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        holder.deleteAnimator = animator;
                    }
                } else if (dX < -150.0f) {
                    // Past 150 px to the left, the reveal grows from deleteEnd's position instead,
                    // with the same vertical centre, radius and 500 ms timing.
                    if (holder.deleteAnimator == null) {
                        int centerX = (int) (holder.binding.deleteEnd.getX() + holder.binding.deleteStart.getWidth() / 2);
                        int centerY = holder.binding.background.getHeight() / 2;
                        float radius = holder.binding.background.getWidth() - holder.binding.deleteStart.getX();
                        Animator animator = ViewAnimationUtils.createCircularReveal(holder.binding.background, centerX, centerY, 0.0f, radius);
                        animator.setDuration(500L);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addListener(new DeleteShowListener(holder));
                        animator.start();
                        holder.deleteAnimator = animator;
                    }
                } else if (dX == 0.0f || (dX < 0.0f && 0.0f <= this.swipeState.lastDx) || (this.swipeState.lastDx <= 0.0f && 0.0f < dX)) {
                    holder.resetDeleteAnimation();
                }
                // Stored on every hand-drawn frame, so the next frame's crossing test compares
                // against this one.
                this.swipeState.lastDx = dX;
            }
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        if (dY == 0.0f) {
            Objects.requireNonNull(swipeState);
            if (viewHolder != null && (viewHolder instanceof HandRowViewHolder)) {
                ((HandRowViewHolder) viewHolder).getForeground();
            }
        } else {
            View itemView = viewHolder.itemView;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
