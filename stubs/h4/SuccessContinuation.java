package h4;

/** Stand-in for the tasks library's continuation that runs on success only. */
public interface SuccessContinuation<T, R> {
    i_2<R> a(T result) throws Exception;
}
