package e6;

import java.util.HashSet;
import java.util.concurrent.Executor;

/** Stand-in for the remote config's value getter. */
public final class n_2 {
    public final HashSet<r3.b_2> a = new HashSet<>();
    public final Executor b;
    public final ConfigCache c;
    public final ConfigCache d;

    public n_2(Executor executor, ConfigCache activated, ConfigCache defaults) {
        b = executor;
        c = activated;
        d = defaults;
    }

    /** The cache's container, or null. */
    public static g_2 a(ConfigCache cache) {
        return cache.container;
    }
}
