/*
 * Holds four task queues, one for each item animation kind. When the matching animation finishes,
 * every task waiting in that queue runs in first-in first-out order. Each queue is drained
 * completely on each event, and the other queues are left untouched.
 */
package ui.widgets;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskQueues implements SelectionItemAnimator.AnimationListener {

    /**
     * Each queue is emptied as its animation finishes, so a task runs at most once.
     */
    public final Queue<Runnable> removeQueue;
    public final Queue<Runnable> addQueue;
    public final Queue<Runnable> moveQueue;
    public final Queue<Runnable> changeQueue;

    {
        removeQueue = new ArrayDeque<>();
        addQueue = new ArrayDeque<>();
        moveQueue = new ArrayDeque<>();
        changeQueue = new ArrayDeque<>();
    }

    @Override
    public void onRemoveAnimation() {
        // The loop checks emptiness again after each task, so a task queued by a running task into
        // the same queue runs in this same drain.
        while (!removeQueue.isEmpty()) {
            Runnable task = removeQueue.poll();
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public void onChangeAnimation() {
        while (!changeQueue.isEmpty()) {
            Runnable task = changeQueue.poll();
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public void onAddAnimation() {
        while (!addQueue.isEmpty()) {
            Runnable task = addQueue.poll();
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public void onMoveAnimation() {
        while (!moveQueue.isEmpty()) {
            Runnable task = moveQueue.poll();
            if (task != null) {
                task.run();
            }
        }
    }
}
