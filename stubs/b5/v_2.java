package b5;

import java.util.concurrent.Executor;

/** Stand-in for the tasks library's direct executor: runs the work on the calling thread. */
public enum v_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
