/*
 * An abstract duration stored as three independent parts, months, days and nanoseconds. Hours,
 * minutes, seconds and nanoOfSecond are derived from nanoseconds by division and remainder.
 * Equality and hashing use only the three stored parts, so one day and 24 hours are never equal.
 * toString renders an ISO 8601 style string such as P1Y2M3DT1H1M1S, and serialization goes through
 * IsoDurationSerializer.
 */
package unnamed;

import kotlin.text.StringsKt;

@SerializedWith(with = IsoDurationSerializer.class)
public abstract class IsoDuration {
    public static final IsoDurationCompanion Companion = new IsoDurationCompanion();

    public abstract int getDays();

    public int getHours() {
        // Hours are not reduced modulo 24, so 90000000000000 ns gives 25. Integer division
        // truncates toward zero, so negative nanos give negative parts.
        return (int) (getNanos() / 3600000000000L);
    }

    public abstract long getMonths();

    public abstract long getNanos();

    public int getMinutes() {
        // Example: 5400000000000 ns is one hour plus 1800000000000 ns, which gives 30 minutes.
        return (int) ((getNanos() % 3600000000000L) / 60000000000L);
    }

    public int getNanoOfSecond() {
        return (int) (getNanos() % 1000000000);
    }

    public int getSeconds() {
        return (int) ((getNanos() % 60000000000L) / 1000000000);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsoDuration)) {
            return false;
        }
        if (getMonths() == ((IsoDuration) obj).getMonths() && getDays() == ((IsoDuration) obj).getDays() && getNanos() == ((IsoDuration) obj).getNanos()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(getNanos()) + ((Integer.hashCode(getDays()) + (Long.hashCode(getMonths()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        char c;
        char c2;
        Object valueOf;
        StringBuilder sb = new StringBuilder();
        // A leading minus applies only when no component is positive and the duration is not zero.
        boolean z = false;
        // Example: months 0, days 0 and nanos -1000000000 print -PT1S. Months 1 with nanos
        // -1000000000 get no leading minus and print P1MT-1S.
        if (getMonths() <= 0 && getDays() <= 0 && getNanos() <= 0 && ((getMonths() | getNanos()) != 0 || getDays() != 0)) {
            z = true;
        }
        int i = 1;
        if (z) {
            sb.append('-');
            i = -1;
        }
        sb.append('P');
        if (((int) (getMonths() / 12)) != 0) {
            sb.append(((int) (getMonths() / 12)) * i);
            sb.append('Y');
        }
        if (((int) (getMonths() % 12)) != 0) {
            sb.append(((int) (getMonths() % 12)) * i);
            sb.append('M');
        }
        if (getDays() != 0) {
            sb.append(getDays() * i);
            sb.append('D');
        }
        // c and then c2 track whether the T separator is still owed, so T is written once, before
        // the first time part.
        if (getHours() != 0) {
            sb.append("T");
            sb.append(getHours() * i);
            sb.append('H');
            c = 0;
        } else {
            c = 1;
        }
        if (getMinutes() != 0) {
            sb.append(c != 0 ? "T" : "");
            sb.append(getMinutes() * i);
            sb.append('M');
            c2 = 0;
        } else {
            c2 = c;
        }
        if ((getSeconds() | getNanoOfSecond()) != 0) {
            sb.append(c2 != 0 ? "T" : "");
            if (getSeconds() != 0) {
                valueOf = Integer.valueOf(getSeconds() * i);
            } else if (getNanoOfSecond() * i < 0) {
                // Zero seconds with a negative fraction still needs a sign: months 1 with nanos
                // -500000000 prints -0 before the fraction.
                valueOf = "-0";
            } else {
                valueOf = "0";
            }
            sb.append(valueOf);
            if (getNanoOfSecond() != 0) {
                sb.append('.');
                sb.append(StringsKt.padStart(String.valueOf(Math.abs(getNanoOfSecond())), 9, '0'));
            }
            sb.append('S');
        }
        // If only P was written, the duration is zero and prints as P0D.
        if (sb.length() == 1) {
            sb.append("0D");
        }
        return sb.toString();
    }
}
