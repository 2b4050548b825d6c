/*
 * Parses a trimmed time-range string of the working hours (WorkingHours.rangePattern) into start and end
 * minutes since midnight, returned as a Pair, or null when the text does not fit. R8 had merged it into a
 * library class; the library's members moved whole to LibraryScheduleParser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ScheduleParser {

    public static final Pair parseTimeRange(String input) {
        Regex regex = WorkingHours.rangePattern;
        // Leading and trailing whitespace is trimmed before matching, so padded input still
        // parses.
        MatchResult matchResult = WorkingHours.rangePattern.matchEntire(StringsKt.trim(input).toString());
        if (matchResult == null) {
            return null;
        }
        List groupValues = matchResult.getGroupValues();
        int size = matchResult.getGroupValues().size();
        List groups = groupValues;
        // group 0 is the whole match; the remaining groups are the time components
        List components = groups.subList(1, size);
        ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components, 10));
        Iterator iterator = components.iterator();
        while (iterator.hasNext()) {
            // Each captured group after the whole match becomes an Integer, read in order: start
            // hour, start minute, end hour, end minute.
            parsed.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
        }
        // At least four captured groups are needed here, and any after the fourth are ignored.
        int startHour = ((Number) parsed.get(0)).intValue();
        int startMinute = ((Number) parsed.get(1)).intValue();
        int endHour = ((Number) parsed.get(2)).intValue();
        int endMinute = ((Number) parsed.get(3)).intValue();
        // A minute value over 59 at either end is rejected; hours are checked only through the
        // totals below.
        if (startMinute <= 59 && endMinute <= 59) {
            // minutes since midnight; the end may be exactly 24:00
            int start = startHour * 60 + startMinute;
            int end = endHour * 60 + endMinute;
            // Example: 9, 30, 24, 0 gives start 570 and end 1440, which passes. An end of 24:01
            // gives 1441 and returns null, and so does a start of 24:00. No check requires start
            // to come before end.
            if (start >= 0 && start < 1440 && end >= 0 && end < 1441) {
                Integer startValue = start;
                Integer endValue = end;
                return new Pair(startValue, endValue);
            }
        }
        return null;
    }
}
