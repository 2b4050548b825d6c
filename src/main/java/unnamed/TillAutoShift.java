package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TillAutoShift {

    public static final LogFileRegex emptyRegex = new LogFileRegex("");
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

    public final TimeOfDay parseCloseTime() {
        String str = this.closeAt;
        if (str != null) {
            str = StringsKt.trim(str).toString();
        }
        if (str == null) {
            str = "";
        }
        MatchResult match = emptyRegex.match(str);
        if (match == null) {
            return null;
        }
        return new TimeOfDay(Integer.parseInt((String) ((MatchGroups) match.groupValues()).get(1)), Integer.parseInt((String) ((MatchGroups) match.groupValues()).get(2)), 0, 0);
    }

    public final ZoneRules parseTimezone() {
        Object zone;
        try {
            FixedZone fallback = ZoneRules.FALLBACK;
            zone = EventFieldSetter.zoneOf(this.timezone);
        } catch (Throwable th) {
            zone = new Failure(th);
        }
        Throwable failure = ResultKt.exceptionOrNull(zone);
        if (failure != null) {
            zone = ZoneRules.FALLBACK;
        }
        return (ZoneRules) zone;
    }

    public final String getStatusMessage() {
        TimeOfDay closeTime = parseCloseTime();
        if (closeTime == null || !this.closeEnabled) {
            closeTime = null;
        }
        if (findCurrentHours() != null) {
            return FormatterKt.join("Смена открывается и\u00a0закрывается по часам работы (", this.timezone, ")");
        }
        String str = this.closeAt;
        if (this.openEnabled && closeTime != null) {
            return StringConcat.concat("Смена открывается сама перед первой продажей, закрывается в\u00a0", str, " (", this.timezone, ")");
        }
        if (this.openEnabled) {
            return "Смена открывается сама перед первой продажей, закрывается вручную";
        }
        if (closeTime != null) {
            return StringConcat.concat("Смена открывается вручную, закрывается в\u00a0", str, " (", this.timezone, ")");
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
        String str = this.closeAt;
        String str2 = tillAutoShift.closeAt;
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else {
            if (str2 == null) {
                return false;
            }
            if (!Intrinsics.areEqual(str, str2)) {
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

    public final Shift findCurrentShift(DateTime instant) {
        WorkingHours hours = findCurrentHours();
        if (hours != null) {
            ZoneRules rules = hours.zone();
            if (rules != null) {
                Shift[] shifts = new Shift[2];
                shifts[1] = EventFieldSetter.plus(shifts[0] = Geometry.toLocal(instant, rules).date(), new ShiftStep(0, 0, 1));
                Iterator it = CollectionsKt.listOf(shifts).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return null;
                    }
                    Object next = it.next();
                    Pair2 bounds = hours.boundsFor((Shift) next);
                    if (bounds == null) {
                        continue;
                    } else {
                        ShiftBounds start = (ShiftBounds) bounds.first;
                        ShiftBounds end = (ShiftBounds) bounds.second;
                        if (instant.compareTo(Geometry.toInstant(start, rules)) >= 0 && instant.compareTo(Geometry.toInstant(end, rules)) < 0) {
                            return (Shift) next;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final Pair2 findNextClose(DateTime instant) {
        WorkingHours hours = findCurrentHours();
        Object obj = null;
        if (hours != null) {
            ZoneRules rules = hours.zone();
            if (rules != null) {
                Shift today = Geometry.toLocal(instant, rules).date();
                DayRange dayRange = new DayRange(0, 14, 1);
                DayRangeMapper dayMapper = new DayRangeMapper(0, dayRange);
                ShiftMapper shiftMapper = new ShiftMapper(today, 1);
                FilteringSequence closes = Sequences.mapNotNull(new MappedSequence(dayMapper, shiftMapper, 2), new ZoneMapper(14, hours, rules));
                ShiftFilter filter = new ShiftFilter(instant, 1);
                FilteringSequence upcoming = new FilteringSequence(closes, true, filter);
                FilteringIterator it = new FilteringIterator(upcoming);
                if (!it.hasNext()) {
                    return null;
                }
                obj = it.next();
                // keep the pair with the latest close instant
                if (it.hasNext()) {
                    DateTime dateTime = (DateTime) ((Pair2) obj).second;
                    do {
                        Object next = it.next();
                        DateTime dateTime2 = (DateTime) ((Pair2) next).second;
                        if (dateTime.compareTo(dateTime2) < 0) {
                            obj = next;
                            dateTime = dateTime2;
                        }
                    } while (it.hasNext());
                }
                return (Pair2) obj;
            }
        } else {
            if (!this.closeEnabled) {
                return null;
            }
            TimeOfDay closeTime = parseCloseTime();
            if (closeTime != null) {
                Shift[] shifts = new Shift[2];
                shifts[1] = EventFieldSetter.plus(shifts[0] = Geometry.toLocal(instant, parseTimezone()).date(), new ShiftStep(0, 0, 1));
                Iterator it2 = CollectionsKt.listOf(shifts).iterator();
                while (it2.hasNext()) {
                    Shift shift = (Shift) it2.next();
                    DateTime closeInstant = Geometry.toInstant(new ShiftBounds(shift, closeTime), parseTimezone());
                    if (closeInstant.compareTo(instant) <= 0) {
                        return new Pair2(shift, closeInstant);
                    }
                }
            }
        }
        return null;
    }

    public final WorkingHours findCurrentHours() {
        WorkingHours workingHours = this.hours;
        if (workingHours != null && workingHours.zone() != null) {
            Map days = workingHours.days;
            Iterable iterable = ((Map) (days == null ? EmptyMap.INSTANCE : days)).values();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (List list : (Iterable<List>) iterable) {
                    if (list != null && list.isEmpty()) {
                        continue;
                    }
                    for (String s : (List<String>) list) {
                        LogFileRegex pattern = WorkingHours.rangePattern;
                        if (HoursParser.parse(s) != null) {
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
        int hash = (FormatUtils.hashBoolean(Boolean.hashCode(this.openEnabled) * 31, 31, this.closeEnabled) + (this.closeAt == null ? 0 : this.closeAt.hashCode())) * 31;
        return FormatUtils.hashString(this.timezone, hash, 31) + (this.hours != null ? this.hours.hashCode() : 0);
    }

    public final boolean isBeforeOpening(Shift shift, DateTime instant) {
        WorkingHours currentHours = findCurrentHours();
        if (currentHours != null) {
            ZoneRules rules = currentHours.zone();
            if (rules != null && Geometry.toLocal(instant, rules).date().value.compareTo(shift.value) < 0) {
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
        FormatterKt.appendAll(sb, closeAt, ", timezone=", this.timezone, ", hours=");
        sb.append(this.hours);
        sb.append(")");
        return sb.toString();
    }
}
