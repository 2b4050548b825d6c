/*
 * One shift-closing operation as ShiftTransitions moves it: its id and the shift it closes, when
 * it started, whether the next shift is to be opened, the step it waits at (settlement, slip, z,
 * open, done), the settlement report's id, operator and time, and the closing attempts recorded.
 */
package unnamed;

public final class ShiftOperation {
    public final String shiftId;
    public final int shiftNumber;
    public final long startedAtMillis;
    public final boolean reopenRequested;
    public final String step;
    public final String reportId;
    public final String operatorId;
    public final Long reportTime;
    public final int closeAttempts;

    public ShiftOperation(String shiftId, int shiftNumber, long startedAtMillis, boolean reopenRequested, String step, String reportId, String operatorId, Long reportTime, int closeAttempts) {
        this.shiftId = shiftId;
        this.shiftNumber = shiftNumber;
        this.startedAtMillis = startedAtMillis;
        this.reopenRequested = reopenRequested;
        this.step = step;
        this.reportId = reportId;
        this.operatorId = operatorId;
        this.reportTime = reportTime;
        this.closeAttempts = closeAttempts;
    }

    /** True once the operation has gone through all its steps, so its result stands. */
    public boolean isDone() {
        return "done".equals(step);
    }

    /**
     * A copy where each clear bit of mask takes the argument: 0x40 step, 0x80 reportId, 0x100
     * operatorId, 0x200 reportTime, 0x2000 closeAttempts; the other fields are always kept.
     */
    public static ShiftOperation copy$default(ShiftOperation op, String step, String reportId, String operatorId, Long reportTime, int closeAttempts, int mask) {
        return new ShiftOperation(op.shiftId, op.shiftNumber, op.startedAtMillis, op.reopenRequested,
                (mask & 0x40) == 0 ? step : op.step,
                (mask & 0x80) == 0 ? reportId : op.reportId,
                (mask & 0x100) == 0 ? operatorId : op.operatorId,
                (mask & 0x200) == 0 ? reportTime : op.reportTime,
                (mask & 0x2000) == 0 ? closeAttempts : op.closeAttempts);
    }

    @Override
    public String toString() {
        return "ShiftOperation(shiftId=" + shiftId + ", shiftNumber=" + shiftNumber + ", step=" + step + ", closeAttempts=" + closeAttempts + ")";
    }
}
