/*
 * When the held row's animation starts, makes its deleteStart view and background visible and
 * removes deleteEnd from layout; the end, cancel and repeat callbacks do nothing, so the views
 * keep these states afterwards.
 */
package app.table.ui;

import android.animation.Animator;
import android.view.View;

public final class DeleteHideListener implements Animator.AnimatorListener{
    public final HandRowViewHolder holder;

    public DeleteHideListener(HandRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        holder.binding.deleteStart.setVisibility(View.VISIBLE);
        holder.binding.deleteEnd.setVisibility(View.GONE);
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
