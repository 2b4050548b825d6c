/*
 * Holds constants: a zero index and the epoch-day numbers of the earliest and latest LocalDate.
 */
package unnamed;

import java.time.LocalDate;

/**
 *  időintervallum.
 */
abstract public class DateRange {

    public static final int ZERO_INDEX = 0;

    public static final long MIN_EPOCH_DAY = LocalDate.MIN.toEpochDay();
    public static final long MAX_EPOCH_DAY = LocalDate.MAX.toEpochDay();
}
