/*
 * Returns one of three results depending on mode, all read from the shared SessionSource. Mode 0
 * returns currentValue(). Mode 1 returns the active record's flags, or null when no record is
 * active. Any other mode reapplies those flags under the record's lock and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveSessionProvider implements Function0 {
    public final int mode;
    public final SessionSource source;

    public ActiveSessionProvider(SessionSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Values other than 0 and 1 all take the reapply branch, not an error.
        switch (this.mode) {
            case 0:
                return this.source.currentValue();
            case 1:
                SessionRecord currentSession = this.source.activeRecord();
                if (currentSession != null) {
                    Object filterFlags = currentSession.flags;
                    return filterFlags;
                }
                return null;
            default:
                SessionRecord activeSession = this.source.activeRecord();
                if (activeSession != null) {
                    // The flags are read and passed back to reapply while holding the record's own
                    // lock object.
                    synchronized (activeSession.lock) {
                        activeSession.reapply(activeSession.flags);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
