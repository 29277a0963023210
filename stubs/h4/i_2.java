package h4;

import android.app.Activity;

import java.util.concurrent.Executor;

/** Stand-in for the tasks library's task: done when made, with a result or the exception that failed it. */
public final class i_2<T> {
    final T result;
    final Exception exception;

    i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Runs the continuation on success; a failed task passes its exception on. */
    public <R> i_2<R> p(Executor executor, SuccessContinuation<T, R> continuation) {
        if (exception != null) {
            return new i_2<>(null, exception);
        }
        return l_2.run(executor, () -> continuation.a(result));
    }

    /** Runs the continuation whether the task succeeded or failed. */
    public <R> i_2<R> i(Executor executor, Continuation<T, R> continuation) {
        return l_2.run(executor, () -> continuation.a(this));
    }

    /** Tells the listener that the task is done. */
    public i_2<T> b(Activity activity, d_2<T> listener) {
        // The listener is called at once on this thread and the activity is ignored, unlike the
        // tasks library.
        listener.b(this);
        return this;
    }

    public boolean n() {
        return exception == null;
    }
}
