/*
 * Builds a new value on each invoke, chosen by variant. Variants 0 and 1 give the same
 * SerializedItem over EmptyValue. Variant 2 builds a year-dash-month format with
 * DateFormatBuilder, and any other value builds a java.time formatter of the same shape.
 */
package unnamed;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import kotlin.jvm.functions.Function0;

public final class LazyFormatFactory implements Function0 {
    public final int variant;

    public LazyFormatFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch(variant) {
            case 0: {
                return new SerializedItem(EmptyValue.INSTANCE, 0);
            }
            case 1: {
                return new SerializedItem(EmptyValue.INSTANCE, 0);
            }
            case 2: {
                DateFormatBuilder builder = new DateFormatBuilder(new FormatContainer(0));
                DateFormatParts.addYear(builder);
                GroupBuilder.appendChar(builder, '-');
                DateFormatParts.addMonth(builder);
                return new DateFormatWrapper(builder.build());
            }
            default: {
                // Parsing ignores case. The year takes 4 to 10 digits and carries a sign only
                // beyond four digits or when negative; the month is always two digits.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            }
        }
    }
}
