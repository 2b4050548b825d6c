/*
 * A factory whose kind field selects what invoke returns. Kind 0 returns a contextual serializer
 * for CompanyTagId that falls back to the companion's serializer. Kind 1 returns an enum
 * serializer that maps CompanyTagId constants to serial names. Kind 2 returns Unit. Any other
 * kind, including negatives, returns a sealed-class serializer for DateTimeUnit over its
 * day-based, month-based and time-based subtypes. Kinds 0, 1 and the default build a new
 * serializer object on every invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class DefaultValueProvider2 implements Function0 {
    public final int kind;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                KClass kClass = Reflection.getOrCreateKotlinClass(CompanyTagId.class);
                // Empty type-argument serializer array, so the contextual serializer takes no
                // generic arguments.
                KSerializer[] empty = new KSerializer[0];
                return new ContextualSerializer(kClass, CompanyTagId.Companion.serializer(), empty);
            }

            case 1: {
                // Used as the serial name of the enum descriptor, so changing it changes the
                // descriptor's identity.
                String name = "com.calrorel.client.api.models.CompanyTagId";
                Enum[] constants = CompanyTagId.values();
                // Names pair with CompanyTagId.values() by position. Example: the constant at
                // index 0 is written as "coffee_shop". The list has 34 entries and must follow the
                // enum's declaration order.
                String[] names = {
                    "coffee_shop",
                    "breakfast",
                    "specialty",
                    "restobar",
                    "restaurant",
                    "bar",
                    "bakery",
                    "pastry_shop",
                    "brunch",
                    "lunch",
                    "dinner",
                    "wine",
                    "cocktails",
                    "terrace",
                    "delivery",
                    "takeaway",
                    "family_cafe",
                    "vegetarian",
                    "desserts",
                    "burgers",
                    "pizza",
                    "sushi",
                    "slavic",
                    "russian",
                    "european",
                    "italian",
                    "mediterranean",
                    "georgian",
                    "uzbek",
                    "middle_eastern",
                    "asian",
                    "pan_asian",
                    "japanese",
                    "american"
                };
                // One null slot per name, so no constant carries serial annotations; the array
                // length must equal the names count.
                Annotation[][] annotations = new Annotation[names.length][];
                return EnumsKt.createMarkedEnumSerializer(name, constants, names, annotations);
            }

            case 2:
                return Unit.INSTANCE;

            default: {
                String name = "kotlinx.datetime.DateTimeUnit";
                KClass kClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
                // Subclasses and serializers pair by index, so both arrays must list the subtypes
                // in the same order.
                KClass[] subclasses = {
                    Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class),
                    Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class),
                    Reflection.getOrCreateKotlinClass(DateTimeUnit.TimeBased.class)
                };
                KSerializer[] serializers = {
                    DayBasedDateTimeUnitSerializer.INSTANCE,
                    MonthBasedDateTimeUnitSerializer.INSTANCE,
                    TimeBasedDateTimeUnitSerializer.INSTANCE
                };
                return new SealedClassSerializer(name, kClass, subclasses, serializers);
            }
        }
    }

    public DefaultValueProvider2(int kind) {
        this.kind = kind;
    }
}
