/*
 * Holds the executor, defaults cache, fetch handler and getter only.
 */
package d6;

import com.google.firebase.remoteconfig.internal.b_2;

import e6.ConfigCache;
import e6.n_2;

import java.util.concurrent.Executor;

/** Stand-in for the remote config. */
public final class f_2 {
    public final Executor b;
    public final ConfigCache e;
    public final b_2 f;
    public final n_2 g;

    public f_2(Executor executor, ConfigCache defaults, b_2 fetchHandler, n_2 getter) {
        b = executor;
        e = defaults;
        f = fetchHandler;
        g = getter;
    }
}
