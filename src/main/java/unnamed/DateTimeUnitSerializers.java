/*
 * kotlinx-datetime's DateTimeUnit.DateBased serializer, split off DefaultValueProvider2 (R8 had
 * merged it there; kind kept; the bag's default builds the DateTimeUnit one).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class DateTimeUnitSerializers implements Function0 {
    public final int kind;

    @Override
    public Object invoke() {
        // kind picks exactly one provider branch; only kind 28 stands here, any other kind throws.
        switch (kind) {
            case 28: {
                String name = "kotlinx.datetime.DateTimeUnit.DateBased";
                KClass kClass = Reflection.getOrCreateKotlinClass(DateBased.class);
                // The subclass and serializer arrays are matched by position, so their order must
                // correspond.
                KClass[] baseClasses = {
                    Reflection.getOrCreateKotlinClass(DateBasedA.class),
                    Reflection.getOrCreateKotlinClass(DateBasedB.class)
                };
                KSerializer[] serializers = {
                    DateUnitSerializer.INSTANCE,
                    TimeUnitSerializer.INSTANCE
                };
                return new SealedClassSerializer(name, kClass, baseClasses, serializers);
            }

        }
        throw new IllegalStateException("Unsupported kind: " + this.kind);
    }

    public DateTimeUnitSerializers(int kind) {
        this.kind = kind;
    }
}
