/*
 * The base of payment actions. kindName maps each known subclass to a fixed string, with
 * Unrecognized mapped to "unknown". The serializer holder is built once in the static block, a
 * lazy of the sealed serializer over the kinds in the build by "kind" (the sale event's effect).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.json.JsonClassDiscriminator;
import java.lang.annotation.Annotation;

@JsonClassDiscriminator(discriminator = "kind")
public abstract class PaymentAction {
    public static final PaymentActionCompanion Companion;
    public static final Lazy serializerLazy;

    static {
        Companion = new PaymentActionCompanion();
        // The subclasses and serializers are paired by position.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer("com.calrorel.kiosk.engine.SaleEffect",
                Reflection.getOrCreateKotlinClass(PaymentAction.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(Confirm.class), Reflection.getOrCreateKotlinClass(Abandon.class),
                        Reflection.getOrCreateKotlinClass(SwitchToCounter.class), Reflection.getOrCreateKotlinClass(Unrecognized.class),
                        Reflection.getOrCreateKotlinClass(Resolution.class), Reflection.getOrCreateKotlinClass(TillOrder.class)},
                new KSerializer[]{Confirm.Companion.serializer(), Abandon.Companion.serializer(), SwitchToCounterSerializer.INSTANCE,
                        Unrecognized.Companion.serializer(), ResolutionSerializer.INSTANCE, TillOrder.Companion.serializer()},
                new Annotation[]{PaymentAction.class.getAnnotation(JsonClassDiscriminator.class)}));
    }

    public final String kindName() {
        if (this instanceof Confirm) {
            return "confirm";
        }
        if (this instanceof Abandon) {
            return "abandon";
        }
        if (this instanceof SwitchToCounter) {
            return "switch_to_counter";
        }
        if (this instanceof Unrecognized) {
            return "unknown";
        }
        if (this instanceof Resolution) {
            return "resolution";
        }
        if (this instanceof TillOrder) {
            return "till_order";
        }
        // A subclass outside the checks reaches noWhenBranchMatched.
        DataClassHelpers.noWhenBranchMatched();
        return null;
    }
}
