/*
 * Gives empty bodies to the resume, pause and cancel callbacks, so subclasses still implement only
 * the start and end callbacks.
 */
package ui.widgets;

import android.transition.Transition;

import androidx.annotation.NonNull;

public abstract class TransitionAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }
}
