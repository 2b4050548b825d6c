/*
 * kotlinx-datetime's lazy values, split off ProviderFactory (R8 had merged them there; indexes kept):
 * 10 a time serializer, 17 the TimeBased unit descriptor, 22-24 offset format builders, 25-27
 * java.time offset formatters.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Each index picks one value, built on each call to c(). Shared singletons such as INSTANCE fields
 * are returned as they are, not copied.
 */
public final class DateTimeProviderFactory implements Function0 {

    public final int index;

    public DateTimeProviderFactory(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        // Any index not listed below, including negatives, falls to default and yields the current
        // wall-clock time in milliseconds.
        switch (index) {
            case 10: {
                return TimeSerializer.INSTANCE;
            }
            case 17: {
                SerialDescriptor[] elements = new SerialDescriptor[0];
                // Only this branch builds a descriptor. The other logs an error and returns null,
                // so index 17 can yield null.
                if (!ar6.q0("kotlinx.datetime.TimeBased")) {
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                    qc4 longSerializer = LongSerializer.INSTANCE;
                    builder.addElement("nanoseconds", qc4.b);
                    return new tf6("kotlinx.datetime.TimeBased", SerialKinds.PRIMITIVE, builder.elementNames.size(), ArrayCopies.toList(elements), builder);
                }
                ErrorLog.error("Blank serial names are prohibited");
                return null;
            }
            case 22: {
                ChainBuilderBase builder = new ChainBuilder(new ChainState(0));
                GroupBuilder.addItems(builder, new Function1[]{new FloatSinkItem(1)}, new FloatSinkItem(2));
                return new Wrapper(builder.build());
            }
            case 23: {
                ChainBuilderBase builder = new ChainBuilder(new ChainState(0));
                GroupBuilder.addItems(builder, new Function1[]{new FloatSinkItem(3)}, new FloatSinkItem(4));
                return new Wrapper(builder.build());
            }
            case 24: {
                ChainState builder = new ChainState(0);
                TimeZoneValue zero = TimeZoneValue.ZERO;
                builder.add(new NestedZoneWrapper(new ZoneWrapper(new ZoneItem(zero))));
                builder.add(new ZoneWrapper(new ZoneOffsetItem(zero)));
                return new Wrapper(new ZoneResult(Objects.requireNonNull(builder.items)));
            }
            case 25: {
                // parseCaseInsensitive lets "z" parse like "Z". appendOffsetId writes offsets like
                // "+05:30", or "Z" for zero.
                return (new DateTimeFormatterBuilder())
                        .parseCaseInsensitive()
                        .appendOffsetId()
                        .toFormatter();
            }
            case 26: {
                // Hours are required, and minutes and seconds are optional without colons. A zero
                // offset prints as "Z", so +05:30 prints "+0530".
                return (new DateTimeFormatterBuilder())
                        .parseCaseInsensitive()
                        .appendOffset("+HHmmss", "Z")
                        .toFormatter();
            }
            case 27: {
                // Always hours and minutes without a colon. A zero offset prints "+0000" instead
                // of "Z", and +05:30 prints "+0530".
                return (new DateTimeFormatterBuilder())
                        .parseCaseInsensitive()
                        .appendOffset("+HHMM", "+0000")
                        .toFormatter();
            }
            default: {
                return System.currentTimeMillis();
            }
        }
    }
}
