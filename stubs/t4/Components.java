package t4;

import d6.o_2;

/** Stand-in for the app's components: gives the component of a class. */
public final class Components {
    private final o_2 remoteConfig;

    Components(o_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public Object a(Class<?> type) {
        return type == o_2.class ? remoteConfig : null;
    }
}
