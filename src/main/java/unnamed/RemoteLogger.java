/*
 * Builds log records and sends them two ways: a text line onto a bounded channel, and a structured
 * LogEntry into the cache when one is installed. logEvent takes structured event fields; logLine
 * takes free text and reads a level from its prefix. Both stamp the time with formatTimestamp.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.serialization.json.JsonObject;

public final class RemoteLogger {

    // Bits set in defaultsMask mark arguments that fall back to null.
    public static void logEvent(String tag, String message, String from, String to, String code, Long durationMs, JsonObject extras, String saleId, Long orderId, Integer deviceId, int defaultsMask) {
        // Bits 1, 2 and 16 are never read, so tag, message and code are always used as given. For
        // example, mask 12 nulls from and to only.
        String fromState = (defaultsMask & 4) != 0 ? null : from;
        String toState = (defaultsMask & 8) != 0 ? null : to;
        Long durationValue = (defaultsMask & 32) != 0 ? null : durationMs;
        JsonObject extrasValue = (defaultsMask & 64) != 0 ? null : extras;
        String saleValue = (defaultsMask & 128) != 0 ? null : saleId;
        Long orderValue = (defaultsMask & 256) != 0 ? null : orderId;
        Integer deviceValue = (defaultsMask & 512) != 0 ? null : deviceId;
        // Everything below runs inside a catch-all, so a failing clock, formatter or cache drops
        // the event without telling the caller.
        try {
            long timestamp = System.currentTimeMillis();
            String data = formatTimestamp(timestamp);
            LogDefaults defaults = LogDefaults.DEFAULTS;
            // Null sale, order and device values fall back to the current LogDefaults. The entry
            // then goes through LogFormatter.cleanEntry, and the summary below reads the cleaned
            // fields.
            LogEntry entry = LogFormatter.cleanEntry(new LogEntry(timestamp, data, defaults.primaryContext, defaults.secondaryContext, (saleValue != null) ? saleValue : defaults.saleId, (orderValue != null) ? orderValue : defaults.orderId,
                    (deviceValue != null) ? deviceValue : defaults.deviceId, tag, message, fromState, toState, code, durationValue, null, null, null, extrasValue));
            // The entry reaches the cache before the text line is queued; with no cache, only the
            // channel line is produced.
            KioskLogCache cache = LogCacheHolder.instance;
            if (cache != null) {
                cache.entries.offer(entry);
            }
            StringBuilder summary = new StringBuilder();
            summary.append(message);
            // The test uses the raw arguments, but the cleaned fields are printed, with ? for a
            // missing side. For example, from "A" with no to gives " A -> ?".
            if (fromState != null || toState != null) {
                String fromShown = (entry.fromState != null) ? entry.fromState : "?";
                String toShown = (entry.toState != null) ? entry.toState : "?";
                summary.append(" " + fromShown + " -> " + toShown);
            }
            if (entry.code != null) {
                summary.append(" code=".concat(entry.code));
            }
            // Duration comes from the argument after masking, not from the entry.
            if (durationValue != null) {
                summary.append(" " + durationValue.longValue() + "ms");
            }
            if (entry.saleId != null) {
                summary.append(" sale=".concat(entry.saleId));
            }
            if (entry.orderId != null) {
                summary.append(" order=" + entry.orderId.longValue());
            }
            if (entry.extras != null) {
                summary.append(" " + entry.extras);
            }

            String summaryText = summary.toString();

            // The line is the entry's timestamp text, the tag in brackets, and the summary after
            // StringsKt.take with 1500.
            String line = entry.timestamp + " [" + tag + "] " + StringsKt.take(summaryText, 1500);
            logChannel.offer(line);

        } catch (Throwable ex) {
        }
    }

    /**
     * Unlike logEvent, each step has its own fallback, so once the argument checks pass the
     * channel line is always sent; only the cache write can be skipped.
     */
    public static void logLine(String tag, String line) {
        // A null tag or line throws NullPointerException here, before anything is logged.
        tag.getClass();
        line.getClass();
        long epochMillis;
        try {
            epochMillis = System.currentTimeMillis();
        } catch (Throwable ex) {
            // A failed clock read becomes epoch 0, which is still formatted and stored in the
            // cache entry.
            epochMillis = 0;
        }
        String timestamp;
        try {
            timestamp = formatTimestamp(epochMillis);
        } catch (Throwable ex) {
            timestamp = "";
        }
        String clean;
        try {
            clean = LogFormatter.cleanLine(StringsKt.take(line, 1500));
        } catch (Throwable ex) {
            clean = "<unreadable line>";
        }
        logChannel.offer(timestamp + " [" + tag + "] " + clean);
        KioskLogCache cache = LogCacheHolder.instance;
        if (cache != null) {
            try {
                // The level is read from the cleaned line, not the raw one.
                Pair level = parseLevel(clean);
                String levelText = (String) level.getFirst();
                String messageText = (String) level.getSecond();
                LogDefaults defaults = LogDefaults.DEFAULTS;
                // The entry's tag is normalized with TagNames.normalize, the raw tag is kept in a
                // later field, and the message field is fixed to "log".
                LogEntry entry = new LogEntry(epochMillis, timestamp, defaults.primaryContext, defaults.secondaryContext, defaults.saleId, defaults.orderId, defaults.deviceId, TagNames.normalize(tag), "log", null, null, null, null, tag, levelText, messageText, null);
                cache.entries.offer(entry);
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Prefixes are tried in the order ERROR, WARN, INFO, each with a trailing space. The first
     * match gives its lowercase level name paired with StringsKt.removePrefix's result for that
     * prefix; a line matching none gives a null level and the whole line.
     */
    public static Pair parseLevel(String clean) {
        if (StringsKt.startsWith(clean, "ERROR ", false)) {
            String message = StringsKt.removePrefix(clean, "ERROR ");
            return new Pair("error", message);
        }
        if (StringsKt.startsWith(clean, "WARN ", false)) {
            String message = StringsKt.removePrefix(clean, "WARN ");
            return new Pair("warn", message);
        }
        if (StringsKt.startsWith(clean, "INFO ", false)) {
            String message = StringsKt.removePrefix(clean, "INFO ");
            return new Pair("info", message);
        }
        return new Pair(null, clean);
    }

    /**
     * Builds year-month-day hour:minute:second.millis followed by the zone offset, in the zone
     * from ZoneId.systemDefault().
     */
    public static String formatTimestamp(long epochMillis) {
        Instant instant = Instant.ofEpochMilli(epochMillis);
        ZoneId zone = ZoneId.systemDefault();
        LocalDateTime date = LocalDateTime.ofInstant(instant, zone);
        // The remainder uses the raw epoch value, so it is negative for instants before the epoch;
        // adding 1000 turns -250 into 750.
        int fractionalMillis = (int) (epochMillis % 1000);
        if (fractionalMillis < 0) {
            fractionalMillis += 1000;
        }

        int year = date.getYear();
        // The month is zoned.b()'s ordinal plus one, so ordinal 0 gives 1.
        int month = date.getMonth().ordinal() + 1;
        // StringsKt.padStart gets width 2 for each date and time field and width 3 for
        // milliseconds.
        String monthText = StringsKt.padStart(String.valueOf(month), 2, '0');
        String dayText = StringsKt.padStart(String.valueOf(date.getDayOfMonth()), 2, '0');
        String hourText = StringsKt.padStart(String.valueOf(date.getHour()), 2, '0');
        String minuteText = StringsKt.padStart(String.valueOf(date.getMinute()), 2, '0');
        String secondText = StringsKt.padStart(String.valueOf(date.getSecond()), 2, '0');
        String millisText = StringsKt.padStart(String.valueOf(fractionalMillis), 3, '0');

        String offsetText = zone.getRules().getOffset(instant).toString();
        // A zero offset shown as Z is rewritten as +00:00, so it takes the same sign-hours-minutes
        // form.
        if (offsetText.equals("Z")) {
            offsetText = "+00:00";
        }
        StringBuilder timestampBuilder = new StringBuilder();
        timestampBuilder.append(year);
        timestampBuilder.append("-");
        timestampBuilder.append(monthText);
        timestampBuilder.append("-");
        timestampBuilder.append(dayText);
        timestampBuilder.append(" ").append(hourText).append(":").append(minuteText);
        timestampBuilder.append(":").append(secondText).append(".").append(millisText);
        return timestampBuilder.append((Object) offsetText).toString();
    }

    public static final RemoteLogger instance = new RemoteLogger();

    /**
     * Made through ChannelKt.Channel with 20000 and BufferOverflow.DROP_OLDEST, so when it
     * overflows, older lines are dropped and senders are not suspended.
     */
    public static final Channel logChannel = ChannelKt.Channel(20000, BufferOverflow.DROP_OLDEST, null);
}
