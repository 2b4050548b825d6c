/*
 * Value type for a month of a year that wraps YearMonth. Ordering, equality and hashing all
 * delegate to it, toString formats it with the shared FormatterHolder formatter, and wf6 names
 * MonthYearSerializer for serialization.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

@wf6(with = MonthYearSerializer.class)
public final class MonthYear implements Comparable, Serializable {
    public static final MonthYearCompanion Companion = new MonthYearCompanion();
    public final YearMonth value;

    /**
     * Orders chronologically through YearMonth. A null argument throws from getClass, and an
     * argument that is not a MonthYear fails the cast.
     */
    @Override
    public int compareTo(Object other) {
        MonthYear monthYear = (MonthYear) other;
        monthYear.getClass();
        return value.compareTo(monthYear.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MonthYear) {
                YearMonth yearMonth = ((MonthYear) other).value;
                if (Intrinsics.areEqual(value, yearMonth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public MonthYear(YearMonth value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public String toString() {
        String format = ((DateTimeFormatter) FormatterHolder.FORMATTER.getValue()).format(value);
        format.getClass();
        return format;
    }

    /**
     * Out-of-range parts, such as month 13, make YearMonth.of throw DateTimeException, which is
     * rethrown as IllegalArgumentException with the cause kept.
     */
    public MonthYear(int year, int month) {
        YearMonth yearMonth;
        try {
            yearMonth = YearMonth.of(year, month);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        yearMonth.getClass();
        value = yearMonth;
    }
}
