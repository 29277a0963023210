package e6;

/** Stand-in: hands the active config to a config listener. */
public final class m_2 implements Runnable {
    private final r3.b_2 listener;
    private final g_2 config;

    public m_2(r3.b_2 listener, g_2 config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        listener.a(config);
    }
}
