package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimator {

    /**
     * Build an animator to apply a reveal effect on a specific view.
     * @param widget the Widget to animate
     * @param centerX the X position of the reveal center in pixels
     * @param centerY the Y position of the reveal center in pixels
     * @param endRadius the end radius for the view in pixels
     * @return animator to run in order to start reveal
     */
    public static Animator createRevealAnimator(CircularRevealWidget widget, float centerX, float centerY, float endRadius) {
        // Animator to define start and end point of the reveal
        ObjectAnimator revealAnimator = ObjectAnimator.ofObject(widget,
                CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        // Read after the property animator is built; its current radius becomes the start radius
        // of the clipping reveal.
        CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();

        if (revealInfo == null) {
            // Without a start RevealInfo there is no radius to grow from, so the animation cannot
            // be built.
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }

        // The framework reveal takes integer pixel centers, so fractional centers are truncated
        // here.
        Animator hullReveal = ViewAnimationUtils.createCircularReveal((View) widget, (int) centerX, (int) centerY, revealInfo.radius, endRadius);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both run together so the drawn circle and the view's clip grow in step; running them in
        // sequence would show one without the other.
        animatorSet.playTogether(revealAnimator, hullReveal);
        return animatorSet;
    }

}
