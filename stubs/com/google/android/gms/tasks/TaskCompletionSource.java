// Stand-in for the Play services TaskCompletionSource, which is not served here: it keeps the first
// result set on it.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private boolean complete;
    private T result;

    public synchronized boolean trySetResult(T result) {
        if (complete) {
            return false;
        }
        this.result = result;
        complete = true;
        return true;
    }
}
