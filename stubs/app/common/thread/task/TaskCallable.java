package app.common.thread.task;

/**
 * Stand-in for an outside task helper (app.common.thread.task, no known published name): work to
 * run off the main thread, returning its result.
 */
public interface TaskCallable<T> {

    T call() throws Exception;
}
