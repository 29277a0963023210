package d6;

/** Stand-in for the remote config's settings. */
public final class k_2 {
    final long minimumFetchIntervalInSeconds;

    public k_2(a_2 builder) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    /** The settings' builder. */
    public static class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.b_2.i_3;
    }
}
