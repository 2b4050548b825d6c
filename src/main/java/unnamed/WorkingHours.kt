/*
 * The kiosk's working hours as the config gives them (open_hours: a day key "mon".."sun" to ranges
 * "HH:mm-HH:mm"; a range that ends at or before its start runs past midnight) in the kiosk's
 * timezone. TillAutoShift opens and closes shifts by them.
 */
package unnamed

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

class WorkingHours(@JvmField val days: Map<String, List<String>>?, @JvmField val timezone: String) {
    /** The timezone, or null when it is no known zone. */
    fun zone(): TimeZone? = runCatching { TimeZone.of(timezone) }.getOrNull()

    /** The day's working time, from its first opening to its last closing; null on a day without hours. */
    fun boundsFor(date: LocalDate): Pair<LocalDateTime, LocalDateTime>? {
        val ranges = days?.get(DAY_KEYS[date.dayOfWeek.ordinal])?.mapNotNull { parseRange(it) }
        if (ranges.isNullOrEmpty()) return null
        val spans = ranges.map { (open, close) ->
            LocalDateTime(date, open) to LocalDateTime(if (close <= open) date.plus(DatePeriod(days = 1)) else date, close)
        }
        return Pair(spans.minOf { it.first }, spans.maxOf { it.second })
    }

    override fun equals(other: Any?) = other is WorkingHours && days == other.days && timezone == other.timezone

    override fun hashCode() = (days?.hashCode() ?: 0) * 31 + timezone.hashCode()

    override fun toString() = "WorkingHours(days=$days, timezone=$timezone)"

    companion object {
        private val DAY_KEYS = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")

        /** A time of day, HH:mm. */
        @JvmField
        val timePattern = Regex("([01]?\\d|2[0-3]):([0-5]\\d)")

        /** A range of the day, HH:mm-HH:mm (24:00 for midnight at its end). */
        @JvmField
        val rangePattern = Regex("(\\d{1,2}):(\\d{2})\\s*[-–]\\s*(\\d{1,2}):(\\d{2})")

        /**
         * The range's opening and closing time (read by ScheduleParser.parseTimeRange as minutes of the
         * day; 24:00 closes at midnight), or null when the text is no range of the day.
         */
        @JvmStatic
        fun parseRange(text: String): Pair<LocalTime, LocalTime>? {
            val minutes = ScheduleParser.parseTimeRange(text) ?: return null
            val open = minutes.first as Int
            val close = minutes.second as Int
            return LocalTime(open / 60, open % 60) to LocalTime(close / 60 % 24, close % 60)
        }
    }
}
