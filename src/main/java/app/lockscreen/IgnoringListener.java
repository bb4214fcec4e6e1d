package app.lockscreen;

import callbacks.ExceptionListener;

import tasks.Task;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

// Listener that ignores every result.
public final class IgnoringListener implements OnFailureListener, OnSuccessListener, ExceptionListener {
    /**
     * The value passed to the constructor has no visible effect.
     */
    public final int id;

    public IgnoringListener(int id) {
        this.id = id;
    }

    @Override // tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The exception is neither logged nor rethrown, so a failure passing through this listener
        // leaves no trace.
    }

    @Override // tasks.OnSuccessListener
    public final void onSuccess(Task task) {
    }
}
