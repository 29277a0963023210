package d6;

import android.content.Context;

import b5.v_2;

import com.google.firebase.remoteconfig.internal.b_2;

import e6.ConfigCache;
import e6.n_2;

/** Stand-in for the remote config component: one config with its caches in memory. */
public final class o_2 {
    private final f_2 config;

    public o_2(Context context) {
        ConfigCache defaults = new ConfigCache();
        // All work runs on the calling thread, unlike the library's background executors.
        b_2 fetchHandler = new b_2(v_2.INSTANCE, new ConfigCache(),
                context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        config = new f_2(v_2.INSTANCE, defaults, fetchHandler, new n_2(v_2.INSTANCE, new ConfigCache(), defaults));
    }

    /** The default remote config. */
    public f_2 c() {
        return config;
    }
}
