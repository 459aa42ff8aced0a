// Stand-in for Play Core's tasks (the store's review flow, not served here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
