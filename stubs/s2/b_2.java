package s2;

/** Stand-in for the ads start-up listener. */
public interface b_2 {
    void a();
}
