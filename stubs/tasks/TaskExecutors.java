package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task executors (not the real library): runs on the caller.
 */
public final class TaskExecutors {
    /**
     * Runs each task right away on the calling thread, unlike Play services, whose main-thread
     * executor posts it to the main looper.
     */
    public static final Executor MAIN_THREAD = Runnable::run;
}
