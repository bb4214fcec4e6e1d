package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task (not the real library): always already complete.
 */
public final class AdInitTask {
    public final Object result;
    public final Exception exception;

    public AdInitTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static AdInitTask succeeded(Object result) {
        return new AdInitTask(result, null);
    }

    public boolean isSuccessful() {
        return this.exception == null;
    }

    public Object getResult() {
        return this.result;
    }

    public AdInitTask addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public AdInitTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (this.exception != null) {
            executor.execute(() -> listener.onFailure(this.exception));
        }
        return this;
    }
}
