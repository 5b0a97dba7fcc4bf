package app.broadcast;

/**
 * A listener which receives changes in a state of some kind.
 */
public abstract interface StateListener<StateT>
{
    /**
     * Receives a new state. Each invocation will be passed a StateT whose contents may or may
     * not be different than the prior invocation.
     *
     * @param state the new state.
     */
    void onStateChanged(StateT state);
}
