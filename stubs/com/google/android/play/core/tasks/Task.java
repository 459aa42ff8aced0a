// Stand-in for Play Core's tasks (the store's review flow, not served here): a task that has
// already succeeded, so each listener runs at once.
package com.google.android.play.core.tasks;

public class Task<T> {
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

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** A task that succeeded never fails. */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
