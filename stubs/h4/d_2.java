package h4;

/** Stand-in for the tasks library's completion listener. */
public interface d_2<T> {
    void b(i_2<T> task);
}
