/*
 * kotlinx-datetime's members of the R8-merged SharedHelpers, moved here whole (see README
 * "R8-merged bags"): Instant from epoch milliseconds or seconds and ISO-8601 instant parsing.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.AbstractList
import java.util.Properties
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Converts epoch milliseconds using floor division, so the nanosecond part is always within
 * 0..999,999,999 even for negative input. Example: -1500 truncates to -1 second, the remainder
 * check lowers that to -2, and the -500 ms remainder is lifted by 1000 to 500 ms, giving -2 s plus
 * 500,000,000 ns.
 */
fun instantFromEpochMilliseconds(epochMilliseconds: Long): Instant {
    var seconds = epochMilliseconds / 1000L
    // Because 1000 is positive, (x xor 1000) < 0 tests whether x is negative; a negative value
    // with a nonzero remainder has a truncated quotient one above its floor.
    if ((epochMilliseconds xor 0x3e8L) < 0L && seconds * 1000L != epochMilliseconds) {
        seconds += -1L
    }
    val millis = epochMilliseconds % 1000L
    // Branch-free remainder adjustment: the shifted expression is all ones exactly when millis is
    // negative and nonzero, which masks in 1000 to add; for zero or positive millis it adds
    // nothing.
    val nanos = ((millis + (0x3e8L and (((millis xor 0x3e8L) and (-millis or millis)) shr 63))) * 1000000L).toInt()
    // Seconds outside the supported range saturate to Instant.MIN or Instant.MAX instead of
    // overflowing later.
    if (seconds < -31557014167219200L) {
        return Instant.MIN
    }
    if (seconds > 31556889864403199L) {
        return Instant.MAX
    }
    return instantFromEpochSeconds(seconds, nanos.toLong())
}

/**
 * Normalizes a nanosecond adjustment of any size and sign into whole seconds plus 0..999,999,999
 * nanoseconds, using the same floor-division trick as the millisecond version. Example: (10, -1)
 * floors the adjustment to -1 second, giving 9 seconds and 999,999,999 ns. A sum that overflows
 * Long, or that lands outside the supported range, saturates to Instant.MAX or Instant.MIN.
 */
fun instantFromEpochSeconds(epochSeconds: Long, nanosecondAdjustment: Long): Instant {
    var extraSeconds = nanosecondAdjustment / 1000000000L
    if ((nanosecondAdjustment xor 0x3b9aca00L) < 0L && extraSeconds * 1000000000L != nanosecondAdjustment) {
        extraSeconds += -1L
    }
    val seconds = epochSeconds + extraSeconds
    // Overflow test: the sum has a different sign from epochSeconds although epochSeconds and
    // extraSeconds share a sign, which only happens when the Long addition wrapped; the direction
    // follows epochSeconds' sign.
    if ((epochSeconds xor seconds) < 0L && (extraSeconds xor epochSeconds) >= 0L) {
        if (epochSeconds > 0L) {
            return Instant.MAX
        }
        return Instant.MIN
    }
    if (seconds < -31557014167219200L) {
        return Instant.MIN
    }
    if (seconds > 31556889864403199L) {
        return Instant.MAX
    }
    val nanos = nanosecondAdjustment % 1000000000L
    return Instant(
        (nanos + ((((nanos xor 0x3b9aca00L) and (-nanos or nanos)) shr 63) and 0x3b9aca00L)).toInt(),
        seconds
    )
}

/**
 * Parses an ISO-8601 instant of the form YYYY-MM-DDTHH:MM:SS, an optional fraction and a Z or
 * numeric UTC offset, returning a ParseFailure with a message instead of throwing until toInstant
 * runs. Everything after the year sits at fixed positions computed from index, the position right
 * after the year digits. Checks run in the order year, length, separators, digits, fraction,
 * offset and calendar ranges, so the first problem found is the one reported.
 */
fun parseInstant(input: CharSequence): Instant {
    val result: ParseResult
    if (input.length != 0) {
        result = run parse@{
            var sign = input[0]
            val signLength: Int
            if (sign != '+' && sign != '-') {
                signLength = 0
                sign = ' '
            } else {
                signLength = 1
            }
            var year = 0
            var index = signLength
            while (index < input.length) {
                val c = input[index]
                if ('0' > c || c >= ':') {
                    break
                }
                year = year * 10 + (input[index].code - 48)
                index++
            }
            val yearDigits = index - signLength
            // Year rules: at most 10 digits, a 10-digit year must start with 0 or 1, at least 4
            // digits, a '+' only for years longer than 4 digits, and a sign is required for them.
            if (yearDigits > 10) {
                return@parse InstantParsing.failure(input, "Expected at most 10 digits for the year number, got " + yearDigits + " digits")
            } else if (yearDigits == 10 && input[signLength] >= '2') {
                return@parse InstantParsing.failure(
                    input, "Expected at most 9 digits for the year number or year 1000000000, got " + yearDigits + " digits"
                )
            } else if (yearDigits < 4) {
                return@parse InstantParsing.failure(input, "The year number must be padded to 4 digits, got " + yearDigits + " digits")
            } else if (sign == '+' && yearDigits == 4) {
                return@parse InstantParsing.failure(input, "The '+' sign at the start is only valid for year numbers longer than 4 digits")
            } else if (sign == ' ' && yearDigits != 4) {
                return@parse InstantParsing.failure(input, "A '+' or '-' sign is required for year numbers longer than 4 digits")
            }
            if (sign == '-') {
                year = -year
            }
            val length = input.length
            // Fifteen fixed characters (-MM-DDTHH:MM:SS) follow the year, plus at least one more
            // for the offset, so shorter input cannot be valid; fractionStart is also where
            // fraction digits begin after the '.'.
            val fractionStart = index + 16
            if (length < fractionStart) {
                return@parse InstantParsing.failure(input, "The input string is too short")
            }
            // Separator positions relative to the year's end: '-' at +0 and +3, 'T' or 't' at +6,
            // ':' at +9 and +12; the ten digit positions come from InstantParsing.digitOffsets.
            InstantParsing.expect(input, "'-'", index, CharPredicate(21))?.let { return@parse it }
            InstantParsing.expect(input, "'-'", index + 3, CharPredicate(22))?.let { return@parse it }
            InstantParsing.expect(input, "'T' or 't'", index + 6, CharPredicate(23))?.let { return@parse it }
            InstantParsing.expect(input, "':'", index + 9, CharPredicate(24))?.let { return@parse it }
            InstantParsing.expect(input, "':'", index + 12, CharPredicate(25))?.let { return@parse it }
            val digitOffsets = InstantParsing.digitOffsets
            for (i in 0 until 10) {
                val failure = InstantParsing.expect(input, "an ASCII digit", digitOffsets[i] + index, CharPredicate(26))
                if (failure != null) {
                    return@parse failure
                }
            }
            val month = InstantParsing.twoDigits(input, index + 1)
            var day = InstantParsing.twoDigits(input, index + 4)
            val hour = InstantParsing.twoDigits(input, index + 7)
            val minute = InstantParsing.twoDigits(input, index + 10)
            val second = InstantParsing.twoDigits(input, index + 13)
            index += 15
            val nanos: Int
            if (input[index] == '.') {
                index = fractionStart
                var fraction = 0
                while (index < input.length) {
                    val c = input[index]
                    if ('0' > c || c >= ':') {
                        break
                    }
                    fraction = fraction * 10 + (input[index].code - 48)
                    index++
                }
                val fractionDigits = index - fractionStart
                // Between 1 and 9 fraction digits are accepted, scaled to nanoseconds with
                // powersOfTen[9 - digits]; ".5" gives 5 times powersOfTen[8].
                if (1 > fractionDigits || fractionDigits >= 10) {
                    return@parse InstantParsing.failure(
                        input, "1..9 digits are supported for the fraction of the second, got " + fractionDigits + " digits"
                    )
                }
                nanos = fraction * InstantParsing.powersOfTen[9 - fractionDigits]
            } else {
                nanos = 0
            }
            if (index >= input.length) {
                return@parse InstantParsing.failure(input, "The UTC offset at the end of the string is missing")
            }
            val offsetSign = input[index]
            val offsetSeconds: Int
            if (offsetSign == '+' || offsetSign == '-') {
                // Numeric offsets are +HH, +HH:MM or +HH:MM:SS, that is 3, 6 or 9 characters; any
                // other length fails the size or multiple-of-3 check. Colon and digit positions
                // are only checked up to the end of input, so the shorter forms pass.
                val offsetLength = input.length - index
                if (offsetLength > 9) {
                    return@parse InstantParsing.failure(
                        input,
                        "The UTC offset string \"" + InstantParsing.truncate(input.subSequence(index, input.length).toString(), 16) +
                            "\" is too long"
                    )
                }
                if (offsetLength % 3 != 0) {
                    return@parse InstantParsing.failure(
                        input, "Invalid UTC offset string \"" + input.subSequence(index, input.length).toString() + "\""
                    )
                }
                val colonOffsets = InstantParsing.colonOffsets
                for (i in 0 until 2) {
                    val position = index + colonOffsets[i]
                    if (position >= input.length) {
                        break
                    }
                    if (input[position] != ':') {
                        return@parse InstantParsing.failure(
                            input,
                            MiscSupport.appendBuilder("Expected ':' at index ", position, ", got '")
                                .append(input[position]).append('\'').toString()
                        )
                    }
                }
                val offsetDigitOffsets = InstantParsing.offsetDigitOffsets
                for (i in 0 until 6) {
                    val position = offsetDigitOffsets[i] + index
                    if (position >= input.length) {
                        break
                    }
                    val c = input[position]
                    if ('0' > c || c >= ':') {
                        return@parse InstantParsing.failure(
                            input,
                            MiscSupport.appendBuilder("Expected an ASCII digit at index ", position, ", got '")
                                .append(input[position]).append('\'').toString()
                        )
                    }
                }
                val offsetHours = InstantParsing.twoDigits(input, index + 1)
                val offsetMinutes = if (offsetLength > 3) InstantParsing.twoDigits(input, index + 4) else 0
                val offsetSecondsPart = if (offsetLength > 6) InstantParsing.twoDigits(input, index + 7) else 0
                if (offsetMinutes > 59) {
                    return@parse InstantParsing.failure(input, "Expected offset-minute-of-hour in 0..59, got " + offsetMinutes)
                }
                if (offsetSecondsPart > 59) {
                    return@parse InstantParsing.failure(input, "Expected offset-second-of-minute in 0..59, got " + offsetSecondsPart)
                }
                // Hours up to 17 accept any minutes and seconds; hour 18 is allowed only as
                // exactly 18:00:00.
                if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecondsPart != 0)) {
                    return@parse InstantParsing.failure(
                        input, "Expected an offset in -18:00..+18:00, got " + input.subSequence(index, input.length).toString()
                    )
                }
                // The sign applies to the whole offset, which is subtracted later to reach UTC.
                // Example: -05:30 gives -19800 seconds, so a local 10:00 becomes 15:30 UTC.
                offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecondsPart) * (if (offsetSign == '-') -1 else 1)
            } else {
                if (offsetSign != 'Z' && offsetSign != 'z') {
                    return@parse InstantParsing.failure(
                        input, "Expected the UTC offset at position " + index + ", got '" + offsetSign + "'"
                    )
                }
                // After Z the string must end; numeric offsets are bounded by the length checks
                // instead.
                if (input.length != ++index) {
                    return@parse InstantParsing.failure(input, "Extra text after the instant at position " + index)
                }
                offsetSeconds = 0
            }
            if (1 <= month && month < 13) {
                if (1 <= day) {
                    val yearMod4 = year and 3
                    // Gregorian leap rule: divisible by 4 except centuries not divisible by 400.
                    // year and 3 gives the remainder modulo 4 for negative years too, through
                    // two's complement, so -4 counts as leap.
                    val isLeap = if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) 1 else 0
                    val daysInMonth = if (month != 2) {
                        if (month != 4 && month != 6 && month != 9 && month != 11) 31 else 30
                    } else {
                        if (isLeap != 0) 29 else 28
                    }
                    if (day <= daysInMonth) {
                        if (hour > 23) {
                            InstantParsing.failure(input, "Expected hour in 0..23, got " + hour)
                        } else if (minute > 59) {
                            InstantParsing.failure(input, "Expected minute-of-hour in 0..59, got " + minute)
                        } else if (second > 59) {
                            InstantParsing.failure(input, "Expected second-of-minute in 0..59, got " + second)
                        } else {
                            val yearLong = year.toLong()
                            val yearDays = 365L * yearLong
                            val daysBeforeYear: Long
                            if (yearLong >= 0L) {
                                // Counts days from year 0 to the start of year, including year 0's
                                // leap day. Example: year 4 gives 1460 + (7 / 4 - 103 / 100) + 403
                                // / 400 = 1460 + 0 + 1 = 1461, the same as 366 + 3 × 365. Negative
                                // years divide by negative divisors so the leap counts round the
                                // right way.
                                val leapDays = (yearLong + 3L) / 4L - (yearLong + 99L) / 100L
                                daysBeforeYear = (yearLong + 399L) / 400L + leapDays + yearDays
                            } else {
                                val leapDays = yearLong / -4L - yearLong / -100L
                                daysBeforeYear = yearDays - (yearLong / -400L + leapDays)
                            }
                            // (month × 367 - 362) / 12 gives the days before month as if February
                            // had 30 days: 0 for January, 31 for February, 61 for March. Later
                            // months then subtract 2, or 1 in a leap year, so March starts at day
                            // 59 or 60.
                            val daysBeforeMonth = daysBeforeYear + (month * 367 - 362) / 12
                            day--
                            var epochDayBase = daysBeforeMonth + day
                            if (month > 2) {
                                val leapAdjusted = -1L + epochDayBase
                                if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                    epochDayBase = leapAdjusted
                                } else {
                                    epochDayBase += -2L
                                }
                            }
                            // Seconds are the day count shifted by the constant 719528, times
                            // 86400, plus the time of day, minus the offset; the fraction supplies
                            // the nanoseconds.
                            ParseSuccess(
                                (epochDayBase - 719528L) * 86400L + (minute * 60 + hour * 3600 + second) - offsetSeconds, nanos, 1
                            )
                        }
                    } else {
                        InstantParsing.failure(
                            input,
                            MessageBuilders.monthYear(month, year, "Expected a valid day-of-month for month ", " of year ", ", got ")
                                .append(day).toString()
                        )
                    }
                } else {
                    InstantParsing.failure(
                        input,
                        MessageBuilders.monthYear(month, year, "Expected a valid day-of-month for month ", " of year ", ", got ")
                            .append(day).toString()
                    )
                }
            } else {
                InstantParsing.failure(input, "Expected a month number in 1..12, got " + month)
            }
        }
    } else {
        result = ParseFailure(input, "An empty string is not a valid Instant")
    }
    return result.toInstant()
}
