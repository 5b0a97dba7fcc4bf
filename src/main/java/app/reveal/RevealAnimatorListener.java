/*
 * Ties a circular reveal widget's drawing cache to an animation's lifetime, building it at start
 * and releasing it at end.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so a cancelled reveal still frees the cache.
        target.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        target.buildCircularRevealCache();
    }
}
