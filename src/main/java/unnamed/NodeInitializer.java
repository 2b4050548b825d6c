/*
 * Builds one value on demand, chosen by the kind given to the constructor; each invoke runs its
 * case again, and nothing is cached in this class. Most kinds return kotlinx serializers for
 * enums, lists or contextual types. Others return the current instant, fresh holder objects,
 * shared default objects, or date and date-time formats assembled step by step. Kind 18 and every
 * kind not listed throw, and kinds 9 and 23 return null.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NodeInitializer implements Function0 {
    /**
     * Chooses the switch case in invoke and is fixed at construction.
     */
    public final int kind;

    public NodeInitializer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Names map by position: values()[i] is written as the i-th string, and there is
                // one null annotation array per constant, so both arrays need as many entries as
                // the enum has constants.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskRuntimeSnapshot.Mode", KioskMode.values(), new String[]{"ordering", "photo_booth"}, new Annotation[][]{null, null});
            case 1:
                return MediaKind.Companion.serializer();
            case 2:
                return ScreensaverItemType.Companion.serializer();
            case 3:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskScreensaverMediaItem.Type", ScreensaverItemType.values(), new String[]{"image", "video"}, new Annotation[][]{null, null});
            case 4:
                MediaKind[] values = MediaKind.values();
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskScreensaverMediaType", values);
            case 5:
                return new ElementListSerializer(MediaItemSerializer.instance, 0);
            case 6:
                SetupTill[] tills = SetupTill.values();
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskSetupTill", tills);
            case 7:
                return CardStatus.Companion.serializer();
            case 8:
                // The clock is read on every call, so the result is the time of that call.
                return ClockProvider.instance.clock().now();
            case 9:
                return null;
            case 10:
                return new ContextSerializer(Reflection.getOrCreateKotlinClass(ContextualModel.class), ContextualModel.Companion.serializer(), new KSerializer[0]);
            case 11:
                // Same form as case 10, but the fallback is wrapped by getNullable so that a null
                // reason can be encoded.
                return new ContextSerializer(Reflection.getOrCreateKotlinClass(ChargebackReason.class), BuiltinSerializersKt.getNullable(ChargebackReason.Companion.serializer()), new KSerializer[0]);
            case 12:
                return OrderStatus.Companion.serializer();
            case 13:
                return PaymentStatus2.Companion.serializer();
            case 14:
                // Seven serial names for the order statuses, given in the order of
                // OrderStatus.values().
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.OrderStatus", OrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 15:
                // Eight serial names, given in the order of PaymentStatus2.values().
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.PaymentStatus", PaymentStatus2.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 16:
                return new ElementListSerializer(TerminalItemSerializer.instance, 0);
            case 17:
                // Cases 17 and 22 build the same list-of-strings serializer.
                return new ElementListSerializer(StringSerializer.INSTANCE, 0);
            case 18:
                throw new IllegalStateException("Kiosk reference density is only available inside CalrorelTheme");
            case 19:
                // Each call returns a new holder, so callers never share mutable state.
                return new CountHolder(3);
            case 20:
                return new PositionHolder(0, 0);
            case 21:
                return new SizeHolder(0, 0);
            case 22:
                return new ElementListSerializer(StringSerializer.INSTANCE, 0);
            case 23:
                // Touching the field forces class initialization.
                DefaultsMarker nullMarker = NullDefaults.marker;
                return null;
            case 24:
                // Touching the field forces class initialization.
                ConstantMarker constantMarker = ConstantDefaults.marker;
                return EmptyDefault.instance;
            case 25:
                return SkippableGuard.DEFAULT;
            case 26:
                PagedFilter builder = new PagedFilter(new WrapQualifier(0));
                // Fields are appended in printing order, with a hyphen between year and month and
                // another between month and day.
                DateFieldAppenders.year(builder);
                GroupBuilder.addChar(builder, '-');
                DateFieldAppenders.month(builder);
                GroupBuilder.addChar(builder, '-');
                DayFieldAppenders.day(builder);
                return new DatePattern(builder.build());
            case 27:
                PagedFilter basicBuilder = new PagedFilter(new WrapQualifier(0));
                // The same three fields as case 26 with no separators between them.
                DateFieldAppenders.year(basicBuilder);
                DateFieldAppenders.month(basicBuilder);
                DayFieldAppenders.day(basicBuilder);
                return new DatePattern(basicBuilder.build());
            case 28:
                WrapQualifier fields = new WrapQualifier(0);
                PatternBuilder fieldGroup = new FieldGroup(fields);
                // The date data is added before the alternatives step and the time data after it,
                // so the parts appear in that order.
                BasePattern value = (BasePattern) DatePatterns.defaultPattern.getValue();
                fields.add(((DatePattern) value).data);
                GroupBuilder.addAlternatives(fieldGroup, new Function1[]{new FormatLambda(5)}, new FormatLambda(6));
                TimePattern value2 = (TimePattern) TimePatterns.defaultPattern.getValue();
                fields.add(value2.data);
                return new DateTimePattern(fieldGroup.build());
            default:
                // Any unlisted kind, including negative ones, ends here.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
