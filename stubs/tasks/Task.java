package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task (not the real library): always already complete.
 */
public final class Task {
    public final Object result;
    public final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static Task succeeded(Object result) {
        return new Task(result, null);
    }

    public boolean isSuccessful() {
        return this.exception == null;
    }

    public Object getResult() {
        return this.result;
    }

    /**
     * Calls the listener at once on the calling thread, unlike Play services, which runs it on the
     * main thread after the task completes.
     */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (this.exception != null) {
            executor.execute(() -> listener.onFailure(this.exception));
        }
        return this;
    }
}
