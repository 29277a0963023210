package t4;

import android.app.ActivityThread;
import android.app.Application;

import d6.o_2;

/** Stand-in for the default app object: one for each running Application, holding the remote config component. */
public final class e_2 {
    private static e_2 instance;

    private final Application application;
    public final Components d;

    private e_2(Application application) {
        this.application = application;
        d = new Components(new o_2(application));
    }

    public static e_2 b() {
        // Unlike the library, which throws when no default app exists, this builds one.
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new e_2(current);
        }
        return instance;
    }

    /** Checks that the app is not deleted: nothing deletes it here. */
    public void a() {
    }
}
