// Stand-in for the Play services Task, which is not served here: a task that has already finished
// with its result, so a listener added to it runs at once.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    /**
     * Runs the listener before returning, on the calling thread, unlike Play services, which calls
     * it later on the main thread.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
