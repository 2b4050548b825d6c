/*
 * Callback selected by kind that takes a string result and updates the till shift record held by
 * AutoShiftManager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TillClosingFunction implements Function1 {
    public final int kind;
    public final AutoShiftManager owner;

    public TillClosingFunction(AutoShiftManager autoShiftManager, int i) {
        this.kind = i;
        this.owner = autoShiftManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AutoShiftManager autoShiftManager = this.owner;
        switch (i) {
            case 0:
                String it = (String) obj;
                // Kind 0 acts only outside bridge mode: it logs the string, saves a copy of the
                // current close-day record with its boolean slot set to true, then calls config.j.
                if (!autoShiftManager.isBridgeMode()) {
                    RemoteLogger.logLine("till", "терминал отказал без сверки итогов: " + it + " — сверка сейчас");
                    autoShiftManager.saveShiftRecord(ShiftRecord.copy(autoShiftManager.loadTerminalCloseDay(), 0L, 0L, 0, 0L, true, null, false, 0L, 0, null, 1007));
                    autoShiftManager.config.j(unit);
                }
                return unit;
            default:
                String it2 = (String) obj;
                // Other kinds save a copy carrying the new string only when it differs from
                // savedValue, so repeating the same value writes nothing.
                if (!it2.equals(autoShiftManager.loadTerminalCloseDay().savedValue)) {
                    autoShiftManager.saveShiftRecord(ShiftRecord.copy(autoShiftManager.loadTerminalCloseDay(), 0L, 0L, 0, 0L, false, it2, false, 0L, 0, null, 991));
                }
                return unit;
        }
    }
}
