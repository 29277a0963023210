package r3;

/** Stand-in for the remote config's listener. */
public interface b_2 {
    void a(e6.g_2 config);
}
