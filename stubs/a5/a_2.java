package a5;

import d6.f_2;

import e6.g_2;
import e6.n_2;

import h4.SuccessContinuation;
import h4.i_2;
import h4.l_2;

/** Stand-in for activation: a fetched container newer than the activated one becomes the activated one. */
public final class a_2 implements SuccessContinuation<Void, Boolean> {
    private final f_2 config;

    public a_2(f_2 config) {
        this.config = config;
    }

    @Override
    public i_2<Boolean> a(Void result) {
        g_2 fetched = n_2.a(config.f.e);
        g_2 activated = n_2.a(config.g.c);
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return l_2.e(false);
        }
        // The fetched cache is left filled here, whereas the library's activate clears it after
        // copying.
        config.g.c.c(fetched);
        return l_2.e(true);
    }
}
