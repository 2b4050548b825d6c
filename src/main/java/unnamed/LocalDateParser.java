/*
 * Parses text into a LocalDateValue. It uses java.time when the parser is the one held in
 * IsoDateFormat.lazyFormat, and the DateParser's own parse otherwise. serializer exposes
 * LocalDateSerializer.INSTANCE.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import kotlin.Lazy;

public final class LocalDateParser {
    public static LocalDateValue parse(LocalDateParser localDateParser, CharSequence charSequence) {
        int i = LocalDateDefaults.marker;
        Lazy lazyValue = IsoDateFormat.lazyFormat;
        DateParser dateParser = (DateParser) lazyValue.getValue();
        // Calling getClass makes a null localDateParser fail here with a NullPointerException.
        localDateParser.getClass();
        // the ISO format is parsed with java.time directly
        if (dateParser == ((DateParser) lazyValue.getValue())) {
            try {
                String string = charSequence.toString();
                // The text goes through SaleFlowUtils.normalizeSignedDigits with 6 before
                // LocalDate.parse. A parse failure is rethrown as InvalidArgumentException.
                LocalDate date = LocalDate.parse(SaleFlowUtils.normalizeSignedDigits(6, string));
                return new LocalDateValue(date);
            } catch (DateTimeParseException e) {
                throw new InvalidArgumentException(e);
            }
        }
        return (LocalDateValue) dateParser.parse(charSequence);
    }

    public final KSerializer serializer() {
        return LocalDateSerializer.INSTANCE;
    }
}
