/*
 * Executor whose behaviour is fixed by a mode given at construction: mode 0 passes each task to
 * dispatch, and any other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    private final void dispatch(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                dispatch(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
