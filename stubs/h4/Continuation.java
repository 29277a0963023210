package h4;

/** Stand-in for the tasks library's continuation that runs once the task is done. */
public interface Continuation<T, R> {
    i_2<R> a(i_2<T> task) throws Exception;
}
