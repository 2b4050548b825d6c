/*
 * Holds an immutable snapshot of an unsent-document queue with value equality, a readable string
 * form and a 72-hour age check. The masked constructor lets callers mark fields to be zeroed or
 * nulled, then delegates to the full constructor. isExpired reads only unsentCount, firstAt and
 * the caller's clock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Снимок очереди на ОФД: число неотправленных документов, первый из них
 * и сведения о последнем обмене.
 */
public final class OfdQueueState {
    /** Всего неотправленных документов. */
    public final int unsentCount;
    public final long firstNumber;
    public final long firstAt;
    public final Boolean eod;
    public final boolean autoEod;
    public final long lastExchangeAt;
    public final String lastExchangeError;

    /**
     * Конструктор со значениями по умолчанию: биты [defaultsMask] отмечают поля,
     * которые берутся по умолчанию; autoEod всегда false, lastExchangeError всегда "".
     */
    public OfdQueueState(int unsentCount, long firstNumber, long firstAt, Boolean eod, long lastExchangeAt,
                         int defaultsMask) {
        // Bit 2 zeroes firstNumber, bit 4 zeroes firstAt, bit 8 nulls eod and bit 0x20 zeroes
        // lastExchangeAt; unsentCount is always kept. Example: mask 0x0A keeps firstAt and
        // lastExchangeAt, sets firstNumber to 0 and sets eod to null.
        this(unsentCount, (defaultsMask & 2) != 0 ? 0L : firstNumber, (defaultsMask & 4) != 0 ? 0L : firstAt,
                (defaultsMask & 8) != 0 ? null : eod, false, (defaultsMask & 0x20) != 0 ? 0L : lastExchangeAt, "");
    }

    public OfdQueueState(int unsentCount, long firstNumber, long firstAt, Boolean eod, boolean autoEod,
                         long lastExchangeAt, String lastExchangeError) {
        this.unsentCount = unsentCount;
        this.firstNumber = firstNumber;
        this.firstAt = firstAt;
        this.eod = eod;
        this.autoEod = autoEod;
        this.lastExchangeAt = lastExchangeAt;
        this.lastExchangeError = lastExchangeError;
    }

    /**
     * true, если есть неотправленные документы и старейший из них ждёт больше 72 ч.
     * Ноль неотправленных или неизвестный момент — никогда.
     */
    public static boolean isExpired(OfdQueueState state, long now) {
        if (state.unsentCount > 0) {
            long firstAt = state.firstAt;
            // A firstAt of 0 or less is treated as unknown. 259200000 ms is 72 × 3,600,000. With
            // firstAt 1,000 and now 259,201,001 the difference is 259,200,001, so the queue counts
            // as expired; a difference of exactly 72 h does not.
            if (firstAt > 0L && now - firstAt > 259200000L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfdQueueState)) {
            return false;
        }
        OfdQueueState other = (OfdQueueState) o;
        if (unsentCount != other.unsentCount) {
            return false;
        }
        if (firstNumber != other.firstNumber) {
            return false;
        }
        if (firstAt != other.firstAt) {
            return false;
        }
        // eod is nullable, so it goes through Equality.areEqual instead of a direct comparison.
        if (!Intrinsics.areEqual(eod, other.eod)) {
            return false;
        }
        if (autoEod != other.autoEod) {
            return false;
        }
        if (lastExchangeAt != other.lastExchangeAt) {
            return false;
        }
        if (!Intrinsics.areEqual(lastExchangeError, other.lastExchangeError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines every field that equals compares, in the same order, with multiplier 31, so
        // equal snapshots hash alike; a null eod adds 0.
        int hash = ((Integer.hashCode(unsentCount) * 31 + Long.hashCode(firstNumber)) * 31 + Long.hashCode(firstAt)) * 31;
        Boolean eod = this.eod;
        int hash1 = ((((hash + (eod == null ? 0 : eod.hashCode())) * 31 + Boolean.hashCode(autoEod)) * 31)
                + Long.hashCode(lastExchangeAt)) * 31;
        // lastExchangeError is dereferenced here, so hashCode needs it non-null; the masked
        // constructor always supplies an empty string.
        return lastExchangeError.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OfdQueue(unsent=");
        builder.append(unsentCount);
        builder.append(", firstNumber=");
        builder.append(firstNumber);
        builder.append(", firstAt=").append(firstAt).append(", eod=");
        return builder.append(eod).append(", autoEod=").append(autoEod).append(", lastExchangeAt=").append(lastExchangeAt)
                .append(", lastExchangeError=").append(lastExchangeError).append(")").toString();
    }
}
