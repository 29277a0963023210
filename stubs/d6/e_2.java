package d6;

import java.util.concurrent.Callable;

/** Stand-in: stores the remote config's settings in its metadata. */
public final class e_2 implements Callable<Void> {
    private final f_2 config;
    private final k_2 settings;

    public e_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is stored; the library also stores the fetch timeout.
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
        return null;
    }
}
