/*
 * Holds a till's automatic shift settings and derives from them, for a given instant, the current
 * shift date, the latest close already reached and a status text. Working hours win whenever
 * findCurrentHours accepts them, that is when they have a zone and at least one range
 * ScheduleParser can parse. In that case findCurrentShift, findNextClose, isBeforeOpening and
 * getStatusMessage all follow those hours. Otherwise findNextClose falls back to the fixed closeAt
 * time in timezone, and only when closeEnabled is set. Nothing is cached: strings and hours are
 * re-parsed on every call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.datetime.DatePeriod;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public final class TillAutoShift {

    /**
     * Shared with WorkingHours; parseCloseTime reads group 1 as the hour and group 2 as the
     * minute.
     */
    public static final Regex timePattern = WorkingHours.timePattern;
    public final boolean closeEnabled;
    public final String closeAt;
    public final WorkingHours hours;
    public final boolean openEnabled;
    public final String timezone;

    public TillAutoShift(boolean openEnabled, boolean closeEnabled, String closeAt, String timezone, WorkingHours hours) {
        this.openEnabled = openEnabled;
        this.closeEnabled = closeEnabled;
        this.closeAt = closeAt;
        this.timezone = timezone;
        this.hours = hours;
    }

    public final LocalTime parseCloseTime() {
        String closeAt = this.closeAt;
        if (closeAt != null) {
            // Surrounding whitespace is ignored and a null closeAt is replaced before matching, so
            // text the whole pattern does not match yields null.
            closeAt = StringsKt.trim(closeAt).toString();
        }
        if (closeAt == null) {
            closeAt = "";
        }
        MatchResult match = timePattern.matchEntire(closeAt);
        if (match == null) {
            return null;
        }
        // Seconds and nanoseconds are always zero.
        return new LocalTime(Integer.parseInt((String) ((List) match.getGroupValues()).get(1)), Integer.parseInt((String) ((List) match.getGroupValues()).get(2)), 0, 0);
    }

    public final TimeZone parseTimezone() {
        Object zone;
        try {
            // Any Throwable from the lookup falls back to UTC, so a bad timezone id never stops
            // close calculations.
            zone = TimeZone.Companion.of(this.timezone);
        } catch (Throwable th) {
            zone = TimeZone.Companion.getUTC();
        }
        return (TimeZone) zone;
    }

    public final String getStatusMessage() {
        LocalTime closeTime = parseCloseTime();
        // A close time counts only when closeEnabled is set and closeAt parses; a parseable
        // closeAt with closing disabled is treated as no close time.
        if (closeTime == null || !this.closeEnabled) {
            closeTime = null;
        }
        // Valid working hours override both flags and closeAt in the message.
        if (findCurrentHours() != null) {
            return "Смена открывается и\u00a0закрывается по часам работы (" + this.timezone + ")";
        }
        String closeAt = this.closeAt;
        if (this.openEnabled && closeTime != null) {
            return "Смена открывается сама перед первой продажей, закрывается в\u00a0" + closeAt + " (" + this.timezone + ")";
        }
        if (this.openEnabled) {
            return "Смена открывается сама перед первой продажей, закрывается вручную";
        }
        if (closeTime != null) {
            return "Смена открывается вручную, закрывается в\u00a0" + closeAt + " (" + this.timezone + ")";
        }
        return "Смена открывается и\u00a0закрывается вручную";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TillAutoShift)) {
            return false;
        }
        TillAutoShift tillAutoShift = (TillAutoShift) o;
        if (this.openEnabled != tillAutoShift.openEnabled || this.closeEnabled != tillAutoShift.closeEnabled) {
            return false;
        }
        // Null-aware comparison of closeAt; timezone is then compared with equals, so this
        // object's timezone must be non-null.
        String closeAt = this.closeAt;
        String otherCloseAt = tillAutoShift.closeAt;
        if (closeAt == null) {
            if (otherCloseAt != null) {
                return false;
            }
        } else {
            if (otherCloseAt == null) {
                return false;
            }
            if (!Intrinsics.areEqual(closeAt, otherCloseAt)) {
                return false;
            }
        }
        if (!this.timezone.equals(tillAutoShift.timezone)) {
            return false;
        }
        WorkingHours workingHours = this.hours;
        WorkingHours workingHours2 = tillAutoShift.hours;
        return workingHours == null ? workingHours2 == null : workingHours.equals(workingHours2);
    }

    /**
     * Returns the date whose working-hours span holds instant, start inclusive and end exclusive.
     * It tries the local date first, then the day before, so a span that began yesterday and runs
     * past midnight is still found. Example: spans D-1 20:00 to D 02:00 and D 20:00 to D+1 02:00,
     * with instant D 01:00: D's span misses, D-1's contains it, so D-1 is returned.
     */
    public final LocalDate findCurrentShift(Instant instant) {
        WorkingHours hours = findCurrentHours();
        if (hours != null) {
            TimeZone rules = hours.zone();
            if (rules != null) {
                LocalDate[] shifts = new LocalDate[2];
                shifts[1] = LocalDateKt.minus(shifts[0] = TimeZoneKt.toLocalDateTime(instant, rules).getDate(), new DatePeriod(0, 0, 1));
                Iterator it = CollectionsKt.listOf(shifts).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return null;
                    }
                    Object shift = it.next();
                    Pair bounds = hours.boundsFor((LocalDate) shift);
                    // Days without bounds are skipped; if neither candidate matches, the result is
                    // null.
                    if (bounds == null) {
                        continue;
                    } else {
                        LocalDateTime start = (LocalDateTime) bounds.getFirst();
                        LocalDateTime end = (LocalDateTime) bounds.getSecond();
                        if (instant.compareTo(TimeZoneKt.toInstant(start, rules)) >= 0 && instant.compareTo(TimeZoneKt.toInstant(end, rules)) < 0) {
                            return (LocalDate) shift;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the day and instant of the latest close at or before instant, or null; a close still
     * in the future is never returned.
     */
    public final Pair findNextClose(Instant instant) {
        WorkingHours hours = findCurrentHours();
        Object latest = null;
        if (hours != null) {
            TimeZone rules = hours.zone();
            if (rules != null) {
                LocalDate today = TimeZoneKt.toLocalDateTime(instant, rules).getDate();
                // Looks back over offsets 0 to 14 inclusive, fifteen days starting with today, and
                // drops closes later than instant.
                IntRange dayRange = new IntRange(0, 14);
                Sequence dayOffsets = CollectionsKt.asSequence(dayRange);
                Sequence days = SequencesKt.map(dayOffsets, offset -> LocalDateKt.minus(today, new DatePeriod(0, 0, (Integer) offset)));
                // each day's close (the end of its working hours) with the instant it falls on
                Sequence closes = SequencesKt.mapNotNull(days, day -> {
                    Pair dayBounds = hours.boundsFor((LocalDate) day);
                    return dayBounds == null ? null : new Pair(day, TimeZoneKt.toInstant((LocalDateTime) dayBounds.getSecond(), rules));
                });
                Sequence passed = SequencesKt.filter(closes, close -> ((Instant) ((Pair) close).getSecond()).compareTo(instant) <= 0);
                Iterator it = passed.iterator();
                if (!it.hasNext()) {
                    return null;
                }
                latest = it.next();
                // keep the pair with the latest close instant
                if (it.hasNext()) {
                    Instant latestClose = (Instant) ((Pair) latest).getSecond();
                    do {
                        Object next = it.next();
                        Instant nextClose = (Instant) ((Pair) next).getSecond();
                        // Only a strictly later close replaces the kept one, so on equal instants
                        // the more recent day, met first, wins. The maximum is taken over all days
                        // because close instants need not follow day order.
                        if (latestClose.compareTo(nextClose) < 0) {
                            latest = next;
                            latestClose = nextClose;
                        }
                    } while (it.hasNext());
                }
                return (Pair) latest;
            }
        } else {
            // Without working hours, only a fixed closeAt applies, and only when closing is
            // enabled and closeAt parses.
            if (!this.closeEnabled) {
                return null;
            }
            LocalTime closeTime = parseCloseTime();
            if (closeTime != null) {
                LocalDate[] shifts = new LocalDate[2];
                shifts[1] = LocalDateKt.minus(shifts[0] = TimeZoneKt.toLocalDateTime(instant, parseTimezone()).getDate(), new DatePeriod(0, 0, 1));
                Iterator it2 = CollectionsKt.listOf(shifts).iterator();
                // Tries today's close, then yesterday's, in the parsed timezone. Example: a close
                // time of 22:00 and an instant at 21:00 on day D: D 22:00 lies ahead, so the pair
                // (D-1, D-1 22:00) is returned.
                while (it2.hasNext()) {
                    LocalDate shift = (LocalDate) it2.next();
                    Instant closeInstant = TimeZoneKt.toInstant(new LocalDateTime(shift, closeTime), parseTimezone());
                    if (closeInstant.compareTo(instant) <= 0) {
                        return new Pair(shift, closeInstant);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns hours only when they have a zone and at least one day's list holds a range
     * ScheduleParser.parseTimeRange accepts; a null days map counts as empty and empty lists are
     * skipped.
     */
    public final WorkingHours findCurrentHours() {
        WorkingHours workingHours = this.hours;
        if (workingHours != null && workingHours.zone() != null) {
            Map days = workingHours.days;
            Iterable iterable = ((Map) (days == null ? Collections.emptyMap() : days)).values();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (List ranges : (Iterable<List>) iterable) {
                    if (ranges != null && ranges.isEmpty()) {
                        continue;
                    }
                    for (String range : (List<String>) ranges) {
                        if (ScheduleParser.parseTimeRange(range) != null) {
                            return workingHours;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals; null closeAt and null hours contribute 0.
        int hash = ((Boolean.hashCode(this.openEnabled) * 31 + Boolean.hashCode(this.closeEnabled)) * 31 + (this.closeAt == null ? 0 : this.closeAt.hashCode())) * 31;
        return (hash + this.timezone.hashCode()) * 31 + (this.hours != null ? this.hours.hashCode() : 0);
    }

    /**
     * True only when working hours apply and instant's local date in their zone is before shift,
     * as with local date D-1 against shift D; without working hours it is always false.
     */
    public final boolean isBeforeOpening(LocalDate shift, Instant instant) {
        WorkingHours currentHours = findCurrentHours();
        if (currentHours != null) {
            TimeZone rules = currentHours.zone();
            if (rules != null && TimeZoneKt.toLocalDateTime(instant, rules).getDate().compareTo(shift) < 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        boolean openEnabled = this.openEnabled;
        boolean closeEnabled = this.closeEnabled;
        String closeAt = this.closeAt;
        StringBuilder sb = new StringBuilder("TillAutoShift(openEnabled=");
        sb.append(openEnabled);
        sb.append(", closeEnabled=");
        sb.append(closeEnabled);
        sb.append(", closeAt=");
        sb.append(closeAt).append(", timezone=").append(this.timezone).append(", hours=");
        sb.append(this.hours);
        sb.append(")");
        return sb.toString();
    }
}
