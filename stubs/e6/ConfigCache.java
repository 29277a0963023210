package e6;

import h4.i_2;
import h4.l_2;

/** Stand-in for the remote config's container cache, held in memory. */
public final class ConfigCache {
    g_2 container;

    public i_2<g_2> c(g_2 value) {
        container = value;
        return l_2.e(value);
    }

    public i_2<g_2> b() {
        return l_2.e(container);
    }
}
