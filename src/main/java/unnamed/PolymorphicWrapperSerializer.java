/*
 * Serializes PolymorphicPayload values polymorphically by forwarding descriptor lookup,
 * decode-side serializer lookup and encode-side serializer lookup to a single PolymorphicDelegate.
 * That delegate is created lazily and shared by the one INSTANCE.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;

public final class PolymorphicWrapperSerializer extends AbstractPolymorphicSerializer {
    public static final PolymorphicWrapperSerializer INSTANCE = new PolymorphicWrapperSerializer();
    /**
     * Built on first use. PUBLICATION mode allows concurrent first calls to run the initializer,
     * but all callers then get the same stored delegate.
     */
    public static final Lazy delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider2(29));

    @Override
    public final ElementDescriptor getDescriptor() {
        return ((PolymorphicDelegate) delegate.getValue()).getDescriptor();
    }

    @Override
    public final KSerializer findPolymorphicSerializerOrNull(CompositeDecoder compositeDecoder, String className) {
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializerOrNull(compositeDecoder, className);
    }

    @Override
    public final KSerializer findPolymorphicSerializer(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any other type, and getClass rejects null before
        // the delegate is asked.
        PolymorphicPayload polymorphicPayload = (PolymorphicPayload) value;
        polymorphicPayload.getClass();
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializer(encoder, polymorphicPayload);
    }

    @Override
    public final KClass getBaseClass() {
        return Reflection.getOrCreateKotlinClass(PolymorphicPayload.class);
    }
}
