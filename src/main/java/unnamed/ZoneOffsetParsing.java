/*
 * Keeps three lazily created serializer values, each built from its own FormatterFactory, and
 * parses zone offsets from text.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ZoneOffsetParsing {
    public static final LazyValue zoneOffsetSerializer;
    public static final LazyValue zoneIdSerializer;
    public static final LazyValue zoneOffsetNullableSerializer;

    static {
        FormatterFactory zoneOffsetFactory = new FormatterFactory(25);
        zoneOffsetSerializer = new LazyValue(zoneOffsetFactory);
        FormatterFactory zoneIdFactory = new FormatterFactory(26);
        zoneIdSerializer = new LazyValue(zoneIdFactory);
        FormatterFactory zoneOffsetNullableFactory = new FormatterFactory(27);
        zoneOffsetNullableSerializer = new LazyValue(zoneOffsetNullableFactory);
    }

    /**
     * Parses text with the given formatter into a ZoneOffset wrapped in OffsetValue; any
     * DateTimeException, including a parse failure, is rethrown as IllegalInputException wrapping
     * the original exception.
     */
    public static final OffsetValue parseOffset(String text, DateTimeFormatter formatter) {
        try {
            ZoneOffset offset = (ZoneOffset) formatter.parse(text, new ZoneOffsetQuery());
            return new OffsetValue(offset);
        } catch (DateTimeException e) {
            throw new IllegalInputException(e);
        }
    }
}
