/*
 * Runnable that forwards to the target's execute, with the mode deciding whether a null target is
 * tolerated.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final ActionTarget target;

    public ActionRunnable(ActionTarget target, int flag) {
        this.mode = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                target.execute();
                return;
            case 1:
                // Only mode 1 checks for null; every other mode calls execute directly and fails
                // on a null target.
                if (target != null) {
                    target.execute();
                }
                return;
            default:
                target.execute();
                return;
        }
    }
}
