/*
 * Counts consecutive answers that match an expected position and reports when five arrive with no
 * gap over 1500 ms between them. A mismatch, a new expected position or reaching the threshold
 * clears the count, the time and the stored position, then stores the expected position again.
 */
package unnamed;

/**
 * Считает подряд идущие совпадения позиции с ожидаемой.
 * Серия обрывается, если между совпадениями прошло больше 1,5 с.
 */
public final class StreakCounter {

    private static final long RESET_GAP_MS = 1_500L;
    private static final int ESCALATE_FROZEN = 5;

    public int streakFrozen = 0;
    public Long lastFrozenMs = null;
    public Integer streakFrozenPosition = null;

    /**
     * Зафиксировать ответ. Возвращает true, когда серия достигла порога (после чего сбрасывается).
     */
    public final boolean advanceStreak(int position, long nowMs, int expectedPosition) {
        var pos = streakFrozenPosition;
        if (pos == null || pos != expectedPosition) {
            streakFrozen = 0;
            lastFrozenMs = null;
            streakFrozenPosition = null;
            streakFrozenPosition = expectedPosition;
        }
        if (position != expectedPosition) {
            streakFrozen = 0;
            lastFrozenMs = null;
            streakFrozenPosition = null;
            streakFrozenPosition = expectedPosition;
            return false;
        }
        final var prevMs = lastFrozenMs;
        // A missing previous time or a clock that went backwards also restarts the count at 1.
        // Example: hits at 0, 1000, 2000, 3000 and 4000 ms count from 1 to 5, and the fifth
        // returns true. A hit 1501 ms after the last one restarts at 1.
        final boolean contiguous = (prevMs != null && nowMs >= prevMs && nowMs - prevMs <= RESET_GAP_MS);
        streakFrozen = contiguous ? streakFrozen + 1 : 1;
        lastFrozenMs = nowMs;

        if (streakFrozen >= ESCALATE_FROZEN) {
            streakFrozen = 0;
            lastFrozenMs = null;
            streakFrozenPosition = null;
            streakFrozenPosition = expectedPosition;
            return true;
        }
        return false;
    }
}
