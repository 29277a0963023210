package h4;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the tasks library's helpers. */
public final class l_2 {
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        return run(executor, () -> e(callable.call()));
    }

    /** A task done with the given value. */
    public static <T> i_2<T> e(T value) {
        return new i_2<>(value, null);
    }

    /** Runs the work through the executor; a thrown exception fails the task. */
    static <T> i_2<T> run(Executor executor, Callable<i_2<T>> work) {
        // Unlike the tasks library, this returns null unless the executor runs the work inline.
        Object[] done = new Object[1];
        executor.execute(() -> {
            try {
                done[0] = work.call();
            } catch (Exception e) {
                done[0] = new i_2<T>(null, e);
            }
        });
        @SuppressWarnings("unchecked")
        i_2<T> task = (i_2<T>) done[0];
        return task;
    }
}
