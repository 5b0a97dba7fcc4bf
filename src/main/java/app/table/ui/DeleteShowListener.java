/*
 * Mirrors DeleteHideListener. At animation start it removes deleteStart from layout and makes
 * deleteEnd and the background visible. The other callbacks leave the views untouched, so this
 * state lasts until something resets it.
 */
package app.table.ui;

import android.animation.Animator;
import android.view.View;

public final class DeleteShowListener implements Animator.AnimatorListener {
    public final HandRowViewHolder holder;

    public DeleteShowListener(HandRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        holder.binding.deleteStart.setVisibility(View.GONE);
        holder.binding.deleteEnd.setVisibility(View.VISIBLE);
        holder.binding.background.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
